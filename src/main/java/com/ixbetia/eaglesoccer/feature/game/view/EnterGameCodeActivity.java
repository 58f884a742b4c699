/*
 * Lets the user type a game code to join a game. onCreate binds views and builds a
 * JoinGamePresenter. A complete pin shows a loading dialog and calls presenter.joinGame. The
 * presenter answers through showGame, which opens QuickGameTrackingActivity for that game and
 * closes this screen, or through showError, which shows a failure toast. The keyboard is forced
 * open in onResume and hidden in onPause.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.alimuzaffar.lib.pin.PinEntryEditText;

import java.util.ArrayList;

import unnamed.BasePresenter;
import unnamed.JoinGameContract;
import unnamed.JoinGamePresenter;
import unnamed.ToastUtils;

public class EnterGameCodeActivity extends BaseActivity implements JoinGameContract.View2 {

	ImageView mIvTopBarLeft;
	PinEntryEditText mPinEntry;
	TextView mTvTopTitle;

	private JoinGameContract.Presenter presenter;
	private ArrayList<String> syncAddresses;
	private InputMethodManager inputMethodManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enter_game_code);
		ButterKnife.bind(this);

		// The new presenter is not stored here; the presenter field is set only through
		// setPresenter, and the pin listener needs it set by the time a code is entered.
		new JoinGamePresenter(this);

		mIvTopBarLeft.setImageResource(R.drawable.common_topnav_back);
		mTvTopTitle.setText(getResources().getString(R.string.s_join));

		mPinEntry.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
			@Override
			public void onPinEntered(CharSequence str) {
				// The loading dialog stays up until showGame or showError dismisses it.
				createLoadingDialog();
				presenter.joinGame(str.toString());
			}
		});

		// Sensor addresses are optional; without extras the field stays null and
		// getSensorAddresses returns null.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			syncAddresses = bundle.getStringArrayList("sync_addresses");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mPinEntry.requestFocus();
		// The manager fetched here is the one onPause uses, which relies on onResume always
		// running before onPause.
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(mPinEntry, InputMethodManager.SHOW_FORCED);
	}

	@Override
	public void onPause() {
		super.onPause();
		inputMethodManager.hideSoftInputFromWindow(mPinEntry.getWindowToken(), 0);
	}

	@Override
	public BasePresenter getPresenter() {
		return presenter;
	}

	@Override
	public ArrayList<String> getSensorAddresses() {
		return syncAddresses;
	}

	@Override
	public void setPresenter(JoinGameContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void showGame(String gameId) {
		dismissLoadingDialog();
		// The quick game is created before tracking starts, and the extras tell the tracking
		// screen which game it is and that it was joined.
		presenter.createQuickGame(gameId);
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("gameId", gameId);
		bundle.putString("gameType", "join_quick_game");
		intent.putExtras(bundle);
		intent.setClass(this, QuickGameTrackingActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void showError(int code) {
		dismissLoadingDialog();
		ToastUtils.showFailToast(this, code);
	}

	public void onClick() {
		finish();
	}
}

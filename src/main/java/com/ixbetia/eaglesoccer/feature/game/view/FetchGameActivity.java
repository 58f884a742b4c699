/*
 * Opens a game by id, downloading it first when it is not stored locally. onCreate reads the id
 * and its source flag. If Realm already holds the game it routes straight away; otherwise it shows
 * a loading dialog and requests the game info on an IO thread, with results delivered on the main
 * thread. Each response is saved; on completion the game is opened; on error a toast is shown and
 * the activity closes once the toast is removed. Back presses are ignored so the user cannot leave
 * while the fetch runs.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.content.DialogInterface;
import android.os.Bundle;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.remote.GameResponseInfo;
import com.ixbetia.eaglesoccer.feature.BaseActivity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ActivityNavigator;
import unnamed.ApiClient;
import unnamed.BasePresenter;
import unnamed.RealmManager;
import de.keyboardsurfer.android.widget.crouton.LifecycleCallback;
import unnamed.DialogHelper;
import unnamed.GameCardHelper;
import unnamed.LoadingDialog;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class FetchGameActivity extends BaseActivity {

	private String gameId;
	private LoadingDialog loadingDialog2;
	private int gameIdSource;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_fetch_game);

		if (getIntent()!=null) {
			Bundle bundle = getIntent().getExtras();
			gameId = bundle.getString("gameId");
			// A missing flag gives 0, and openGameAndFinish then only closes the activity without
			// opening anything.
			gameIdSource = bundle.getInt("game_id_from", 0);
		}

		if (getGame2() != null) {
			openGameAndFinish();
		} else {
			fetchGame();
		}
	}

	@Override
	public BasePresenter getPresenter() {
		return null;
	}

	/**
	 * Intentionally left empty to block leaving the screen during loading.
	 */
	@Override
	public void onBackPressed() {
		// do nothing
	}

	private Game getGame2() {
		return RealmManager.getInstance().getGame(gameId, getRealm());
	}

	private void fetchGame() {
		showLoadingDialog();
		requestGame();
	}

	private void requestGame() {
		ApiClient.getInstance().getGameInfo(gameId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber() {
				@Override
				public void onNext(Object o) {
					// The saved game is what openGameAndFinish reads back once the request
					// completes.
					saveFetchedGame((GameResponseInfo) o);
				}

				@Override
				public void onCompleted() {
					openGameAndFinish();
				}

				@Override
				public void onError(Throwable e) {
					dismissLoadingDialog2();
					// Closing waits for the toast's removal so the error stays visible before the
					// activity goes.
					ToastUtils.showFailToast(FetchGameActivity.this, R.string.s_network_error).setLifecycleCallback(new LifecycleCallback() {
						@Override
						public void onDisplayed() {
						}

						@Override
						public void onRemoved() {
							finish();
						}
					});
				}

				// Runs on the main thread because of observeOn, with the activity's Realm.
				public void saveFetchedGame(GameResponseInfo gameResponseInfo) {
					RealmManager.getInstance().saveGame(getRealm(), gameResponseInfo.getResult().getGame());
				}
			});
	}

	/**
	 * Routing happens only when the source flag is 1. An ended game (non-zero end time) opens its
	 * report. A type 1 game opens the read-only view when kickoff is 0 or another user created it,
	 * and opens tracking otherwise. A type 2 game opens quick tracking. Any other type opens
	 * nothing. In every case the activity finishes.
	 */
	private void openGameAndFinish() {
		Game game = getGame2();
		Bundle bundle = getIntent().getExtras();
		if (gameIdSource == 1) {
			if (game.getEndTime() != 0) {
				ActivityNavigator.openGameReport(this, GameCardHelper.toHistoryItem(game));
			} else {
				if (game.getGameType() == 1) {
					if (game.getKickoffTime() == 0 || !game.getCreatorId().equals(UserSession.getInstance().getUserId())) {
						ActivityNavigator.openViewGame(this, bundle);
					} else {
						ActivityNavigator.openGameTracking(this, bundle);
					}
				} else if (game.getGameType() == 2) {
					ActivityNavigator.openQuickGameTracking(this, bundle);
				}
			}
		}

		finish();
	}

	private void showLoadingDialog() {
		// The dialog is built lazily, and its dismiss listener clears the field so the next call
		// builds a fresh one.
		if (loadingDialog2 == null) {
			loadingDialog2 = DialogHelper.showLoadingDialog(this);
			loadingDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					loadingDialog2 = null;
				}
			});
		}
		if (!loadingDialog2.isShowing()) {
			loadingDialog2.show();
		}
	}

	/**
	 * The field is nulled here as well, so a repeated call does nothing.
	 */
	private void dismissLoadingDialog2() {
		if (loadingDialog2 != null) {
			loadingDialog2.dismiss();
			loadingDialog2 = null;
		}
	}
}

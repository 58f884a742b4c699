/*
 * Runs the reset-password screen: it shows the user's phone number, collects a verification code
 * and a new password entered twice, and passes the work to a ForgotPasswordPresenter through the
 * ForgotPasswordContract.View2 methods. onCreateView binds the views and builds the presenter, and
 * onViewCreated then reads the user from it, so that order must hold. Button clicks call the
 * presenter, which reads input back through the getters and reports through showCodeSent,
 * showMessage, showErrorRes and the loading methods. A CountdownHandler made in onActivityCreated
 * drives updateCountdown to lock the get-code view, and its pending messages are dropped in
 * onDestroyView.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.z3a.common.view.FontEditText;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.BasePresenter;
import unnamed.CountdownHandler;
import unnamed.ForgotPasswordContract;
import unnamed.ForgotPasswordPresenter;
import unnamed.KeyboardUtils;

public class ResetPasswordFragment extends BaseFragment
		implements ForgotPasswordContract.View2 {

	@BindView(R.id.iv_top_bar_left) ImageView ivTopBarLeft;
	@BindView(R.id.tv_phone_number) FontTextView mTvPhoneNumber;
	@BindView(R.id.et_enter_code) FontEditText mEtEnterCode;
	@BindView(R.id.tv_get_code) FontTextView mTvGetCode;
	@BindView(R.id.et_set_new_password) FontEditText mEtSetNewPassword;
	@BindView(R.id.et_repeat_new_password) FontEditText mEtRepeatNewPassword;
	@BindView(R.id.tv_done) FontTextView mTvDone;

	private ForgotPasswordContract.Presenter presenter;
	/**
	 * Null until onActivityCreated; showCodeSent and onDestroyView both use it without a null
	 * check.
	 */
	private CountdownHandler countdownHandler;

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
		// Fills the @BindView fields from the inflated view; every getter and updateCountdown
		// reads these fields.
		ButterKnife.bind(this, view);

		// the presenter registers itself through setPresenter
		new ForgotPasswordPresenter(this);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setTopLeftIcon(R.drawable.common_topnav_back);

		// presenter is already set here because onCreateView, which creates it, runs before
		// onViewCreated.
		User user = presenter.getUser();
		// This text is also what getPhone returns to the presenter.
		mTvPhoneNumber.setText(user.getMobilePhoneNumber());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		countdownHandler = new CountdownHandler();
		countdownHandler.setListener(new CountdownHandler.CountdownListener() {
			@Override
			public void onTick(int second) {
				updateCountdown(second);
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removing pending 1001 messages stops further ticks from calling updateCountdown on views
		// that have been torn down.
		countdownHandler.removeMessages(1001);
	}

	/**
	 * For second = 5 the get-code view is disabled and reads "5 " plus the seconds unit; for 0 or
	 * below it is enabled again with the resend text.
	 */
	public void updateCountdown(int second) {
		if (second > 0) {
			mTvGetCode.setEnabled(false);
			mTvGetCode.setText(second + " " + getResources().getString(R.string.s_unit_second));
		} else {
			// countdown complete
			mTvGetCode.setEnabled(true);
			mTvGetCode.setText(getResources().getString(R.string.s_resend));
		}
	}

	@Override
	public BasePresenter getPresenter() {
		return presenter;
	}

	@Override
	public String getTitle() {
		return getString(R.string.str_resetpassword_title).toUpperCase();
	}

	public void onClick(View view) {
		// The keyboard is hidden on every handled click, before the switch picks the action.
		KeyboardUtils.hideKeyboard(mEtEnterCode);

		// A view id not listed here falls through and does nothing beyond hiding the keyboard.
		switch (view.getId()) {
			case R.id.iv_top_bar_left:
				goBack();
				break;
			case R.id.tv_get_code:
				presenter.requestVerifyCode();
				break;
			case R.id.tv_done:
				presenter.submitNewPassword();
				break;
		}
	}

	@Override
	public void setPresenter(ForgotPasswordContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public String getPhone() {
		return mTvPhoneNumber.getText().toString();
	}

	@Override
	public String getAccessCode() {
		return mEtEnterCode.getText().toString();
	}

	@Override
	public String getNewPassword() {
		return mEtSetNewPassword.getText().toString();
	}

	@Override
	public String getConfirmPassword() {
		return mEtRepeatNewPassword.getText().toString();
	}

	@Override
	public void showCodeSent() {
		// Sends the same message code that onDestroyView removes; the handler's listener then
		// reports each tick to updateCountdown.
		countdownHandler.sendEmptyMessage(1001);
	}

	@Override
	public void showMessage(int msgID, boolean isLong) {
		showToast(msgID, isLong);
	}

	@Override
	public void showErrorRes(int strID) {
		showEmptyError(strID);
	}

	@Override
	public void showLoading() {
		createLoadingDialog();
	}

	@Override
	public void hideLoading() {
		dismissLoadingDialog();
	}

	public void exitPage() {
		// Leaves the screen the same way as the back icon in onClick.
		goBack();
	}
}

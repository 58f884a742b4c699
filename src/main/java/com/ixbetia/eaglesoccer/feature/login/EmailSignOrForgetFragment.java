/*
 * Shows one email-entry screen that serves two flows chosen by mode: a sign-up email check when
 * mode is 0 and a reset-password email when it is 1. Callers set mode, and optionally a prefilled
 * email, before the fragment's activity is created. onActivityCreated builds the presenter with
 * mode and then fills in the titles, button text and email field. A tap on the submit text or the
 * keyboard's Done action goes to submitEmail, which asks the presenter to verify or send. The
 * presenter answers through the view methods here to show progress, open the password step or go
 * back.
 */
package com.ixbetia.eaglesoccer.feature.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;

import unnamed.ActivityNavigator;
import unnamed.BasePresenter;
import unnamed.DialogHelper;
import unnamed.KeyboardUtils;
import unnamed.VerifyAccountContract;
import unnamed.EmailVerifyPresenter;

public class EmailSignOrForgetFragment extends BaseFragment implements VerifyAccountContract.VerifyView, TextView.OnEditorActionListener {

  ImageView mIvBack;
  TextView mTvTitle;
  EditText mEtEmail;
  TextView mTvSignUp;

  /**
   * Filled only through setPresenter; submitEmail dereferences it, so it must be set before the
   * user submits.
   */
  private VerifyAccountContract.VerifyPresenter presenter;
  /**
   * 0 selects sign-up in submitEmail and showSetPasswordScreen, while updateViews treats only 1 as
   * reset, so any other value shows the enter-email texts.
   */
  private int mode;
  private String email;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.email_sign_up, container, false);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The new instance is not stored here; the presenter field is assigned only through
    // setPresenter.
    new EmailVerifyPresenter(mode, this);
    updateViews();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Registering here routes the Done key on the email field to onEditorAction below.
    mEtEmail.setOnEditorActionListener(this);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  private void updateViews() {
    // Update UI based on the mode
    if (1 == mode) {
      mTvTitle.setText(getResources().getString(R.string.str_resetpassword_title));
      mTvSignUp.setText(getResources().getString(R.string.str_common_submit));
      mIvBack.setImageResource(R.drawable.common_topnav_close);
    } else {
      mTvTitle.setText(getResources().getString(R.string.str_resetpassword_enter_email_title));
      mTvSignUp.setText(getResources().getString(R.string.str_common_next));
      mIvBack.setImageResource(R.drawable.common_topnav_back);
    }
    // A null or empty email leaves whatever the field already shows.
    if (!TextUtils.isEmpty(email)) {
      mEtEmail.setText(email);
    }
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  @Override public BasePresenter getPresenter() {
    return presenter;
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        KeyboardUtils.hideKeyboard(mEtEmail);
        // Close itself
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        break;

      case R.id.tv_sign_up:
        submitEmail();
        break;
    }
  }

  private void submitEmail() {
    // Only an empty field is rejected here, reported through showEmptyError with the email label;
    // this method does no format check.
    if (TextUtils.isEmpty(mEtEmail.getText().toString())) {
      showEmptyError(R.string.str_common_email);
    } else {
      if (mode == 0) {
        presenter.verifySignUpEmail();
      } else {
        presenter.sendResetPasswordEmail();
      }
    }
  }

  @Override public String getTitle() {
    return null;
  }

  @Override public String getSubtitle() {
    return null;
  }

  @Override public void onSkip() {

  }

  @Override public void setPresenter(VerifyAccountContract.VerifyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void showProgress(int resId, boolean isError) {
    showToast(resId, isError);
  }

  @Override public void showLoading() {
    createLoadingDialog();
  }

  @Override public void hideLoading() {
    dismissLoadingDialog();
  }

  @Override public String getEmail() {
    return mEtEmail.getText().toString();
  }

  public void setEmail(String email) {
    this.email = email;
  }

  @Override public void showSetPasswordScreen() {

    SetPasswordFragment fragment = new SetPasswordFragment();
    fragment.setType(mode);
    // The email currently typed in the field is passed as the reset code.
    fragment.setResetCode(mEtEmail.getText().toString());
    FragmentTransaction ft = getFragmentManager().beginTransaction();
    // Sign-up calls addFragment and every other mode calls replaceFragment, both aimed at the
    // tv_login container.
    if (mode == 0) {
      ActivityNavigator.addFragment(ft, fragment, R.id.tv_login);
    } else {
      ActivityNavigator.replaceFragment(ft, fragment, R.id.tv_login);
    }
  }

  @Override public void goBack() {
    // Reuses the back icon's click path, so the keyboard is hidden and this fragment removed just
    // as a user tap would do.
    mIvBack.performClick();
  }

  @Override public void showAccountExistsDialog() {
    DialogHelper.showConfirmDialog(getActivity(), getResources().getString(R.string.s_account_existed),
        getResources().getString(R.string.s_a_confirmation_link_has), getResources().getString(R.string.s_common_ok),
        getResources().getString(R.string.str_cancel), new DialogHelper.DialogCallback() {
          @Override public void onNegative() {

          }

          // Confirming leaves the screen through goBack; cancelling does nothing.
          @Override public void onPositive() {
            goBack();
          }
        });
  }

  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (EditorInfo.IME_ACTION_DONE == actionId) {
      switch (v.getId()) {
        case R.id.et_email:
          submitEmail();
          break;
      }
    }
    // Returning false lets the default handling of the Done action continue after submitEmail.
    return false;
  }
}

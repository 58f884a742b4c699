/*
 * Hosts the change-password form and routes its three clicks. Back leaves the screen, done asks
 * the PasswordChangePresenter to change the password, and forgot-password opens a reset screen
 * chosen by the user's login type. ButterKnife.bind fills the view fields in onCreateView before
 * the presenter is built. The three getters expose the raw field text through the view contract,
 * and the remaining callbacks show loading, toasts and errors through BaseFragment.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.z3a.common.view.FontEditText;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.ActivityNavigator;
import unnamed.BasePresenter;
import unnamed.KeyboardUtils;
import unnamed.PasswordChangeContract;
import unnamed.PasswordChangePresenter;
import unnamed.UserSession;

public class ChangePasswordFragment extends BaseFragment implements PasswordChangeContract.View2 {

    /**
     * Filled by ChangePasswordFragment$$ViewBinder during ButterKnife.bind, and nulled when that
     * binding is released.
     */
    ImageView ivTopBarLeft;
    FontEditText mEtOriginalPassword;
    FontEditText mEtSetNewPassword;
    FontEditText mEtRepeatNewPassword;
    FontTextView mTvDone;
    FontTextView mTvForgetPwd;

    /**
     * Set only through setPresenter, by the PasswordChangePresenter built in onCreateView.
     */
    private PasswordChangeContract.Presenter presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);

        // the presenter hands itself back through setPresenter
        new PasswordChangePresenter(this);

        return view;
    }




    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitle() {
        return getString(R.string.str_change_password_title);
    }

    @Override
    public void setPresenter(PasswordChangeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void onClick(View v) {
        // Runs for every click, unknown ids included, before the branch; the original-password
        // field is only the view passed for hiding the keyboard.
        KeyboardUtils.hideKeyboard(mEtOriginalPassword);

        switch (v.getId()) {
            case R.id.iv_top_bar_left:
                goBack();
                break;

            case R.id.tv_done:
                // No field values are passed here; the contract exposes them through
                // getOldPassword, getNewPassword and getConfirmPassword.
                presenter.changePassword();
                break;

            case R.id.tv_forget_pwd:
                // Login type 1 opens AddEmailFragment in mode 2, where the user's email is shown
                // read-only and done asks for a resend; this fragment is not removed in this
                // branch.
                if (UserSession.getInstance().getUser().getLoginType() == 1) {
                    // 重置密码
                    AddEmailFragment fragment = new AddEmailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("setting_from", 2);
                    fragment.setArguments(bundle);
                    ActivityNavigator.addFragment(getFragmentManager().beginTransaction(), fragment, R.id.r_layout_my_account);
                } else {
                    // Other login types go to ResetPasswordFragment, and this fragment is then
                    // removed in a second, separate transaction on the activity's manager.
                    ResetPasswordFragment fragment = new ResetPasswordFragment();
                    ActivityNavigator.addFragment(getActivity().getSupportFragmentManager()
                            .beginTransaction(), fragment, R.id.r_layout_my_account);

                    getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        createLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /**
     * Each getter returns the field's raw text at call time, untrimmed and possibly empty.
     */
    @Override
    public String getOldPassword() {
        return mEtOriginalPassword.getText().toString();
    }

    @Override
    public String getNewPassword() {
        return mEtSetNewPassword.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return mEtRepeatNewPassword.getText().toString();
    }

    /**
     * The only reaction to a successful change is leaving the screen.
     */
    public void onPasswordChanged() {
        goBack();
    }

    @Override
    public void showMessage(int eCode, boolean isSuccess) {
        // The int goes to showToast unchanged as the message resource, together with the success
        // flag.
        showToast(eCode, isSuccess);
    }

    @Override
    public void showErrorRes(int eCode) {
        showEmptyError(eCode);
    }


}

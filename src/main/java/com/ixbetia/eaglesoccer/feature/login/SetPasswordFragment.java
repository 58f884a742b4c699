/*
 * The password step that follows PhoneSignUpOrForgetFragment, collecting a new password twice. The
 * caller sets phone, access code and type before showing it. A SetPasswordPresenter built in
 * onViewCreated can read those values, and both password fields, through the contract getters.
 * Submission runs through presenter.submitNewPassword from the next button or the Done key. The
 * view then offers onPasswordSetSuccess, which opens the improve-user screen, and openLoginPage,
 * which swaps in PhoneLoginFragment.
 */
package com.ixbetia.eaglesoccer.feature.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;

import unnamed.ActivityNavigator;
import unnamed.BasePresenter;
import unnamed.KeyboardUtils;
import unnamed.LocaleUtils;
import unnamed.PhoneLoginFragment;
import unnamed.SetPasswordContract;
import unnamed.SetPasswordPresenter;

public class SetPasswordFragment extends BaseFragment implements TextView.OnEditorActionListener,
        SetPasswordContract.View {


    ImageView mIvBack;
    EditText mEtSetNewPassword1;
    EditText mEtSetNewPassword2;
    TextView mTvNext;
    private String phone;
    private String accessCode;
    private int type;
    /**
     * Set only through setResetCode; PhoneSignUpOrForgetFragment.submit passes phone, access code
     * and type, but not this.
     */
    private String resetCode;
    private SetPasswordContract.Presenter presenter;

    @Override
    public String getTitle() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_password, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter instance is not stored here; the field is filled through setPresenter.
        new SetPasswordPresenter(this);
        mEtSetNewPassword1.setOnEditorActionListener(this);
        mEtSetNewPassword2.setOnEditorActionListener(this);
        // Reads type, so setType must run before the view is created.
        updateButtonText();
    }

    /**
     * Changes the label only when both the region check passes and type is 1; otherwise the
     * layout's own text stays.
     */
    private void updateButtonText() {
        // type 1 is the reset password flow
        if (LocaleUtils.isChinaRegion() &&
                1 == type) {
            mTvNext.setText(getResources().getString(R.string.str_common_done_uppercase));
        }
    }

    public void setType(int type) {
        this.type = type;
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideKeyboard(mEtSetNewPassword1);
                // Removes this fragment directly with its own transaction.
                getActivity().getSupportFragmentManager().beginTransaction().remove
                        (SetPasswordFragment.this).commit();
                break;
            case R.id.tv_next:
                // This fragment does not compare the two entries itself; the presenter can read
                // them through getNewPassword and getConfirmPassword.
                presenter.submitNewPassword();
                break;
        }

    }

    @Override
    public void onPasswordSetSuccess() {
        ActivityNavigator.openImproveUser(getActivity());
    }

    @Override
    public void openLoginPage() {
        PhoneLoginFragment phoneLoginFragment = new PhoneLoginFragment();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Uses the same R.id.tv_login container the earlier step placed this fragment in.
        ActivityNavigator.replaceFragment(ft, phoneLoginFragment, R.id.tv_login);
    }

    @Override
    public void showLoading() {
        createLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setResetCode(String resetCode) {
        this.resetCode = resetCode;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(SetPasswordContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getNewPassword() {
        return mEtSetNewPassword1.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return mEtSetNewPassword2.getText().toString();
    }

    /**
     * Returns the value handed in by the caller, not field text, so it is null if setAccessCode
     * was never called.
     */
    @Override
    public String getAccessCode() {
        return accessCode;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getResetCode() {
        return resetCode;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void showToast2(int msgRes, boolean isLong) {
        showToast(msgRes, isLong);
    }

    @Override
    public void showError(int stringId) {
        // Routes presenter errors to the base fragment's empty-field error display.
        showEmptyError(stringId);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Next on the first field moves focus to the confirmation field. Done on the second
        // submits exactly as the next button does.
        if (R.id.et_set_new_password1 == v.getId() && actionId == EditorInfo.IME_ACTION_NEXT) {
            mEtSetNewPassword2.requestFocus();
        } else if (R.id.et_set_new_password2 == v.getId() && actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.submitNewPassword();
        }
        // Returning true consumes every editor action, including unmatched ones, so the default
        // keyboard handling never runs for these fields.
        return true;
    }

}

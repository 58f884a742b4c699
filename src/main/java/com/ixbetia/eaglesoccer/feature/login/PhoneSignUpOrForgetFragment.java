/*
 * A screen for entering a phone number and SMS access code, shared by the password-reset flow
 * (type 1) and the sign-up flow (any other type). Callers set the type, and optionally the phone,
 * before the view is created. The lifecycle then builds a PhoneSignUpPresenter with this view, and
 * the presenter field is filled only through setPresenter. A get-code tap validates the phone and
 * asks the presenter for a reset or sign-up code; startCountdown then drives a CountdownHandler
 * whose ticks update the get-code label. Submitting hands type, phone and code to
 * SetPasswordFragment.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;

import unnamed.ActivityNavigator;
import unnamed.BasePresenter;
import unnamed.CountdownHandler;
import unnamed.DialogHelper;
import unnamed.KeyboardUtils;
import unnamed.PhoneSignUpContract;
import unnamed.PhoneSignUpPresenter;

public class PhoneSignUpOrForgetFragment extends BaseFragment implements TextView.OnEditorActionListener,
        PhoneSignUpContract.View {

    /**
     * Assigned by the view binder after the layout is inflated, and nulled again when the bindings
     * are released.
     */
    ImageView mIvBack;
    EditText mEtPhoneNumber;
    EditText mEtAccessCode;
    TextView mTvGetAccessCode;
    TextView mTvSignUp;
    TextView mTvTitle;

    private PhoneSignUpContract.Presenter presenter;
    private String phone;
    /**
     * 1 selects the reset flow; submit also treats 0 specially, adding rather than replacing the
     * next fragment.
     */
    private int type;
    /**
     * Created in onActivityCreated; startCountdown and onDestroyView both depend on it existing.
     */
    private CountdownHandler handler;

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void goBack() {

    }

    /**
     * Must be called before the view is created, since onViewCreated, onActivityCreated and
     * updateViews all read type.
     */
    public void setType(int type){
        this.type = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_sign_up, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The constructed presenter is not kept here; the fragment learns of it only via
        // setPresenter.
        new PhoneSignUpPresenter(type, this);
        // Pressing Done on the access-code field submits the form, as handled in onEditorAction.
        mEtAccessCode.setOnEditorActionListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 1001 is the message code startCountdown sends, so removing it stops pending ticks once
        // the view is gone.
        handler.removeMessages(1001);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new PhoneSignUpPresenter(type, this);
        updateViews();

        // Created after updateViews. Each tick passes the remaining seconds to showCountdown.
        handler = new CountdownHandler();
        handler.setListener(new CountdownHandler.CountdownListener() {
            @Override
            public void onTick(int seconds) {
                showCountdown(seconds);
            }
        });
    }

    private void updateViews() {
        // type 1 is the reset password flow, anything else is sign up
        if (1 == type) {
            mTvTitle.setText(getResources().getString(R.string.str_resetpassword_title));
            mIvBack.setImageResource(R.drawable.common_topnav_close);
        } else {
            mTvTitle.setText(getResources().getString(R.string.s_sign_up_with_mobile));
            mIvBack.setImageResource(R.drawable.common_topnav_back);
        }

        // Prefills the number only when setPhone supplied a non-empty value.
        if (!TextUtils.isEmpty(phone)) {
            mEtPhoneNumber.setText(phone);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideKeyboard(mEtPhoneNumber);
                // Removes this fragment with its own transaction rather than popping a back stack
                // entry.
                getActivity().getSupportFragmentManager().beginTransaction().remove
                        (PhoneSignUpOrForgetFragment.this).commit();
                break;
            case R.id.tv_get_access_code:
                // Rejects an empty entry with a field error, then requires exactly 11 characters.
                // A 10-character entry, for example, shows the invalid-number toast and requests
                // no code.
                if (TextUtils.isEmpty(getPhone())) {
                    showEmptyError(R.string.s_phone_number);
                } else if(getPhone().length() != 11){
                    showToast(R.string.s_invalid_mobile_number, false);
                } else {
                    // Type 1 asks for a password-reset code; every other type asks for a sign-up
                    // code.
                    if(1 == type) {
                        presenter.requestResetCode();
                    } else {
                        presenter.requestSignUpCode();
                    }
                }
                break;
            case R.id.tv_sign_up:
                submit();
                break;
        }
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void showToast2(int msgRes, boolean isLong) {
        showToast(msgRes, isLong);
    }

    @Override
    public String getPhone() {
        // Reads the live field text, so the presenter always sees what is currently typed.
        return mEtPhoneNumber.getText().toString();
    }

    @Override
    public String getEmail(){
        return null;
    }

    public String getAccessCode() {
        return mEtAccessCode.getText().toString();
    }

    /**
     * A positive value disables the button and shows the count; 42 becomes "42 " followed by the
     * seconds unit string. Zero or less re-enables it with the resend label.
     */
    public void showCountdown(int time) {
        if (time > 0) {
            mTvGetAccessCode.setEnabled(false);
            mTvGetAccessCode.setText(time + " " + getResources().getString(R.string.s_unit_second));
        } else {
            mTvGetAccessCode.setEnabled(true);
            mTvGetAccessCode.setText(getResources().getString(R.string.s_resend));
        }
    }

    @Override
    public void submit() {
        if (TextUtils.isEmpty(getPhone())) {
            showEmptyError(R.string.s_phone_number);
        } else if (TextUtils.isEmpty(getAccessCode())) {
            showEmptyError(R.string.s_access_code);
        } else {
            SetPasswordFragment fragment = new SetPasswordFragment();
            fragment.setType(type);
            fragment.setPhone(getPhone());
            fragment.setAccessCode(getAccessCode());

            FragmentTransaction ft = getFragmentManager().beginTransaction();
            // Type 0 adds the password step on top of this fragment in the R.id.tv_login
            // container; other types replace it.
            if (0 == type) {
                ActivityNavigator.addFragment(ft, fragment, R.id.tv_login);
            } else {
                ActivityNavigator.replaceFragment(ft, fragment, R.id.tv_login);
            }
        }
    }

    @Override
    public void showAccountExistedDialog() {
        DialogHelper.showConfirmDialog(getActivity(),
                getResources().getString(R.string.s_account_existed),
                getResources().getString(R.string.s_phone_number_existed),
                getResources().getString(R.string.s_common_ok),
                getResources().getString(R.string.str_cancel),
                new DialogHelper.DialogCallback() {
                    @Override
                    public void onPositive() {
                        // OK goes through the back button's click path, which hides the keyboard
                        // and removes this fragment.
                        mIvBack.performClick();
                    }

                    @Override
                    public void onNegative() {
                        //no op
                    }
                });
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(PhoneSignUpContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void startCountdown() {
        // Sends the countdown message to the handler, which requires onActivityCreated to have
        // created it.
        handler.sendEmptyMessage(1001);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE
                && R.id.et_access_code == v.getId()){
            submit();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after submit.
        return false;
    }

    @Override
    public void showLoading() {
        createLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}

/*
 * Lets the user bind a phone number: first request an access code for the number, then submit the
 * number and code together. Both click handlers check the fields before calling the
 * PhoneBindPresenter created in onCreateView. When the presenter reports that the code was sent, a
 * CountdownHandler ticks and updateCountdownButton keeps the request button disabled until the
 * count reaches zero. onDestroyView drops pending countdown messages. After a successful bind, an
 * AccountUpdatedEvent is posted and the screen closes once the success toast goes away.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.z3a.common.view.FontEditText;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.AccountUpdatedEvent;
import unnamed.BasePresenter;
import unnamed.CountdownHandler;
import org.greenrobot.eventbus.EventBus;
import de.keyboardsurfer.android.widget.crouton.LifecycleCallback;
import unnamed.PhoneBindPresenter;
import unnamed.PhoneContract;
import unnamed.ToastUtils;

public class BindPhoneFragment extends BaseFragment implements PhoneContract.View2 {

    /**
     * Set by BindPhoneFragment$$ViewBinder, and nulled again when its binding is released.
     */
    ImageView mIvTopBarLeft;
    FontTextView mTvTopBarTitle;
    FontEditText mEtPhoneNumber;
    FontEditText mEtAccessCode;
    TextView mBtnGetAccessCode;

    private PhoneContract.Presenter presenter;


    /**
     * Created in onViewCreated; showCodeSent and onDestroyView both use it, so both assume that
     * method has run.
     */
    private CountdownHandler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bind_phone, container, false);

        // the presenter hands itself back through setPresenter
        new PhoneBindPresenter(this);

        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        handler = new CountdownHandler();
        // The progress value of each tick goes to updateCountdownButton.
        handler.setListener(new CountdownHandler.CountdownListener() {
            @Override
            public void onTick(int progress) {
                updateCountdownButton(progress);
            }
        });

    }


    public void onClickBind() {
        String number = mEtPhoneNumber.getText().toString();
        String accessCode = mEtAccessCode.getText().toString();

        // The number is checked before the code, so when both are empty only the phone-number
        // message appears; only emptiness is checked here, not length.
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showFailToast(getActivity(), getString(R.string.str_var_can_not_be_empty,
                    getString(R.string.s_phone_number)));
        } else if (TextUtils.isEmpty(accessCode)) {
            ToastUtils.showFailToast(getActivity(), getString(R.string.str_var_can_not_be_empty,
                    getString(R.string.s_access_code)));
        } else {
            presenter.bindPhone(number, accessCode);
        }
    }

    public void onClickGetAccessCode() {
        String phoneNumber = mEtPhoneNumber.getText().toString();

        // An empty number and a wrong length get different messages, and neither sends a request.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showFailToast(getActivity(), getString(R.string.str_var_can_not_be_empty,
                    getString(R.string.s_phone_number)));

        } else if (phoneNumber.length() != 11) {
            // Any length other than 11 characters is rejected, for example a 10-character entry;
            // the characters themselves are not checked.
            showMessage(R.string.s_invalid_mobile_number, false);

        } else {
            // 发送验证码
            presenter.requestAccessCode(phoneNumber);
        }

    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitle() {
        return getString(R.string.s_verify);
    }


    /**
     * For progress 30 the button is disabled and reads "30 " plus the seconds unit. At 0 or below
     * it is enabled again and shows the resend label.
     */
    private void updateCountdownButton(int progress) {
        if (progress > 0) {
            mBtnGetAccessCode.setEnabled(false);
            mBtnGetAccessCode.setText(progress + " " + getResources().getString(R.string.s_unit_second));

        } else {
            mBtnGetAccessCode.setEnabled(true);
            mBtnGetAccessCode.setText(getResources().getString(R.string.s_resend));
        }

    }


    @Override
    public void onBindSuccess() {
        // Subscribers learn of the change through EventBus before the success toast appears.
        EventBus.getDefault().post(new AccountUpdatedEvent());

        // The screen is left only when the success toast is dismissed, and only if the fragment is
        // still attached at that moment.
        ToastUtils.showSuccessToast(getContext(), R.string.s_success)
                .setLifecycleCallback(new LifecycleCallback() {
                    @Override
                    public void onRemoved() {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }

                    @Override
                    public void onDisplayed() {

                    }
                });

    }

    @Override
    public void showCodeSent() {
        // message 1001 starts the countdown
        handler.sendEmptyMessage(1001);
    }

    @Override
    public void showLoading() {
        super.createLoadingDialog();
    }

    @Override
    public void hideLoading() {
        super.dismissLoadingDialog();
    }

    @Override
    public void showMessage(int res, boolean isSuccess) {
        super.showToast(res, isSuccess);
    }

    @Override
    public void setPresenter(PhoneContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any queued message 1001, the one showCodeSent sends, so a pending countdown step
        // is not handled after the view is gone.
        handler.removeMessages(1001);
    }

}

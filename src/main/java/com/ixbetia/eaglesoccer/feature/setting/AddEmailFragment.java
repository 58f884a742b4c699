/*
 * Shows an email entry screen in one of two modes, chosen by the setting_from argument. In mode 1
 * the user types a new email, and done calls onNextClick. In mode 2 the session user's email is
 * shown read-only, and done calls onResendClick. ButterKnife.bind in onCreateView fills the view
 * fields, and the view binder routes clicks into onClick. The presenter reports back through the
 * AccountView callbacks for loading, messages, errors and leaving the screen.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.z3a.common.view.FontEditText;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.AccountContract;
import unnamed.AccountUpdatedEvent;
import unnamed.BasePresenter;
import unnamed.EmailBindPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.KeyboardUtils;
import unnamed.StringUtils;
import unnamed.UserSession;

public class AddEmailFragment extends BaseFragment implements AccountContract.AccountView {


    /**
     * Filled by the view binder from fragment_addemail during ButterKnife.bind, and set back to
     * null when that binding is released.
     */
    ImageView mIvTopBarLeft;
    FontTextView mTvTopBarTitle;
    FontEditText mEtEmail;
    ImageView mIvClose;
    FontTextView mTvAddEmailTip;
    FontTextView mTvDone;

    /**
     * Null until onCreateView has built the EmailBindPresenter, so getPresenter and the done click
     * depend on that having run.
     */
    private AccountContract.AccountPresenter presenter;

    /**
     * 页面来源
     */
    private int settingFrom;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_addemail, container, false);
        ButterKnife.bind(this, view);

        // the presenter hands itself back through setPresenter
        new EmailBindPresenter(this);

        // Read here because onViewCreated, getTitle and onClick all branch on it, and onCreateView
        // runs before them. A missing key gives 0 from Bundle.getInt, which matches neither mode:
        // onViewCreated changes nothing, done does nothing and the title falls back to the reset
        // one. getArguments must not be null.
        settingFrom = getArguments().getInt("setting_from");

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hint is the email label followed by the optional marker from buildHintWithOptional.
        mEtEmail.setHint(buildHintWithOptional(R.string.str_common_email));

        // Mode 1 adds an email: the field stays editable and the close icon can clear it.
        if (settingFrom == 1) {
            mTvAddEmailTip.setText(R.string.s_reset_account_tip);
            mIvClose.setVisibility(View.VISIBLE);

        } else if (settingFrom == 2) {
            // Mode 2 resets the password: the field is locked, filled with the session user's
            // email and greyed out, and the close icon is hidden; a user must be present in
            // UserSession.
            mTvAddEmailTip.setText(R.string.s_reset_account_tip);
            mIvClose.setVisibility(View.GONE);
            mEtEmail.setEnabled(false);
            User user = UserSession.getInstance().getUser();
            mEtEmail.setText(user.getEmail());
            mEtEmail.setTextColor(getResources().getColor(R.color.black_30_alpha));
        }
    }

    /**
     * Appends the optional text in round brackets directly after the label, with no space between
     * them.
     */
    private String buildHintWithOptional(int hintResId) {
        String hintWithOptional = StringUtils.capitalizeWords(getResources().getString(hintResId));
        hintWithOptional += "(" + getResources().getString(R.string.s_optional) + ")";

        return hintWithOptional;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitle() {
        if (settingFrom == 1) {
            return getString(R.string.s_add_email);
        }

        // Any value other than 1 takes this title, including 2 and the 0 that a missing argument
        // gives; it is upper-cased in the default locale.
        return getString(R.string.str_resetpassword_title).toUpperCase();
    }

    @Override
    public void setPresenter(AccountContract.AccountPresenter presenter) {
        this.presenter = presenter;

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_bar_left:
                KeyboardUtils.hideKeyboard(mEtEmail);
                goBack();
                break;

            // Clears the typed email; the close icon is hidden in mode 2.
            case R.id.iv_close:
                mEtEmail.setText("");
                break;

            case R.id.tv_done:
                KeyboardUtils.hideKeyboard(mEtEmail);

                // Done submits according to the mode; with any other value it only hides the
                // keyboard.
                if (settingFrom == 2) {
                    presenter.onResendClick();

                } else if (settingFrom == 1) {
                    // 新增邮箱时
                    presenter.onNextClick();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns the email field's current text, which in mode 2 is the session user's email set in
     * onViewCreated.
     */
    @Override
    public String initTopBar() {
        return mEtEmail.getText().toString();
    }


    @Override
    public void goBack2() {
        // Tells EventBus subscribers that account data changed, then shows the same tip text as
        // showCodeSent before leaving.
        EventBus.getDefault().post(new AccountUpdatedEvent());
        Toast.makeText(getActivity(), getString(R.string.s_reset_account_tip), Toast.LENGTH_LONG)
                .show();
        goBack();

    }

    @Override
    public void showLoading() {
        createLoadingDialog();
    }

    @Override
    public void goBack() {
        super.goBack();
    }

    @Override
    public void showCodeSent() {
        Toast.makeText(getActivity(), getString(R.string.s_reset_account_tip), Toast.LENGTH_LONG).show();
        goBack();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(int res, boolean isSuccess) {
        showToast(res, isSuccess);
    }

    @Override
    public void showErrorRes(int eCode) {
        // Error codes go to the base fragment's empty-error display rather than to a toast.
        showEmptyError(eCode);
    }


}

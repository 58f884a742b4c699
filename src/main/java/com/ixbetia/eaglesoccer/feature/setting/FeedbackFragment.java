/*
 * Collects a feedback message and a contact entry and passes them to a validate presenter for
 * sending. onCreateView binds the fields and creates a ValidatePresenter with this fragment.
 * onViewCreated sets up the top bar and pre-fills the contact from the signed-in user. A submit
 * click checks the message, opens a loading dialog and calls the presenter. initTopBar or
 * showError then closes the dialog: the first shows a success toast that goes back once the toast
 * is removed, and the second passes the error to the error handler.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.z3a.common.view.FontEditText;

import unnamed.BasePresenter;
import de.keyboardsurfer.android.widget.crouton.LifecycleCallback;
import unnamed.FragmentErrorHandler;
import unnamed.ToastUtils;
import unnamed.UserSession;
import unnamed.ValidateContract;
import unnamed.ValidatePresenter;

public class FeedbackFragment extends BaseFragment implements ValidateContract.View2 {
    TextView mTvFrom;
    EditText mEtContact;
    FontEditText mEtFeedbackMsg;

    /**
     * This field is set only through setPresenter, and submitFeedback needs it to be non-null.
     */
    private ValidateContract.Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, view);
        // The new presenter is not kept here, so the field is filled only if this call reaches
        // setPresenter.
        new ValidatePresenter(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTopLeftIcon(R.drawable.common_topnav_back);
        setTopRightText(R.string.str_common_submit, R.color.green_blue);

        mTvFrom.setText(getString(R.string.s_from) + getString(R.string.str_colon));

        String email = UserSession.getInstance().getUser().getEmail();
        String phoneNumber = UserSession.getInstance().getUser().getMobilePhoneNumber();
        // Email takes priority over phone number. For example, a user with an empty email and a
        // phone number gets the phone number. If both are empty, the field keeps its layout text.
        if (!TextUtils.isEmpty(email)) {
            mEtContact.setText(email);
        } else if (!TextUtils.isEmpty(phoneNumber)) {
            mEtContact.setText(phoneNumber);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitle() {
        return getString(R.string.str_feedback_title).toUpperCase();
    }

    @Override
    public void setPresenter(ValidateContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                goBack();
                break;
            case R.id.iv_top_bar_right_tv:
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        String msg = mEtFeedbackMsg.getText().toString();
        // TextUtils.isEmpty is false for a message of only spaces, so such a message is still
        // sent.
        if (TextUtils.isEmpty(msg)) {
            showEmptyError(R.string.str_feedback_title);
            return;
        }

        // The dialog opened here is closed by initTopBar on success or by showError on failure.
        createLoadingDialog();
        presenter.submitFeedback(msg, mEtContact.getText().toString());
    }

    @Override
    public void initTopBar() {
        dismissLoadingDialog();
        // The fragment goes back only once the toast is removed, so the user sees the confirmation
        // first.
        ToastUtils.showSuccessToast(getActivity(), getString(R.string.s_feedback_tip)).setLifecycleCallback(new LifecycleCallback() {
            @Override
            public void onDisplayed() {}

            @Override
            public void onRemoved() {
                // Back pressed while the toast showed has detached the fragment already.
                if (getActivity() != null) {
                    goBack();
                }
            }
        });
    }

    @Override
    public void showError(Throwable throwable) {
        dismissLoadingDialog();
        FragmentErrorHandler.handleNetworkError(this, throwable, true);
    }
}

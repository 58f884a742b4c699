/*
 * Checks the two typed passwords, then resets the password or signs up depending on the view's
 * type. Each request runs on the io scheduler and reports on the main thread. Loading is shown
 * around the request, and any failure becomes a toast through showError. subscribe and unSubscribe
 * do nothing, because the requests are not tracked.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.remote.LoginUserResponse;
import com.ixbetia.eaglesoccer.network.request.RegisterRequest;
import com.ixbetia.eaglesoccer.network.response.ServerCodeError;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the password step: resets a password with the SMS code, or makes the account
 * (phone with its SMS code, or email) and logs it in.
 */
public class SetPasswordPresenter implements SetPasswordContract.Presenter {

    private SetPasswordContract.View view;

    public SetPasswordPresenter(SetPasswordContract.View view) {
        this.view = view;
        // Binding in the constructor lets the view call submitNewPassword as soon as the presenter
        // exists.
        view.setPresenter(this);
    }

    @Override
    public void submitNewPassword() {
        String newPassword = view.getNewPassword();
        String confirmPassword = view.getConfirmPassword();
        // The checks run in this order and stop at the first failure: new or confirm empty, new
        // shorter than 6, mismatch.
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            view.showError(R.string.str_my_account_password);
            return;
        }
        // For example "abc12", which is 5 characters, fails here even when the confirmation
        // matches; "abc123" passes.
        if (newPassword.length() < 6) {
            view.showToast2(R.string.s_common_password_too_short, false);
            return;
        }
        // Reached only when both passwords are non-empty and the new one is at least 6 long, so a
        // short, mismatched pair reports "too short".
        if (!newPassword.equals(confirmPassword)) {
            view.showToast2(R.string.s_common_passwords_not_match, false);
            return;
        }

        // Only type 1 resets the password; every other value, 0 included, signs up.
        if (1 == view.getType()) {
            resetPassword(newPassword);
        } else {
            signUp(newPassword);
        }
    }

    private void resetPassword(String newPassword) {
        // Loading is shown before the call and hidden in both onCompleted and onError, so it is
        // hidden exactly once.
        view.showLoading();
        // The phone and the SMS code come through the view from the earlier screens and are not
        // checked here.
        ApiClient.getInstance().resetPassword(view.getPhone(), view.getAccessCode(), newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    // Success is signalled by completion alone; the user logs in again with the
                    // new password.
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        view.showToast2(R.string.s_success, true);
                        view.openLoginPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        showError(e);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * A phone number means the phone sign-up, checked with its SMS code; otherwise the email that
     * the email screen passed on is registered. The session is stored with login type 0 (phone) or
     * 1 (email).
     */
    private void signUp(String password) {
        RegisterRequest request = new RegisterRequest();
        request.setPassword(password);
        // Declared final so the anonymous Subscriber can read it; it is fixed before the request
        // starts.
        final int loginType;
        Observable<LoginUserResponse> call;
        // A non-empty phone always selects the phone flow; the email is read only when the phone
        // is null or "".
        if (!TextUtils.isEmpty(view.getPhone())) {
            request.setPhoneNumber(view.getPhone());
            request.setAccessCode(view.getAccessCode());
            loginType = 0;
            call = ApiClient.getService().verifySignupAccessCode(request);
        } else {
            request.setEmail(view.getResetCode());
            loginType = 1;
            call = ApiClient.getService().registerWithEmail(request);
        }

        view.showLoading();
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginUserResponse>() {
                    // onNext has stored the session by the time this runs.
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        view.onPasswordSetSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        showError(e);
                    }

                    @Override
                    public void onNext(LoginUserResponse response) {
                        // A response without a result or a user throws here. RxJava routes that to
                        // onError, so the generic failure toast is shown and onCompleted does not
                        // run.
                        UserSession.getInstance().login(response.getResult().getUser(), loginType);
                    }
                });
    }

    /**
     * Server codes: 211 no such account, 603 wrong SMS code, 203 email taken, 214 phone number
     * taken. Other server errors and unknown failures show the generic message.
     */
    private void showError(Throwable e) {
        // HTTP failures are matched on the server's code in the body; for example 603 shows the
        // invalid-code toast. An unknown code or a body that cannot be parsed falls through to the
        // generic message.
        if (e instanceof HttpException) {
            ServerCodeError error = NetworkUtils.parseServerError((HttpException) e);
            if (error != null) {
                if (error.getCode() == 211) {
                    view.showToast2(R.string.s_no_user, false);
                    return;
                } else if (error.getCode() == 603) {
                    view.showToast2(R.string.s_invalid_access_code, false);
                    return;
                } else if (error.getCode() == 203) {
                    view.showToast2(R.string.s_email_already_exist, false);
                    return;
                } else if (error.getCode() == 214) {
                    view.showToast2(R.string.s_phone_number_existed, false);
                    return;
                }
            }
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            view.showToast2(R.string.s_network_error, false);
            return;
        }
        // Reached by every case that has not returned above.
        view.showToast2(R.string.s_failed, false);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

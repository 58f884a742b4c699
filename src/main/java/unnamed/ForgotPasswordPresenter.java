/*
 * Drives the forgotten-password flow. An SMS code is requested for the current user's stored phone
 * number, then the form is validated and a reset is sent with the view's phone, code and new
 * password. After a successful reset the stored session token is cleared and the user is logged in
 * again with the new password, and only that login's completion closes the screen. Server codes
 * and network failures from the reset are turned into messages.
 */
package unnamed;

import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.database.entity.remote.LoginUserResponse;
import com.ixbetia.eaglesoccer.network.response.ServerCodeError;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgotPasswordPresenter implements ForgotPasswordContract.Presenter {
    private ForgotPasswordContract.View2 view;

    public ForgotPasswordPresenter(ForgotPasswordContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void requestVerifyCode() {
        // The code goes to the phone number of the user in Realm, not to the view's phone field,
        // using the reset-password SMS template. Only success is reported; a failure shows
        // nothing.
        AVOSCloud.requestSMSCodeInBackground(getUser().getMobilePhoneNumber(), "soccerResetPassword", null, new RequestMobileCodeCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    view.showCodeSent();
                }
            }
        });
    }

    @Override
    public void submitNewPassword() {
        String newPassword = view.getNewPassword();
        String confirmPassword = view.getConfirmPassword();
        // Checks run in this order and only the first failure is shown: access code, both password
        // fields, a length of at least 6, then a match. For example, code 1234 with new and
        // confirm both set to abc12 stops at the length check, since 5 is below 6.
        if (TextUtils.isEmpty(view.getAccessCode())) {
            view.showErrorRes(R.string.s_access_code);
            return;
        }
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            view.showErrorRes(R.string.str_my_account_password);
            return;
        }
        if (newPassword.length() < 6) {
            view.showMessage(R.string.s_common_password_too_short, false);
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            view.showMessage(R.string.s_common_passwords_not_match, false);
            return;
        }
        view.showLoading();
        ApiClient.getInstance().resetPassword(view.getPhone(), view.getAccessCode(), newPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // Loading is hidden before the follow-up login starts, so no loading state
                        // is shown while it runs.
                        view.hideLoading();
                        // clear session token
                        PreferenceStore.setSessionToken(null);
                        loginAfterReset();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        if (e instanceof HttpException) {
                            ServerCodeError error = NetworkUtils.parseServerError((HttpException) e);
                            if (error != null) {
                                // 211 gives the no-user message and 603 the invalid-code message;
                                // other parsed or unparsed HTTP errors reach the generic failure.
                                if (error.getCode() == 211) {
                                    view.showMessage(R.string.s_no_user, false);
                                    return;
                                } else if (error.getCode() == 603) {
                                    view.showMessage(R.string.s_invalid_access_code, false);
                                    return;
                                }
                            }
                        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            view.showMessage(R.string.s_network_error, false);
                            return;
                        }

                        view.showMessage(R.string.s_failed, false);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    private void loginAfterReset() {
        // Logs in with the Realm user's stored phone number and the new password still held by the
        // view; the email argument is null.
        final User user = RealmManager.getInstance().getCurrentUser(view.getRealm());
        ApiClient.getInstance().login(user.getMobilePhoneNumber(), view.getNewPassword(), (String) null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleLogin((LoginUserResponse) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.goBack();
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed login only hides loading; the screen stays open and no message
                        // is shown.
                        view.hideLoading();
                    }

                    public void handleLogin(LoginUserResponse response) {
                        // The session is opened with login type 0.
                        UserSession.getInstance().login(response.getResult().getUser(), 0);
                    }
                });
    }

    @Override
    public User getUser() {
        return RealmManager.getInstance().getCurrentUser(view.getRealm());
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

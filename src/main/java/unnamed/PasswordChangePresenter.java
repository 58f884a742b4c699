/*
 * Changes the signed-in user's password. The form is validated locally, and the change is sent on
 * the I/O scheduler with results on the main thread. On success the user is logged in again with
 * the new password. The stored session token is cleared when the change request emits, and the
 * relogin opens a fresh session with the user's previous login type. Errors from either request
 * are turned into messages on the view.
 */
package unnamed;

import android.text.TextUtils;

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

public class PasswordChangePresenter implements PasswordChangeContract.Presenter {

    private PasswordChangeContract.View2 view;

    public PasswordChangePresenter(PasswordChangeContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void changePassword() {
        String oldPassword = view.getOldPassword();
        String newPassword = view.getNewPassword();
        String confirmPassword = view.getConfirmPassword();
        // Checks run in order and only the first failure is shown: old password, both new fields,
        // a length of at least 6, then a match. A five-character new password such as abc12 stops
        // at the length check.
        if (TextUtils.isEmpty(oldPassword)) {
            view.showErrorRes(R.string.s_original_password);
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
        ApiClient.getInstance().changePassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // Loading is hidden before the relogin starts, so no loading state is
                        // shown while it runs.
                        view.hideLoading();
                        refreshLogin();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Any HTTP error whose body parses into a server error shows the
                        // passwords-do-not-match message, whatever its code; one that does not
                        // parse falls to the generic failure.
                        if (e instanceof HttpException) {
                            ServerCodeError error = NetworkUtils.parseServerError((HttpException) e);
                            if (error != null) {
                                view.showMessage(R.string.s_common_passwords_not_match, false);
                                return;
                            }
                        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            view.showMessage(R.string.s_network_error, false);
                            return;
                        }

                        view.showMessage(R.string.s_failed, false);
                    }

                    // The token is cleared only if the request emits an item; a completion with no
                    // item leaves it in place.
                    @Override
                    public void onNext(Object o) {
                                // clear session token
                                PreferenceStore.setSessionToken(null);
                    }
                });
    }

    private void refreshLogin() {
        // Uses the session user's phone number and email with the new password, read again from
        // the view.
        final User user = UserSession.getInstance().getUser();
        ApiClient.getInstance().login(user.getMobilePhoneNumber(), view.getNewPassword(), user.getEmail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleLogin((LoginUserResponse) o);
                    }

                    @Override
                    public void onCompleted() {
                        // On success the screen closes. On error the loading indicator is hidden,
                        // a message is shown, and the screen stays open.
                        view.goBack();
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            view.showMessage(R.string.s_network_error, false);
                        } else {
                            view.showMessage(R.string.s_failed, false);
                        }
                    }

                    public void handleLogin(LoginUserResponse response) {
                        // The previous user's login type is kept for the new session; the captured
                        // user must be final for this inner class to use it.
                        UserSession.getInstance().login(response.getResult().getUser(), user.getLoginType());
                    }
                });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

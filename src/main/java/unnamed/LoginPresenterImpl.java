/*
 * Validates the login fields read from the view, then logs in through ApiClient on an IO thread
 * and handles the result on the main thread. Both entry points funnel into one private login call,
 * which differs only in which of phone or email is null and in the login type saved with the
 * session. onNext stores the user in UserSession, onCompleted then hides the loading state and
 * opens the main screen, and onError turns the failure into one toast. The view is held for the
 * presenter's whole life.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.remote.LoginUserResponse;
import com.ixbetia.eaglesoccer.network.response.ServerCodeError;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the password login: checks the fields, logs in by phone (China) or email, stores
 * the session and opens the main screen.
 */
public class LoginPresenterImpl implements LoginContract.LoginPresenter {

    private LoginContract.LoginView view;

    /**
     * Registers itself with the view at construction, so the view must already be able to take a
     * presenter.
     */
    public LoginPresenterImpl(LoginContract.LoginView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * The session is stored with login type 0 (phone).
     */
    @Override
    public void loginWithPhone() {
        String phone = view.initTopBar();
        String password = view.getPassword();
        // Checked in this order, and only the first failure is reported.
        if (TextUtils.isEmpty(phone)) {
            view.showRegisterTip(R.string.s_phone_number);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showRegisterTip(R.string.str_my_account_password);
            return;
        }
        login(phone, password, null, 0);
    }

    /**
     * The session is stored with login type 1 (email).
     */
    @Override
    public void loginWithEmail() {
        String email = view.getEmail();
        String password = view.getEmailPassword();
        if (TextUtils.isEmpty(email)) {
            view.showRegisterTip(R.string.str_common_email);
            return;
        }
        // A non-empty email that fails the format check gets a toast rather than an empty-field
        // tip, and the password is not checked then.
        if (!StringUtils.isValidEmail(email)) {
            view.displayToast(R.string.s_common_invalid_email, false);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showRegisterTip(R.string.str_my_account_password);
            return;
        }
        login(null, password, email, 1);
    }

    /**
     * Shows loading before the request; every outcome ends in hideLoading, either in onCompleted
     * or at the top of onError. loginType is final so the anonymous subscriber can read it.
     */
    private void login(String phone, String password, String email, final int loginType) {
        view.showLoading();
        ApiClient.getInstance().login(phone, password, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginUserResponse>() {
                    // onNext has stored the session by the time this runs.
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        view.goToMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Each failure shows exactly one toast: a 211 server code gives s_no_user,
                        // a refused connection or unknown host gives s_network_error, and
                        // everything else, including an HTTP error for which parseServerError
                        // gives null, gives s_failed.
                        if (e instanceof HttpException) {
                            ServerCodeError error = NetworkUtils.parseServerError((HttpException) e);
                            // 211: no such account. Other server errors, a wrong password among
                            // them, end in the generic failure.
                            if (error != null && error.getCode() == 211) {
                                view.displayToast(R.string.s_no_user, false);
                                return;
                            }
                        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            view.displayToast(R.string.s_network_error, false);
                            return;
                        }
                        view.displayToast(R.string.s_failed, false);
                    }

                    @Override
                    public void onNext(LoginUserResponse response) {
                        UserSession.getInstance().login(response.getResult().getUser(), loginType);
                    }
                });
    }

    /**
     * Nothing to set up when the screen starts; work begins only on a login call.
     */
    @Override
    public void subscribe() {

    }

    /**
     * A login still running is not cancelled, so it completes even if the screen stops meanwhile.
     */
    @Override
    public void unSubscribe() {

    }
}

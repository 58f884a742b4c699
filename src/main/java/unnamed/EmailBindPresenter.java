/*
 * Binds an email address to the signed-in account. The address comes from the view's initTopBar
 * and is checked for emptiness, then sent to the server on the I/O scheduler with results handled
 * on the main thread. A successful bind updates the session user and saves it to Realm before the
 * screen closes. Server error codes and network failures are mapped to message strings, and a
 * separate call asks the server to resend the email code.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.network.response.ServerCodeError;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmailBindPresenter implements AccountContract.AccountPresenter {
    private AccountContract.AccountView view;

    public EmailBindPresenter(AccountContract.AccountView view) {
        this.view = view;
        // The presenter registers itself with the view as soon as it is built.
        view.setPresenter(this);
    }

    @Override
    public void onNextClick() {
        // An empty address stops here with an inline error, before any loading state is shown.
        if (TextUtils.isEmpty(view.initTopBar())) {
            view.showErrorRes(R.string.str_common_email);
            return;
        }
        view.showLoading();
        ApiClient.getInstance().requestEmailBind(view.initTopBar())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        view.goBack2();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Codes map as follows: 125 gives the invalid-email message, 202 or 203
                        // the already-exists message, and 3004 the generic failure. An HTTP error
                        // with any other code, or one that cannot be parsed, falls through to the
                        // generic failure as well.
                        if (e instanceof HttpException) {
                            ServerCodeError error = NetworkUtils.parseServerError((HttpException) e);
                            if (error != null) {
                                if (error.getCode() == 125) {
                                    view.showMessage(R.string.s_common_invalid_email, false);
                                    return;
                                } else if (error.getCode() == 203 || error.getCode() == 202) {
                                    view.showMessage(R.string.s_email_already_exist, false);
                                    return;
                                } else if (error.getCode() == 3004) {
                                    view.showMessage(R.string.s_failed, false);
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
                        // The address is read from the view again here and stored as unverified;
                        // the user is saved to Realm before onCompleted closes the screen.
                        User user = UserSession.getInstance().getUser();
                        user.setEmail(view.initTopBar());
                        user.setEmailVerified(false);
                        RealmManager.getInstance().saveRealmObject(view.getRealm(), user);
                    }
                });
    }

    @Override
    public void onResendClick() {
        view.showLoading();
        ApiClient.getInstance().resendEmailCode(view.initTopBar())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        view.showCodeSent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed resend only hides the loading state; no message is shown.
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {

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

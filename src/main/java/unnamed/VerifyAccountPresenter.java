/*
 * Checks whether a phone number or email already has an account, and sends verification or reset
 * codes. Account checks and reset emails go to the REST service through ApiClient, with requests
 * on the io scheduler and results on the main thread; SMS codes are requested from AVOSCloud in
 * the background. Most flows show loading before the request and hide it in the callbacks.
 * Failures become message resources: network errors by exception type, and server errors either
 * through handleErrorCode or a fixed message.
 */
package unnamed;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.remote.UserExistResponseInfo;
import com.ixbetia.eaglesoccer.network.response.ServerCodeError;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class VerifyAccountPresenter implements VerifyAccountContract.Presenter {

    private int accountType;
    private VerifyAccountContract.View view;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public VerifyAccountPresenter(int type, VerifyAccountContract.View view) {
        this.accountType = type;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void checkPhoneNumber() {
        HashMap<String, String> params = new HashMap<>();
        // The phone number is read from the view here and read again by requestSmsCode, so a
        // change in between sends the code to the new number.
        params.put("phoneNumber", view.getPhoneNumber());

        view.showLoading();
        ApiClient.getService().checkUserExists(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();
                        // An HttpException whose body parses to a server error is routed by its
                        // code; one that does not parse falls through to the generic failure
                        // message.
                        if (throwable instanceof HttpException) {
                            ServerCodeError sce = NetworkUtils.parseServerError(
                                    (HttpException) throwable);
                            if (sce != null) {
                                handleErrorCode(sce.getCode());
                                return;
                            }
                        } else if (throwable instanceof ConnectException ||
                                throwable instanceof UnknownHostException) {
                            // ConnectException and UnknownHostException both show the network
                            // error; any other exception gets the generic failure.
                            view.showMessage(R.string.s_network_error, false);
                            return;
                        }
                        view.showMessage(R.string.s_failed, false);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleUserExist((UserExistResponseInfo) o);
                    }

                    public void handleUserExist(UserExistResponseInfo info) {
                        // An existing account ends the flow, so no SMS code is sent.
                        if (info.getResult().isExists()) {
                            view.hideLoading();
                            view.showAccountExists();
                            return;
                        }

                        //User is not exist, check success and send SMS code
                        requestSmsCode();
                    }
                });
    }

    public void requestSmsCode() {
        AVOSCloud.requestSMSCodeInBackground(
                view.getPhoneNumber(),
                "soccerAuth",
                null,
                new RequestMobileCodeCallback() {
                    @Override
                    public void done(AVException e) {
                        view.hideLoading();
                        // A null exception means the request succeeded. Any failure shows the
                        // network error message whatever its code, unlike requestResetSmsCode.
                        if (e == null) {
                            view.showCodeSent();
                        } else {
                            view.showMessage(R.string.s_network_error, false);
                        }
                    }
                });
    }

    @Override
    public void checkEmail() {
        // The email format is checked locally first, so an invalid address makes no request and
        // never shows loading.
        if (!StringUtils.isValidEmail(view.getEmail())) {
            view.showMessage(R.string.s_common_invalid_email, false);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("email", view.getEmail());

        view.showLoading();
        ApiClient.getService().checkUserExists(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // Loading is hidden here in onCompleted, not in handleUserExist, since no
                        // second request follows.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();
                        if (throwable instanceof HttpException) {
                            ServerCodeError sce = NetworkUtils.parseServerError(
                                    (HttpException) throwable);
                            if (sce != null) {
                                // Here a parsed server error shows the network error message
                                // instead of going through handleErrorCode.
                                view.showMessage(R.string.s_network_error, false);
                                return;
                            }
                        } else if (throwable instanceof ConnectException ||
                                throwable instanceof UnknownHostException) {
                            view.showMessage(R.string.s_network_error, false);
                            return;
                        }
                        view.showMessage(R.string.s_failed, false);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleUserExist((UserExistResponseInfo) o);
                    }

                    public void handleUserExist(UserExistResponseInfo info) {
                        if (info.getResult().isExists()) {
                            view.showAccountExists();
                            return;
                        }

                        //User is not exist, check success
                        view.showAccountNotExists();
                    }
                });
    }

    @Override
    public void resetPasswordByEmail() {
        if (!StringUtils.isValidEmail(view.getEmail())) {
            view.showMessage(R.string.s_common_invalid_email, false);
            return;
        }

        view.showLoading();
        String userEmail = view.getEmail();
        ApiClient.getService().sendResetPasswordEmail(userEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // Success is signalled by completion alone; any value emitted to onNext is
                        // ignored.
                        view.hideLoading();
                        view.showMessage(R.string.s_reset_account_tip, true);
                        view.goBack();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();
                        if (throwable instanceof HttpException) {
                            ServerCodeError sce = NetworkUtils.parseServerError(
                                    (HttpException) throwable);
                            // Parsed or not, a server error here gives the same generic failure
                            // message.
                            if (sce != null) {
                                view.showMessage(R.string.s_failed, false);
                                return;
                            }
                        } else if (throwable instanceof ConnectException ||
                                throwable instanceof UnknownHostException) {
                            view.showMessage(R.string.s_network_error, false);
                            return;
                        }
                        view.showMessage(R.string.s_failed, false);
                    }

                    @Override
                    public void onNext(Object aLong) {

                    }
                });
    }

    @Override
    public void requestResetSmsCode() {
        // This flow shows and hides no loading; it only reports the sent code or an error.
        AVOSCloud.requestSMSCodeInBackground(
                view.getPhoneNumber(),
                "soccerResetPassword",
                null,
                new RequestMobileCodeCallback() {
                    @Override
                    public void done(AVException e) {

                        if (e == null) {
                            view.showCodeSent();
                        } else {
                            // The AVException code goes through the same mapping used for server
                            // errors in checkPhoneNumber.
                            handleErrorCode(e.getCode());
                        }
                    }
                });
    }

    private void handleErrorCode(int code) {
        // Codes 601 and 127 have their own messages. 602 and every other code show the generic
        // failure, so code 500 and code 602 look the same to the user.
        if (code == 601) {
            view.showMessage(R.string.s_operation_frequently, false);
        } else if (code == 602) {
            view.showMessage(R.string.s_failed, false);
        } else if (code == 127) {
            view.showMessage(R.string.s_invalid_mobile_number, false);
        } else {
            view.showMessage(R.string.s_failed, false);
        }
    }

    @Override
    public void subscribe() {
        // clear() unsubscribes and removes the held subscriptions but leaves the composite usable,
        // whereas unsubscribe() in unSubscribe ends it for good.
        subscriptions.clear();
    }

    @Override
    public void unSubscribe() {
        subscriptions.unsubscribe();
    }
}

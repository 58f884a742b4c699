/*
 * Binds a phone number to the account in two steps: an SMS access code is requested through
 * AVOSCloud, then the number and code are sent to the server. Both steps show loading around the
 * request and map error codes to messages. On a successful bind the session user gets the number,
 * marked as verified, and is saved to Realm before the view is told of success.
 */
package unnamed;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.network.response.ServerCodeError;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneBindPresenter implements PhoneContract.Presenter {

    private PhoneContract.View2 view;

    public PhoneBindPresenter(PhoneContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void requestAccessCode(String phone) {
        view.showLoading();
        // Uses the authentication SMS template. On success the view both marks the code as sent
        // and shows a tip.
        AVOSCloud.requestSMSCodeInBackground(phone, "soccerAuth", null, new RequestMobileCodeCallback() {
            @Override
            public void done(AVException e) {
                view.hideLoading();
                if (e == null) {
                    view.showCodeSent();
                    view.showMessage(R.string.s_access_code_sent_tip, true);
                } else if (e.getCode() == 601) {
                    view.showMessage(R.string.s_operation_frequently, false);
                } else if (e.getCode() == 602) {
                    view.showMessage(R.string.s_failed, false);
                } else if (e.getCode() == 127) {
                    view.showMessage(R.string.s_invalid_mobile_number, false);
                } else {
                    view.showMessage(R.string.s_failed, false);
                }
            }
        });
    }

    @Override
    public void bindPhone(final String pendingPhone, String accessCode) {
        view.showLoading();
        ApiClient.getInstance().bindPhone(pendingPhone, accessCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        view.onBindSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // 214 and 3005 both show the already-exists message, 603 the invalid-code
                        // message and 127 the invalid-number message. There is no network-specific
                        // branch, so a connection failure also shows the generic failure.
                        if (e instanceof HttpException) {
                            ServerCodeError error = NetworkUtils.parseServerError((HttpException) e);
                            if (error != null) {
                                if (error.getCode() == 214) {
                                    view.showMessage(R.string.s_phone_already_exist, false);
                                    return;
                                } else if (error.getCode() == 603) {
                                    view.showMessage(R.string.s_invalid_access_code, false);
                                    return;
                                } else if (error.getCode() == 127) {
                                    view.showMessage(R.string.s_invalid_mobile_number, false);
                                    return;
                                } else if (error.getCode() == 3005) {
                                    view.showMessage(R.string.s_phone_already_exist, false);
                                    return;
                                }
                            }
                        }

                        view.showMessage(R.string.s_failed, false);
                    }

                    @Override
                    public void onNext(Object o) {
                        // onNext runs before onCompleted, so the user is saved before
                        // onBindSuccess is called.
                        User user = UserSession.getInstance().getUser();
                        user.setMobilePhoneNumber(pendingPhone);
                        user.setMobilePhoneVerified(true);
                        RealmManager.getInstance().saveRealmObject(view.getRealm(), user);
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

/*
 * Both public calls pass their request observable to report, which subscribes on the I/O scheduler
 * and delivers results on the main thread. Completion calls the view's initTopBar, any error goes
 * to showError, and emitted items are ignored.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter that sends feedback, or checks an access code. No loading indicator is shown around the
 * request.
 */
public class ValidatePresenter implements ValidateContract.Presenter {

    private ValidateContract.View2 view;

    public ValidatePresenter(ValidateContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void submitFeedback(String content, String contact) {
        report(ApiClient.getInstance().sendFeedback(content, contact));
    }

    @Override
    public void validate(String pendingPhone, String code) {
        report(ApiClient.getInstance().validateCode(pendingPhone, code));
    }

    /**
     * The subscription is not kept, so this presenter cannot cancel a request once it is made; its
     * subscribe and unSubscribe do nothing.
     */
    private void report(Observable<Object> request) {
        request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    // Success is signalled only by completion, never by an emitted item.
                    @Override
                    public void onCompleted() {
                        view.initTopBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e);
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

package unnamed;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter that checks an access code. No loading indicator is shown around the request.
 */
public class ValidatePresenter implements ValidateContract.Presenter {

    private ValidateContract.View2 view;

    public ValidatePresenter(ValidateContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void submitFeedback(String pendingPhone, String code) {
        // Any error is passed to the view unchanged. Completion closes the screen, and the emitted
        // value is ignored.
        ApiClient.getInstance().validateCode(pendingPhone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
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

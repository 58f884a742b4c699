/*
 * Contract for binding a phone: the presenter requests an access code and submits the bind, while
 * the view shows loading, messages and results.
 */
package unnamed;

public interface PhoneContract {

    interface View2 extends PresenterView<PhoneContract.Presenter> {
        void showMessage(int resId, boolean success);
        void showCodeSent();
        void showLoading();
        void hideLoading();
        void onBindSuccess();
    }

    interface Presenter extends BasePresenter {
        void requestAccessCode(String pendingPhone);

        void bindPhone(String pendingPhone, String accessCode);
    }
}

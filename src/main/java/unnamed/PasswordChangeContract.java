/*
 * Contract for changing a known password: the view supplies the old, new and confirmation
 * passwords and shows messages; the presenter performs the change.
 */
package unnamed;

public interface PasswordChangeContract {

    interface View2 extends PresenterView<Presenter> {
        void showLoading();

        void showMessage(int resId, boolean success);
        void hideLoading();

        void showErrorRes(int resId);

        String getOldPassword();

        String getNewPassword();

        String getConfirmPassword();

        void goBack();
    }

    interface Presenter extends BasePresenter {

        void changePassword();
    }
}

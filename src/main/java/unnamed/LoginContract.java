/*
 * Defines what the login presenter reads from the screen (the phone field, the email field and
 * their two passwords) and the feedback it gives back: loading, toasts, empty-field tips and
 * moving to the main screen. The presenter has one entry point for each way of logging in.
 */
package unnamed;

/**
 * View and presenter pair for logging in with a phone number or an email address and a password.
 */
public interface LoginContract {

    interface LoginView extends PresenterView<LoginPresenter> {
        /**
         * Returns the phone number as typed.
         */
        String initTopBar();

        String getPassword();

        String getEmail();

        String getEmailPassword();

        void goToMain();

        void displayToast(int resId, boolean longToast);

        /**
         * Reports that the field named by resId is empty.
         */
        void showRegisterTip(int resId);

        void showLoading();

        void hideLoading();
    }

    interface LoginPresenter extends BasePresenter {
        void loginWithPhone();

        void loginWithEmail();
    }
}

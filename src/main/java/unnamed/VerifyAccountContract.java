/*
 * Pairs views with presenters for account checks, and PresenterView binds each view to its own
 * presenter type. A presenter can read the entered phone number or email through the view's
 * getters and answer through its show and go methods. Presenter covers the phone and email checks
 * and the reset codes; VerifyPresenter covers only email sign-up and the reset email.
 */
package unnamed;

/**
 * Account verification before sign-up or a password reset. View and Presenter are what
 * VerifyAccountPresenter works with; VerifyView and VerifyPresenter are the email screen's side.
 */
public interface VerifyAccountContract {

    interface View extends PresenterView<Presenter> {
        String getPhoneNumber();

        String getEmail();

        void showLoading();

        void hideLoading();

        void showMessage(int resId, boolean success);

        /**
         * The phone number or email already has an account.
         */
        void showAccountExists();

        /**
         * The email has no account yet, so sign-up can go on.
         */
        void showAccountNotExists();

        void showCodeSent();

        void goBack();
    }

    interface Presenter extends BasePresenter {
        /**
         * Checks that no account has the phone number, then sends the sign-up SMS code.
         */
        void checkPhoneNumber();

        void checkEmail();

        void resetPasswordByEmail();

        void requestResetSmsCode();
    }

    interface VerifyView extends PresenterView<VerifyPresenter> {
        String getEmail();

        String getSubtitle();

        void onSkip();

        /**
         * Shows the message; isError is passed on as the toast's success flag.
         */
        void showProgress(int resId, boolean isError);

        void showLoading();

        void hideLoading();

        void showSetPasswordScreen();

        void showAccountExistsDialog();

        void goBack();
    }

    interface VerifyPresenter extends BasePresenter {
        /**
         * Opens the password step when the email has no account yet.
         */
        void verifySignUpEmail();

        void sendResetPasswordEmail();
    }
}

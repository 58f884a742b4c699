/*
 * Lists what the phone step's presenter reads from the screen and the feedback it gives: toasts,
 * loading, the code-sent countdown, the account-exists dialog and moving on by submit. The
 * presenter has one entry point for each flow, sign-up and reset.
 */
package unnamed;

/**
 * View and presenter pair for the first phone step of sign-up or password reset: the number and
 * its SMS code.
 */
public interface PhoneSignUpContract {

    interface View extends PresenterView<Presenter> {
        String getPhone();

        /**
         * The phone screen has no email field and returns null.
         */
        String getEmail();

        void showToast2(int msgRes, boolean isLong);

        void showLoading();

        void hideLoading();

        /**
         * The SMS code was sent; the resend button counts down.
         */
        void startCountdown();

        void showAccountExistedDialog();

        void submit();
    }

    interface Presenter extends BasePresenter {
        /**
         * Checks that no account has the number, then sends the sign-up code.
         */
        void requestSignUpCode();

        void requestResetCode();
    }
}

/*
 * Declares the password step's view and presenter. The view supplies the two typed passwords and
 * the phone, SMS code, email and flow type passed on by earlier screens, and it shows errors,
 * progress and the outcome. The presenter's one action, submitNewPassword, picks the flow from
 * getType and getPhone.
 */
package unnamed;

/**
 * View and presenter pair for the password step of sign-up (phone or email) and of the phone
 * password reset.
 */
public interface SetPasswordContract {

    interface View extends PresenterView<Presenter> {
        String getNewPassword();

        String getConfirmPassword();

        /**
         * The phone number of a phone flow; null in the email sign-up.
         */
        String getPhone();

        /**
         * The SMS code of a phone flow.
         */
        String getAccessCode();

        /**
         * The email typed in the email sign-up; null in the phone flows.
         */
        String getResetCode();

        /**
         * 1 is the password reset, any other value sign-up.
         */
        int getType();

        /**
         * SetPasswordPresenter passes true only for the success toast after a reset and false for
         * every error.
         */
        void showToast2(int msgRes, boolean isLong);

        /**
         * Reports that the field named by stringId is empty.
         */
        void showError(int stringId);

        /**
         * The presenter calls showLoading before a request and hideLoading once it ends, whether
         * it succeeded or failed.
         */
        void showLoading();

        void hideLoading();

        /**
         * The account is made and logged in: the profile step opens.
         */
        void onPasswordSetSuccess();

        /**
         * The password was reset: the login screen opens.
         */
        void openLoginPage();
    }

    interface Presenter extends BasePresenter {
        void submitNewPassword();
    }
}

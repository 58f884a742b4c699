/*
 * Runs VerifyAccountPresenter's email sign-up and password reset checks for a screen that speaks
 * VerifyAccountContract.VerifyView. The private ViewAdapter turns the base presenter's View calls
 * into the matching VerifyView calls. The screen's two actions map onto checkEmail and
 * resetPasswordByEmail in the base class.
 */
package unnamed;

import io.realm.Realm;

/**
 * Presenter of the email sign-up and reset screen: VerifyAccountPresenter's email checks, with
 * their results shown on a VerifyAccountContract.VerifyView.
 */
public class EmailVerifyPresenter extends VerifyAccountPresenter
        implements VerifyAccountContract.VerifyPresenter {

    /**
     * mode 0 is sign-up, 1 is password reset.
     */
    public EmailVerifyPresenter(int mode, VerifyAccountContract.VerifyView view) {
        // The base class only knows VerifyAccountContract.View, so the screen is wrapped before it
        // is handed on.
        super(mode, new ViewAdapter(view));
        // The adapter's setPresenter ignores its argument, so this line is the only place the
        // screen receives this presenter.
        view.setPresenter(this);
    }

    @Override
    public void verifySignUpEmail() {
        checkEmail();
    }

    @Override
    public void sendResetPasswordEmail() {
        resetPasswordByEmail();
    }

    /**
     * Shows the email checks' outcomes on the email screen. The phone calls of the contract do not
     * happen in the email flows.
     */
    private static class ViewAdapter implements VerifyAccountContract.View {
        private final VerifyAccountContract.VerifyView view;

        ViewAdapter(VerifyAccountContract.VerifyView view) {
            this.view = view;
        }

        @Override
        public void setPresenter(VerifyAccountContract.Presenter presenter) {
            // The screen gets this presenter as its VerifyPresenter instead.
        }

        @Override
        public Realm getRealm() {
            return view.getRealm();
        }

        @Override
        public String getPhoneNumber() {
            // Returns null, since the email screen holds no phone number.
            return null;
        }

        @Override
        public String getEmail() {
            return view.getEmail();
        }

        @Override
        public void showLoading() {
            view.showLoading();
        }

        @Override
        public void hideLoading() {
            view.hideLoading();
        }

        @Override
        public void showMessage(int resId, boolean success) {
            // The contract's message goes to the screen's progress display, with the same string
            // resource and success flag.
            view.showProgress(resId, success);
        }

        @Override
        public void showAccountExists() {
            view.showAccountExistsDialog();
        }

        @Override
        public void showAccountNotExists() {
            // When no account has the email, the screen moves on to setting a password.
            view.showSetPasswordScreen();
        }

        /**
         * Deliberately empty: the email screen shows nothing for this call.
         */
        @Override
        public void showCodeSent() {

        }

        @Override
        public void goBack() {
            view.goBack();
        }
    }
}

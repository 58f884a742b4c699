/*
 * Reuses VerifyAccountPresenter's phone flows for the phone screen by wrapping the screen in a
 * ViewAdapter that answers VerifyAccountContract.View calls. The two contract methods call
 * straight into the inherited checks, and every result the superclass reports comes back through
 * the adapter to the screen.
 */
package unnamed;

import io.realm.Realm;

/**
 * Presenter of the phone sign-up and reset screen: VerifyAccountPresenter's phone checks and SMS
 * codes, with their results shown on a PhoneSignUpContract.View.
 */
public class PhoneSignUpPresenter extends VerifyAccountPresenter
        implements PhoneSignUpContract.Presenter {

    /**
     * type 1 is password reset, any other value sign-up.
     */
    public PhoneSignUpPresenter(int type, PhoneSignUpContract.View view) {
        // The adapter is made before the superclass sees any view, and the screen is given this
        // presenter only after the superclass is set up.
        super(type, new ViewAdapter(view));
        view.setPresenter(this);
    }

    @Override
    public void requestSignUpCode() {
        checkPhoneNumber();
    }

    @Override
    public void requestResetCode() {
        requestResetSmsCode();
    }

    /**
     * Shows the phone checks' outcomes on the phone screen. The email calls of the contract do not
     * happen in the phone flows.
     */
    private static class ViewAdapter implements VerifyAccountContract.View {
        private final PhoneSignUpContract.View view;

        ViewAdapter(PhoneSignUpContract.View view) {
            this.view = view;
        }

        @Override
        public void setPresenter(VerifyAccountContract.Presenter presenter) {
            // The screen gets this presenter as its PhoneSignUpContract.Presenter instead.
        }

        @Override
        public Realm getRealm() {
            return view.getRealm();
        }

        @Override
        public String getPhoneNumber() {
            // The superclass reads the number through getPhoneNumber, which maps to the screen's
            // getPhone.
            return view.getPhone();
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
            // The second argument is passed through unchanged as showToast2's isLong flag.
            view.showToast2(resId, success);
        }

        @Override
        public void showAccountExists() {
            view.showAccountExistedDialog();
        }

        /**
         * Does nothing, so this outcome shows no feedback on the phone screen.
         */
        @Override
        public void showAccountNotExists() {

        }

        @Override
        public void showCodeSent() {
            view.startCountdown();
        }

        /**
         * Does nothing, so a goBack from the superclass leaves the screen open.
         */
        @Override
        public void goBack() {

        }
    }
}

/*
 * Contract for resetting a forgotten password: the view supplies the phone, the access code and
 * the two new passwords and shows messages; the presenter sends the code and submits the reset.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.User;

public interface ForgotPasswordContract {
    interface View2 extends PresenterView<Presenter> {
        String getPhone();

        void showMessage(int resId, boolean success);
        String getAccessCode();
        void showErrorRes(int resId);
        String getNewPassword();
        String getConfirmPassword();
        void showCodeSent();
        void showLoading();
        void hideLoading();

        void goBack();
    }

    interface Presenter extends BasePresenter {
        User getUser();

        void requestVerifyCode();

        void submitNewPassword();
    }
}

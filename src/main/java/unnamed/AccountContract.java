/*
 * Pairs an account view, which shows loading, messages, error resources and a code-sent state,
 * with a presenter that reacts to next and resend clicks.
 */
package unnamed;

public interface AccountContract {

    interface AccountView extends PresenterView<AccountPresenter> {

        String initTopBar();

        void showMessage(int res, boolean success);

        void goBack2();

        void showErrorRes(int resId);

        void showLoading();

        void showCodeSent();

        void hideLoading();

    }

    interface AccountPresenter extends BasePresenter {
        void onNextClick();

        void onResendClick();
    }
}

package unnamed;

/**
 * View and presenter pair for checking an access code sent to a pending phone number.
 */
public interface ValidateContract {

    interface View2 extends PresenterView<Presenter> {

        void showError(Throwable throwable);

        void initTopBar();
    }

    interface Presenter extends BasePresenter {

        void submitFeedback(String pendingPhone, String code);

    }
}

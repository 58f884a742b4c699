package unnamed;

/**
 * View and presenter pair for sending feedback, or checking an access code sent to a pending phone
 * number. initTopBar reports success.
 */
public interface ValidateContract {

    interface View2 extends PresenterView<Presenter> {

        void showError(Throwable throwable);

        void initTopBar();
    }

    interface Presenter extends BasePresenter {

        void submitFeedback(String content, String contact);

        void validate(String pendingPhone, String code);

    }
}

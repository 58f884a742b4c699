package unnamed;

/**
 * View and presenter pair for checking an access code sent to a pending phone number.
 */
public interface ValidateContract {

    interface View2 extends BaseView<Presenter> {

        void showError(Throwable throwable);

        void goBack();
    }

    interface Presenter extends BasePresenter {

        void validate(String pendingPhone, String code);

    }
}

package unnamed;

/**
 * Pairs a presenter that receives a selected name with a view that shows it.
 */
public interface StringSelectContract {

    interface StringSelectPresenter extends BasePresenter {
        void selectName(String str);
    }

    interface StringSelectView extends PresenterView<StringSelectPresenter> {
        void showSelectedName(String str);

    }

}

/*
 * Pairs a game-creation presenter with a view that it drives through loading, error and top-bar
 * calls.
 */
package unnamed;

public interface CreateGameContract {
    interface Presenter extends BasePresenter {

        void createGame(String title, String startTime, String teamId, int gameType);
    }

    interface View2 extends PresenterView<Presenter> {
        void initTopBar();

        void showError(int resId);

        void showLoading();
    }
}

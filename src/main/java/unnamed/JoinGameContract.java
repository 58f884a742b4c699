/*
 * Contract for joining a game by code and creating a quick game, with a view showing the game,
 * errors and sensor addresses.
 */
package unnamed;

import java.util.ArrayList;

public interface JoinGameContract {
    interface Presenter extends BasePresenter {

        void joinGame(String code);

        void createQuickGame(String gameId);
    }

    interface View2 extends PresenterView<Presenter> {
        void showGame(String id);

        void showError(int messageId);

        ArrayList<String> getSensorAddresses();
    }
}

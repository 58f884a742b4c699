/*
 * Pairs a team-list view with a presenter that loads teams and reports whether any exist.
 */
package unnamed;

public interface TeamListContract {

    interface Presenter extends BasePresenter {

        void loadTeamList();
    }

    interface View2 extends PresenterView<Presenter> {

        void showLoading();

        void hideLoading();

        void onTeamListLoaded(boolean hasTeams);
    }
}

/*
 * Pairs a search presenter that checks a game code with a view that shows results, progress
 * percentage or an empty state.
 */
package unnamed;

public interface SearchContract {

    interface SearchPresenter extends BasePresenter {
        void checkGameCode(String text);
    }

    interface SearchView extends PresenterView<SearchPresenter> {
        void showResults(String keyword);

        void showProgress(int percentage);

        void showEmptyState();
    }
}

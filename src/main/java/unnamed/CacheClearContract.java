/*
 * Contract between a cache screen showing size and loading state, and a presenter that clears or
 * measures the cache.
 */
package unnamed;

public interface CacheClearContract {


    interface View2 extends PresenterView<Presenter> {

        void showCacheSize(long size);

        void showLoading();
        void hideLoading();

    }

    interface Presenter extends BasePresenter {

        void clearCache();

        void loadCacheSize();
    }
}

/*
 * Passes subscribe and unSubscribe on to the wrapped home presenter only when the subscription
 * state changes. wrap adds at most one layer of wrapping, the subscribed flag records which of the
 * two calls came last, and loadRecommendations goes straight through.
 */
package unnamed;

/**
 * Wraps a home presenter so that its subscribe and unSubscribe calls pair up.
 */
public class PresenterWrapper implements HomeContract.Presenter {

    private final HomeContract.Presenter presenter;
    /**
     * True from a forwarded subscribe until the next forwarded unSubscribe; read and written only
     * under the instance lock.
     */
    private boolean subscribed;

    private PresenterWrapper(HomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A null presenter gives null; a wrapped one is returned as it is.
     */
    public static HomeContract.Presenter wrap(HomeContract.Presenter presenter) {
        if (presenter == null || presenter instanceof PresenterWrapper) {
            return presenter;
        }
        return new PresenterWrapper(presenter);
    }

    @Override
    public synchronized void subscribe() {
        // A repeated subscribe is dropped, so the wrapped presenter is never subscribed twice in a
        // row.
        if (subscribed) return;
        subscribed = true;
        presenter.subscribe();
    }

    @Override
    public synchronized void unSubscribe() {
        if (!subscribed) return;
        subscribed = false;
        presenter.unSubscribe();
    }

    @Override
    public void loadRecommendations(boolean remote) {
        presenter.loadRecommendations(remote);
    }
}

/*
 * Minimal presenter contract: two no-argument hooks with no return values and no error reporting.
 */
package unnamed;

/**
 * Root of the contracts' presenters. BaseActivity and BaseFragment call subscribe() from onStart
 * and unSubscribe() from onStop.
 */
public interface BasePresenter {

    void subscribe();

    void unSubscribe();
}

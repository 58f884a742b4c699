/*
 * Presents the cache screen: clearing and measuring both run on the I/O scheduler and report back
 * to the view on the main thread. Clearing shows the loading state, then on success or failure
 * starts a fresh size load, whose own completion or error hides the loading state again. The last
 * measured size is kept in a field that is written on the background thread and read when a
 * successful clear is reported to analytics.
 */
package unnamed;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CacheClearPresenter implements CacheClearContract.Presenter {

    private CacheClearContract.View2 view;
    /**
     * Megabyte count from the last load; zero until loadCacheSize has run once.
     */
    private long cacheSizeMb;

    public CacheClearPresenter(CacheClearContract.View2 view) {
        this.view = view;
    }

    @Override
    public void clearCache() {
        view.showLoading();
        Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    BitmapSaver2.clearCache();

                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        onClearResult(aBoolean);
                    }

                    @Override
                    public void onCompleted() {
                        // Tracked before the reload starts, so analytics receives the size
                        // measured before this clear, not the emptied size.
                        AnalyticsTracker2.trackLocalVideosCleared(cacheSizeMb);
                        loadCacheSize();
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed clear still reloads the size, so the view shows whatever
                        // remains.
                        loadCacheSize();
                        view.hideLoading();
                    }

                    private void onClearResult(Boolean isSuccess) {
                    }
                });
    }

    @Override
    public void loadCacheSize() {
        Observable.create(new Observable.OnSubscribe<Long>() {

            @Override
            public void call(Subscriber<? super Long> subscriber) {
                try {
                    // The reported size is divided by 1024 twice; for example 5,242,880 becomes 5.
                    // The field is set before emitting so that clearCache can read it later.
                    cacheSizeMb = Math.round(BitmapSaver2.getCacheSize() / 1024L / 1024L);
                    subscriber.onNext(cacheSizeMb);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        onSizeLoaded(aLong);
                    }

                    private void onSizeLoaded(Long size) {
                        view.showCacheSize(size);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

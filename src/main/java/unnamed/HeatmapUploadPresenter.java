/*
 * Uploads a game's heatmap and tells the view whether the upload worked. The repository is built
 * once from the view's Realm. Each upload runs on an IO thread, and its result is delivered on the
 * main thread.
 */
package unnamed;

import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.Heatmap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HeatmapUploadPresenter implements HeatmapUploadContract.Presenter {
    private static final String TAG = HeatmapUploadPresenter.class.getSimpleName();

    private final HeatmapUploadContract.View view;
    private final GameReportRepository2 heatmapRepository;

    public HeatmapUploadPresenter(HeatmapUploadContract.View view) {
        this.view = view;
        // view.getRealm must already return a Realm while this constructor runs.
        this.heatmapRepository = new GameReportRepository2(view.getRealm());
    }


    @Override
    public void subscribe() {
        // Nothing to do.
    }

    @Override
    public void unSubscribe() {
        // Nothing to do
    }

    public void uploadHeatmap(String gameId, Heatmap heatmap) {
        heatmapRepository.updateHeatmap(gameId, heatmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are printed and reported to the view as a failure.
                        e.printStackTrace();
                        view.showUploadResult(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        view.showUploadResult(true);
                    }
                });
    }
}

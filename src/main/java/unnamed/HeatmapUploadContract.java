/*
 * Pairs a view told whether a heatmap upload worked with its presenter.
 */
package unnamed;

public interface HeatmapUploadContract {
    public interface View extends PresenterView<Presenter> {
        void showUploadResult(boolean isSuccess);
    }

    interface Presenter extends BasePresenter {
    }
}

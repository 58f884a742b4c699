package unnamed;

/**
 * Pairs the upload presenter with its view. The view supplies the caption, file name, video path
 * and creation time, and shows loading, messages and the new video id.
 */
public interface UploadContract {

    interface UploadPresenter extends BasePresenter {

        void uploadVideo();
    }

    interface UploadView extends PresenterView<UploadPresenter> {

        String getCaption();

        String getFileName();

        String getVideoPath();

        void showMessage(int resId, boolean isError);

        void onUploadSuccess(String videoId);

        void showLoading();

        void hideLoading();

        long getClientCreatedTime();
    }
}

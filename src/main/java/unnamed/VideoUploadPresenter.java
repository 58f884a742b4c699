/*
 * Uploads a finished collection video, then registers it with the server. uploadVideo sends the
 * file under the last segment of its path. On success postVideo builds the video metadata request,
 * stores the returned file id on the local Video record and posts the request. When the server
 * replies, the record gets the server id and the view hears about the success. Any upload or post
 * error hides the loading state, and a post error also shows a failure message.
 */
package unnamed;

import android.app.Activity;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.VideoResponseInfo;
import com.ixbetia.eaglesoccer.network.request.PostVideoRequest;

import io.realm.Realm;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoUploadPresenter implements UploadContract.UploadPresenter {

    private UploadContract.UploadView view;

    public VideoUploadPresenter(UploadContract.UploadView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void uploadVideo() {
        view.showLoading();
        String filePath = view.getVideoPath();
        // For example, "/a/b/123_game.mp4" becomes the name "123_game.mp4".
        String[] paths = filePath.split("/");
        String modelName = paths[paths.length - 1];
        FileUploader.uploadFile(modelName, filePath, false, new WorkflowErrorListener() {
            @Override
            public void onResult(String fileId, String fileName) {
                postVideo(fileId);
            }

            @Override
            public void onError(Exception e) {
                view.hideLoading();
            }
        });
    }


    /**
     * Fills the request from the game, the view and the device, with a fixed 1280 × 720 size and
     * the collection flag set.
     */
    private void postVideo(String fileId) {
        Game game = findGame();
        final PostVideoRequest request = new PostVideoRequest();
        request.setGameId(game.getId());
        if (findGame().getTeam() != null) {
            request.setTeamId(game.getTeam().getId());
        }
        request.setClientCreatedTime(view.getClientCreatedTime());
        request.setTitle(view.getCaption());
        request.setFileId(fileId);
        request.setHeight(720);
        request.setWidth(1280);
        request.setIsCollection(true);
        // Matches the 7 / 3 collection type stored by CollectionPresenterImpl.buildVideo.
        int request_type = game.isPractice() ? 7 : 3;
        request.setCollectionType(request_type);
        request.setDevice(DeviceInfo2.getDeviceModel());
        // The view must be an Activity here, or this cast throws.
        request.setDeviceId(DeviceInfo2.getDeviceId((Activity) view));
        request.setLength(VideoUtil.getVideoDuration(view.getVideoPath()));
        // The key is built by the same time + game id concatenation as buildVideo, so this finds
        // the record made with the collection.
        Video video = RealmManager.getInstance().findVideo(view.getRealm(), game.getId(), view.getClientCreatedTime() + game.getId());
        if (video != null) {
            request.setTaggedUserIds(video.getTaggedUserIds());
        }
        Realm realm = RealmManager.getInstance().openRealm();
        if (video != null) {
            video.setFileId(fileId);
            RealmManager.getInstance().saveVideo(realm, video);
        }
        realm.close();
        // The post runs on the io scheduler, and its results are handled on the main thread, where
        // they update the view.
        ApiClient.getInstance().postVideo(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VideoResponseInfo>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(R.string.s_failed, false);
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(VideoResponseInfo videoResponseInfo) {

                        handleResponse(videoResponseInfo);
                    }

                    // Saves the server id onto the local record, when it was found, before telling
                    // the view the upload succeeded.
                    public void handleResponse(VideoResponseInfo response) {
                        if (video != null) {
                            video.setId(response.getResult().getId());
                            RealmManager.getInstance().saveVideo(view.getRealm(), video);
                        }
                        view.hideLoading();
                        view.onUploadSuccess(response.getResult().getId());
                    }
                });
    }

    public Game findGame() {
        return RealmManager.getInstance().findObject(view.getRealm()
                , Game.class, "id", view.getFileName());
    }
}

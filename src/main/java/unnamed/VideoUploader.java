/*
 * Publishes a recorded video to the server in up to three steps. submitVideo loads the video's
 * game from Realm and, when the video has no file id yet, uploads the local file and saves the
 * returned key as the file id. postVideo2 then posts the video metadata. On success,
 * updateVideoTag sends the tagged event and users, and the server media id is saved and passed to
 * the callback. Realm instances are opened and closed around each database step because the
 * network callbacks run later.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.UpdateVideoTagResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.VideoResponseInfo;
import com.ixbetia.eaglesoccer.network.request.PostVideoRequest;
import com.ixbetia.eaglesoccer.network.request.UpdateVideoTagRequest;

import io.realm.Realm;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoUploader {
    private static VideoUploader instance;
    private String logTag = VideoUploader.class.getSimpleName();

    private VideoUploader() {}

    public static VideoUploader getInstance() {
        if (instance == null) {
            instance = new VideoUploader();
        }
        return instance;
    }

    /**
     * onSuccess receives the server media id; onFailure carries no detail.
     */
    public interface VideoCallback {

        void onSuccess(String mediaId);

        void onFailure();
    }

    public void submitVideo(Video video, VideoCallback callback) {
        Realm realm = RealmManager.getInstance().getRealm();
        Game game = (Game) RealmManager
                .getInstance()
                .findFirst(realm, Game.class, "id", video.getGameId());

        // When no game matches the video's game id, or no local video path is found, nothing is
        // sent and neither callback is invoked.
        if (game != null) {
            // The detached copy stays usable inside the callbacks after the realm is closed at the
            // end of this method.
            Game copiedGame = realm.copyFromRealm(game);

            AppLogger.logDebugIfVerbose(logTag, video.getPrimaryKey() + " = key, "
                    + video.getVideoUrl() + " = video url, postVideo() fileId = " + video.getFileId());
            // A stored file id is the key saved by an earlier upload, so only the metadata post is
            // made.
            if (!TextUtils.isEmpty(video.getFileId())) {
                postVideo2(copiedGame, video, video.getFileId(), callback);
            } else {
                String videoPath = BitmapSaver2.getVideoPath(video.getClientCreatedTime());
                if (videoPath != null) {
                    String[] split = videoPath.split("/");
                    // The last path segment becomes the upload name, e.g. "/a/b/clip.mp4" gives
                    // "clip.mp4".
                    FileUploader.upload(split[split.length - 1], videoPath, new WorkflowErrorListener() {
                        @Override
                        public void onResult(String key, String eTag) {
                            AppLogger.logDebugIfVerbose(logTag, "postVideo() upload success videoPath = " + videoPath);
                            // The outer realm may already be closed when this runs, so a fresh one
                            // is opened and closed here. Saving the file id first lets a later
                            // submit skip the upload.
                            Realm realm2 = RealmManager.getInstance().getRealm();
                            video.setFileId(key);
                            RealmManager.getInstance().saveVideo(realm2, video);
                            realm2.close();
                            postVideo2(copiedGame, video, key, callback);
                        }

                        @Override
                        public void onError(Exception error) {
                            callback.onFailure();
                        }
                    });
                }
            }
        }
        realm.close();
    }

    private void postVideo2(Game game, Video video, String key, VideoUploader.VideoCallback callback) {
        PostVideoRequest postVideoRequest = new PostVideoRequest();

        String videoPath = BitmapSaver2.getVideoPath(video.getClientCreatedTime());
        postVideoRequest.setGameId(game.getId());

        if (game.getTeam() != null) {
            postVideoRequest.setTeamId(game.getTeam().getId());
        }

        // The size is always sent as 1280 by 720, whatever the file; the length comes from the
        // local file path, looked up again from the client creation time.
        postVideoRequest.setHeight(720);
        postVideoRequest.setWidth(1280);
        postVideoRequest.setFileId(key);
        postVideoRequest.setIsCollection(video.isCollection());
        postVideoRequest.setCollectionType(video.getCollectionType());
        postVideoRequest.setClientCreatedTime(video.getClientCreatedTime());
        postVideoRequest.setDevice(DeviceInfo2.getDeviceModel());
        postVideoRequest.setDeviceId(DeviceInfo2.getDeviceId(ZeppApplication.getAppContext()));
        postVideoRequest.setPlayingTime(video.getPlayingTime());
        postVideoRequest.setLength(VideoUtil.getVideoDuration(videoPath));

        postVideoRequest.setTaggedUserIds(video.getTaggedUserIds());
        // The request runs on the io scheduler, and its result, including the callback calls, is
        // delivered on the main thread.
        ApiClient.getInstance().postVideo(postVideoRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<VideoResponseInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        // Any request error reaches the caller as onFailure; a stored file id
                        // remains, so another submit goes straight to this post.
                        callback.onFailure();
                    }

                    @Override
                    public void onNext(VideoResponseInfo videoResponseInfo) {
                        handleResponse(videoResponseInfo);
                    }

                    public void handleResponse(VideoResponseInfo videoResponseInfo) {
                        // The tag update is started without waiting for it; its outcome is only
                        // logged and never reaches the callback.
                        updateVideoTag(videoResponseInfo.getResult().getId(), video);
                        Realm realm1 = RealmManager.getInstance().getRealm();
                        // The server id is stored on the video before onSuccess fires, so the
                        // callback sees it already saved.
                        video.setId(videoResponseInfo.getResult().getId());
                        RealmManager.getInstance().saveVideo(realm1, video);

                        callback.onSuccess(videoResponseInfo.getResult().getId());
                        realm1.close();
                    }
                });
    }

    /**
     * Sends, for the given media id, the video's tagged event id and its tagged users converted to
     * plain strings.
     */
    public void updateVideoTag(String mediaId, Video video) {
        final UpdateVideoTagRequest request = new UpdateVideoTagRequest();
        request.setMediaId(mediaId);
        request.setTaggedEventId(video.getTaggedEventId());
        request.setTaggedUserIds(RealmListConverter.toStringList(video.getTaggedUserIds()));
        ApiClient.getInstance().updateVideoTag(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpdateVideoTagResponseInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebugIfVerbose(logTag, "video Tag error");
                    }

                    @Override
                    public void onNext(UpdateVideoTagResponseInfo response) {
                        handleResponse(response);
                    }

                    public void handleResponse(UpdateVideoTagResponseInfo response) {
                        AppLogger.logDebugIfVerbose(logTag, "video Tag success");
                    }
                });
    }
}

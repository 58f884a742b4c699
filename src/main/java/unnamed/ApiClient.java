/*
 * Front door for the app's server traffic. Most methods pass their arguments, or a request object
 * built from them, straight to the SoccerApi Retrofit service, which getService takes from
 * RetrofitManager or builds on first use. Answers nobody reads are sent right away, either by
 * subscribing here or through ApiCall.enqueue. File uploads use a separate OkHttp client made on
 * demand: they post multipart data to the region's upload URL, save a cloud file record for the
 * returned URL, and report its id and URL to a WorkflowErrorListener. The shared instance lives
 * until release clears it.
 */
package unnamed;

import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.GameHistoryEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.GameResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.GameVideoResponse;
import com.ixbetia.eaglesoccer.database.entity.remote.LoginResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.LoginUserResponse;
import com.ixbetia.eaglesoccer.database.entity.remote.SensorsInfoObject;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamListEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamProfileEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.UpdateVideoTagResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.UserResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.VideoResponseInfo;
import com.ixbetia.eaglesoccer.network.request.AddSoccerSensorRequest;
import com.ixbetia.eaglesoccer.network.request.CreatePracticeRequest;
import com.ixbetia.eaglesoccer.network.request.DeleteVideoRequest;
import com.ixbetia.eaglesoccer.network.request.EditPlayerRequest;
import com.ixbetia.eaglesoccer.network.request.FetchGameHistoryRequest;
import com.ixbetia.eaglesoccer.network.request.FetchGameReportRequest;
import com.ixbetia.eaglesoccer.network.request.FetchTeamListRequest;
import com.ixbetia.eaglesoccer.network.request.FetchTeamProfileRequest;
import com.ixbetia.eaglesoccer.network.request.FetchUserProfileRequest;
import com.ixbetia.eaglesoccer.network.request.LoginRequest;
import com.ixbetia.eaglesoccer.network.request.PostVideoRequest;
import com.ixbetia.eaglesoccer.network.request.SensorErrorLogRequest;
import com.ixbetia.eaglesoccer.network.request.SensorRamInfoRequest;
import com.ixbetia.eaglesoccer.network.request.SocccerCreateSubserRequest;
import com.ixbetia.eaglesoccer.network.request.UpdatePropertyRequest;
import com.ixbetia.eaglesoccer.network.request.UpdateSoccerGameReportHeatMapRequest;
import com.ixbetia.eaglesoccer.network.request.UpdateSoccerGameRequest;
import com.ixbetia.eaglesoccer.network.request.UpdateTeamPorpertiesRequest;
import com.ixbetia.eaglesoccer.network.request.UpdateVideoTagRequest;
import com.ixbetia.eaglesoccer.network.request.UploadSoccerGameReportRequest;
import com.ixbetia.eaglesoccer.network.request.UserVideosRequest;
import com.ixbetia.eaglesoccer.network.response.PlayerProfileEntity;
import com.ixbetia.eaglesoccer.network.response.SimpleResponse;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's calls to its REST server, each mapped onto a SoccerApi endpoint, plus the file
 * uploads of the China region.
 * <p>
 * The Observables come straight from Retrofit: nothing is sent until they are subscribed to, they
 * run on the io scheduler, and callers pick the thread they observe on. The few calls whose answer
 * nobody reads (sensor reports, sensor removal) are sent at once.
 */
public class ApiClient {

    private static final String TAG = ApiClient.class.getSimpleName();

    /**
     * The clientType that login requests carry: this Android app.
     */
    private static final int CLIENT_TYPE = 1;

    /**
     * Created by getInstance under the class lock; release can set it back to null.
     */
    private static ApiClient instance;

    /**
     * Made on the first upload.
     */
    private OkHttpClient uploadClient;

    /**
     * Synchronized on the class, the same lock release takes, so the null check and the assignment
     * cannot interleave with release resetting the field.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * The REST service. The app builds it at start; it is built here if a caller comes first.
     */
    public static SoccerApi getService() {
        // The service is asked for on every call rather than cached here, so a service that
        // RetrofitManager rebuilds is picked up.
        SoccerApi service = RetrofitManager.getInstance().getApiService();
        if (service == null) {
            // Built against the current region's server URL, then read back from the manager
            // rather than taken from initServices.
            RetrofitManager.getInstance().initServices(SoccerApi.class, RegionConfig.getServerUrl());
            service = RetrofitManager.getInstance().getApiService();
        }
        return service;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private ApiClient() {
    }

    /**
     * Frees the upload client's idle connections and threads, and drops the shared instance: the
     * next getInstance() makes a new one.
     */
    public void release() {
        // The field is cleared only if it still points to this instance, so releasing an older
        // instance leaves a newer one in place.
        synchronized (ApiClient.class) {
            if (instance == this) {
                instance = null;
            }
        }
        if (uploadClient != null) {
            // Shutting down the dispatcher's executor stops it from running further asynchronous
            // calls; evictAll closes the pooled connections that are idle.
            uploadClient.dispatcher().executorService().shutdown();
            uploadClient.connectionPool().evictAll();
        }
    }

    //<editor-fold desc="Account">
    public Observable<LoginResponseInfo> loginWithWechat(String code) {
        // The code goes in LoginRequest's second argument with the first left null;
        // loginWithFacebook does the reverse with its token.
        return getService().loginWithWechat(new LoginRequest(null, code, CLIENT_TYPE));
    }

    public Observable<LoginResponseInfo> loginWithFacebook(String accessToken) {
        return getService().loginWithFacebook(new LoginRequest(accessToken, null, CLIENT_TYPE));
    }

    public Observable<LoginResponseInfo> loginWithAmazfitToken(String accessToken, String refreshToken) {
        // Unlike the other logins, the two tokens are passed as separate arguments and no client
        // type is sent.
        return getService().loginWithHuami(accessToken, refreshToken);
    }

    /**
     * Logs in with the account kind of the region: the phone number in the China region, the email
     * elsewhere. When that one is empty, the other is used.
     */
    public Observable<LoginUserResponse> login(String phoneNumber, String password, String email) {
        // In the China region a non-empty phone number picks phone login even when an email is
        // also given, and an empty one falls to email. Elsewhere phone login is picked only when
        // the email is empty, so an empty phone number and an empty email together still go by
        // phone.
        boolean byPhone = LocaleUtils.isChinaRegion()
                ? !TextUtils.isEmpty(phoneNumber) : TextUtils.isEmpty(email);
        if (byPhone) {
            return getService().loginWithMobile(phoneNumber, password);
        }
        return getService().loginWithEmail(email, password);
    }

    /**
     * Sets a new password with the SMS access code sent to the phone.
     */
    public Observable<Object> resetPassword(String phoneNumber, String accessCode, String newPassword) {
        return getService().resetPasswordBySms(phoneNumber, accessCode, newPassword);
    }

    public Observable<Object> changePassword(String currentPassword, String newPassword) {
        return getService().changePassword(currentPassword, newPassword);
    }

    /**
     * The user's feedback and how to reach them, sent as coming from this app.
     */
    public Observable<Object> sendFeedback(String content, String contactInfo) {
        // uploadFile sends the same "soccer" value as its appName part.
        return getService().sendFeedback(content, contactInfo, "soccer");
    }

    /**
     * Binds the phone number, proven by the SMS access code, to the signed-in user.
     */
    public Observable<Object> bindPhone(String phoneNumber, String accessCode) {
        return getService().updatePhoneNumber(phoneNumber, accessCode);
    }

    /**
     * Same request as bindPhone: the server accepts the number only with the right code.
     */
    public Observable<Object> validateCode(String phoneNumber, String accessCode) {
        return getService().updatePhoneNumber(phoneNumber, accessCode);
    }

    /**
     * Sets the signed-in user's email; the server mails a confirmation link to it.
     */
    public Observable<Object> requestEmailBind(String email) {
        return getService().updateEmail(email);
    }

    /**
     * Same request as requestEmailBind, so the confirmation mail goes out again.
     */
    public Observable<Object> resendEmailCode(String email) {
        return getService().updateEmail(email);
    }

    public Observable<Object> saveAvatar(String avatarFileId) {
        return getService().updateAvatar(avatarFileId);
    }

    /**
     * Sends the map's entries (name, height, weight) as the JSON body.
     */
    public Observable<LoginUserResponse> updateProfile(HashMap<String, String> params) {
        return getService().completeProfile(params);
    }

    public Observable<UserResponseInfo> updateProperty(UpdatePropertyRequest request) {
        return getService().updateUserProperties(request);
    }

    public Observable<PlayerProfileEntity> fetchUserProfile(FetchUserProfileRequest request) {
        return getService().fetchUserProfile(request);
    }
    //</editor-fold>

    //<editor-fold desc="Teams and members">
    public Observable<TeamListEntity> fetchTeamList(FetchTeamListRequest request) {
        return getService().fetchTeamList(request);
    }

    public Observable<TeamProfileEntity> fetchTeamProfile(FetchTeamProfileRequest request) {
        return getService().fetchTeamProfile(request);
    }

    public Observable<TeamResponseInfo> createTeam(UpdateTeamPorpertiesRequest request) {
        return getService().createTeam(request);
    }

    public Observable<TeamResponseInfo> updateTeam(UpdateTeamPorpertiesRequest request) {
        return getService().updateTeam(request);
    }

    public Observable<Object> deleteTeam(String teamId) {
        return getService().deleteTeam(teamId);
    }

    /**
     * Joins the team of an invitation link. The timestamp is the link's decimal string; one that
     * is not a number fails without a request.
     */
    public Observable<SimpleResponse> acceptTeamInvitation(String teamId, String timestamp, String token) {
        // For example, "12345" parses to 12345L, while "12e3" or an empty string throws
        // NumberFormatException, which reaches the subscriber as onError.
        long time;
        try {
            time = Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            return Observable.error(e);
        }
        return getService().joinTeam(teamId, time, token);
    }

    public Observable<Object> createSubuser(SocccerCreateSubserRequest request) {
        return getService().createSubuser(request);
    }

    /**
     * Updates the member the request's userId names.
     */
    public Observable<Object> updateSubuser(SocccerCreateSubserRequest request) {
        // Uses the same endpoint as createSubserver; only what the request carries differs.
        return getService().updateUserProfile(request);
    }

    /**
     * Assigns a sensor pair to the member the request's userId names: the same update as
     * updateSubuser.
     */
    public Observable<Object> createSubserver(SocccerCreateSubserRequest request) {
        return getService().updateUserProfile(request);
    }

    /**
     * Removes the member from the team.
     */
    public Observable<Object> editPlayer(EditPlayerRequest request) {
        return getService().deleteTeamMember(request);
    }

    /**
     * Lets a member claim the account made for them: by email when one is given, otherwise by SMS.
     */
    public Observable<Object> claimSubuser(String email, String phoneNumber, String userId, String teamId) {
        // An empty string is treated like null here, so an empty email falls through to the SMS
        // request.
        if (!TextUtils.isEmpty(email)) {
            return getService().sendSubuserEmail(email, userId, teamId);
        }
        return getService().sendSubuserSms(phoneNumber, userId, teamId);
    }
    //</editor-fold>

    //<editor-fold desc="Sensors">
    public Observable<SensorsInfoObject> addSoccerSensor(AddSoccerSensorRequest request) {
        return getService().addSensor(request);
    }

    /**
     * Adds the sensors of the box with this QR code and answers them.
     */
    public Observable<SensorsInfoObject> fetchSensor(String boxQrCode) {
        return getService().addSensorsByQrCode(boxQrCode);
    }

    public Observable<SensorsInfoObject> fetchSensors() {
        return getService().fetchSensors();
    }

    /**
     * Uses the same endpoint as fetchSensors.
     */
    public Observable<SensorsInfoObject> getSensorsInfo() {
        return getService().fetchSensors();
    }

    /**
     * Removes the sensor pair on the server; sent at once, a failure is only logged.
     */
    public void deleteSensor(SensorInfo sensorInfo) {
        final String pairId = sensorInfo.getPairId();
        // Subscribing here is what sends the request. The subscription is not kept, so it cannot
        // be cancelled, and onNext and onCompleted are empty because the answer is not used.
        getService().removeSensors(pairId).subscribe(new Subscriber<SimpleResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.logDebugIfVerbose(TAG, "removeSensors " + pairId + " failed: " + e);
            }

            @Override
            public void onNext(SimpleResponse simpleResponse) {
            }
        });
    }

    /**
     * Sent at once; a failure is only logged.
     */
    public void sendSensorRamInfo(SensorRamInfoRequest request) {
        // postSensorInfo returns an ApiCall, whose enqueue logs a non-success code or a failure
        // only when logging is verbose.
        getService().postSensorInfo(request).enqueue();
    }

    /**
     * Sent at once; a failure is only logged.
     */
    public void sendSensorErrorLog(SensorErrorLogRequest request) {
        getService().postSensorError(request).enqueue();
    }
    //</editor-fold>

    //<editor-fold desc="Games">
    public Observable<GameResponseInfo> getGameInfo(String gameId) {
        return getService().fetchGameInfo(gameId);
    }

    public Observable<GameResponseInfo> fetchGame(String gameId) {
        // Uses the same endpoint as getGameInfo.
        return getService().fetchGameInfo(gameId);
    }

    /**
     * Joins a quick game by its code, or by its id when the code is null.
     */
    public Observable<GameResponseInfo> getGame(String gameCode, String gameId) {
        return getService().joinQuickGame(gameCode, gameId);
    }

    public Observable<GameResponseInfo> updateSoccerGame(UpdateSoccerGameRequest request) {
        return getService().updateGame(request);
    }

    public Observable<Object> deleteGame(String gameId) {
        return getService().deleteGame(gameId);
    }

    public Observable<GameHistoryEntity> fetchGameHistory(FetchGameHistoryRequest request) {
        return getService().fetchGameHistory(request);
    }

    public Observable<GameReportEntity> fetchGameReport(FetchGameReportRequest request) {
        return getService().fetchGameReport(request);
    }

    public Observable<GameReportEntity> getGameReport(FetchGameReportRequest request) {
        // Uses the same endpoint as fetchGameReport.
        return getService().fetchGameReport(request);
    }

    public Observable<Object> updateGameReportHeatMap(UpdateSoccerGameReportHeatMapRequest request) {
        return getService().updateGameHeatMap(request);
    }

    /**
     * Uploads a finished game's report.
     */
    public Observable<Object> send(UploadSoccerGameReportRequest request) {
        // Which send overload runs is chosen at compile time from the request type: a report
        // upload, a practice creation, a game update (the same as updateSoccerGame) or, further
        // down, a video deletion.
        return getService().uploadGameReport(request);
    }

    /**
     * Creates the practice game on the server.
     */
    public Observable<GameResponseInfo> send(CreatePracticeRequest request) {
        return getService().createPracticeGame(request);
    }

    public Observable<GameResponseInfo> send(UpdateSoccerGameRequest request) {
        return getService().updateGame(request);
    }
    //</editor-fold>

    //<editor-fold desc="Videos">
    public Observable<VideoResponseInfo> postVideo(PostVideoRequest request) {
        return getService().postVideo(request);
    }

    public Observable<UpdateVideoTagResponseInfo> updateVideoTag(UpdateVideoTagRequest request) {
        return getService().updateVideoTag(request);
    }

    /**
     * Deletes the video on the server.
     */
    public Observable<Object> send(DeleteVideoRequest request) {
        return getService().deleteVideo(request);
    }

    public Observable<GameVideoResponse> fetchGameVideos(FetchGameReportRequest request) {
        return getService().fetchGameVideos(request);
    }

    /**
     * The collection videos of a user, in one team or, for a null team id, in all.
     */
    public Observable<GameVideoResponse> fetchGameVideos(String userId, String teamId) {
        // Wraps the two ids in a UserVideosRequest and calls the collection endpoint, not the game
        // endpoint the other overload uses.
        return getService().fetchCollectionVideos(new UserVideosRequest(userId, teamId));
    }

    /**
     * Uploads the file of the video with this primary key, when it has none yet, and registers the
     * video with the server (VideoUploader). With skipUploaded, a video that already has a server
     * id succeeds without a request. An unknown key fails.
     */
    public void uploadVideoFile(String primaryKey, boolean skipUploaded, final TransferCallback callback) {
        // Realm instances belong to the thread that opens them, so this runs on the calling
        // thread, and that thread must be one Realm may be used on.
        Realm realm = RealmManager.getInstance().openRealm();
        // The video is looked up by its "primaryKey" field; the result is null when no video has
        // that key.
        Video stored = RealmManager.getInstance().findFirst(realm, Video.class, "primaryKey", primaryKey);
        // A detached copy, since the realm is closed before the upload ends.
        Video video = stored == null ? null : realm.copyFromRealm(stored);
        // Closed before any callback, so the callbacks and the uploader work only on the detached
        // copy.
        realm.close();
        if (video == null) {
            callback.onFail();
            return;
        }
        // A non-empty server id means the video is already registered. With id "abc" and
        // skipUploaded true the callback succeeds at once; with skipUploaded false the video is
        // submitted again.
        if (skipUploaded && !TextUtils.isEmpty(video.getId())) {
            callback.onSuccess();
            return;
        }
        // The media id the uploader reports is dropped, because TransferCallback only hears
        // success or failure.
        VideoUploader.getInstance().submitVideo(video, new VideoUploader.VideoCallback() {
            @Override
            public void onSuccess(String mediaId) {
                callback.onSuccess();
            }

            @Override
            public void onFailure() {
                callback.onFail();
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="File uploads (China region)">
    /**
     * Uploads the file in the background and reports on the main thread: onResult(file id, url).
     */
    public void uploadVideo(final String id, final String localPath, final WorkflowErrorListener listener) {
        // fromCallable holds back the blocking upload until the subscription below, which is made
        // at once and not kept.
        Observable.fromCallable(new Callable<AVFile>() {
            @Override
            public AVFile call() throws Exception {
                return uploadFile(id, localPath);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AVFile>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            // Throwables that are not Exceptions, such as Errors, are wrapped
                            // because the listener takes an Exception.
                            listener.onError(e instanceof Exception ? (Exception) e : new Exception(e));
                        }
                    }

                    @Override
                    public void onNext(AVFile avFile) {
                        if (listener != null) {
                            // Object id first, then the URL, the same order uploadAvatar uses.
                            listener.onResult(avFile.getObjectId(), avFile.getUrl());
                        }
                    }
                });
    }

    /**
     * Uploads the file on the calling thread, which must not be the main thread, and reports
     * there: onResult(file id, url).
     */
    public void uploadAvatar(String id, String localPath, WorkflowErrorListener listener) {
        // The network request and the record save both block this thread. The listener may be
        // null, and the upload still happens.
        AVFile avFile;
        try {
            avFile = uploadFile(id, localPath);
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(e);
            }
            return;
        }
        if (listener != null) {
            listener.onResult(avFile.getObjectId(), avFile.getUrl());
        }
    }

    /**
     * POSTs the file as multipart form data (file, appName) to RegionConfig.getUploadUrl() +
     * "/video" for an mp4, "/avatar" for a jpg or png; the answer's "url" is saved as a cloud file
     * record, whose object id is the file id.
     */
    private AVFile uploadFile(String id, String localPath) throws IOException, JSONException, AVException {
        // Lower-cased only for the suffix tests, while the original path is used to open the file.
        // For example, "clip.MP4" is sent as a video, "photo.PNG" as an avatar with image/png, and
        // "a.gif" throws before any request.
        String path = localPath.toLowerCase();
        String kind;
        String mediaType;
        if (path.endsWith("mp4")) {
            kind = "video";
            mediaType = "video/mp4";
        } else if (path.endsWith("jpg") || path.endsWith("png")) {
            kind = "avatar";
            mediaType = path.endsWith("jpg") ? "image/jpg" : "image/png";
        } else {
            throw new IOException("Not a video or an image! Failed to upload " + localPath);
        }

        // The file is read only when the body is written during the request, so a missing file
        // makes execute fail.
        RequestBody file = RequestBody.create(MediaType.parse(mediaType), new File(localPath));
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", id, file)
                .addFormDataPart("appName", "soccer")
                .build();
        Request request = new Request.Builder().url(RegionConfig.getUploadUrl() + "/" + kind)
                .post(body).build();
        // execute is synchronous and blocks the calling thread, which is why uploadVideo moves
        // this work to the io scheduler.
        Response response = getUploadClient().newCall(request).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Upload answered " + response.code() + ". Failed to upload " + localPath);
            }
            // A body that is not JSON, or has no "url", throws JSONException out of this method.
            String url = new JSONObject(response.body().string()).getString("url");
            AVFile avFile = new AVFile(id, url, new HashMap<String, Object>());
            // save blocks until the record is stored and gives it the object id the callers read;
            // it throws AVException when it fails.
            avFile.save();
            return avFile;
        } finally {
            // Closed in finally so the connection is released whether or not the body was read.
            response.close();
        }
    }

    /**
     * Synchronized on the instance so that concurrent first uploads build only one client;
     * DefaultInterceptor then sees every upload request.
     */
    private synchronized OkHttpClient getUploadClient() {
        if (uploadClient == null) {
            uploadClient = new OkHttpClient.Builder().addInterceptor(new DefaultInterceptor()).build();
        }
        return uploadClient;
    }
    //</editor-fold>
}

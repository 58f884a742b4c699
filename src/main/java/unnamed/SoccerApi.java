/*
 * Declares the app's server endpoints as a Retrofit interface, each bound to a POST path built by
 * prefixing `BASE_PATH` onto an action name. Parameters travel in one of two ways:
 * `@FormUrlEncoded` methods send named `@Field` values, while the others send one `@Body` object
 * through the client's converter. Most methods return an RxJava `Observable` that emits the parsed
 * response. Four methods instead return the project's `ApiCall` type, so the client that builds
 * this interface must be able to produce both return types. Responses declared as `Object` or
 * `Void` carry no modelled body.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.remote.GameHistoryEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.GameResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.GameVideoResponse;
import com.ixbetia.eaglesoccer.database.entity.remote.LoginResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.LoginUserResponse;
import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGameResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.SensorsInfoObject;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamListEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamProfileEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.UpdateVideoTagResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.UserExistResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.UserResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.VideoResponseInfo;
import com.ixbetia.eaglesoccer.network.request.AddSoccerSensorRequest;
import com.ixbetia.eaglesoccer.network.request.CreatePracticeRequest;
import com.ixbetia.eaglesoccer.network.request.CreateQuickGameRequest;
import com.ixbetia.eaglesoccer.network.request.CreateSoccerTeamGameRequest;
import com.ixbetia.eaglesoccer.network.request.DeleteVideoRequest;
import com.ixbetia.eaglesoccer.network.request.EditPlayerRequest;
import com.ixbetia.eaglesoccer.network.request.FetchGameHistoryRequest;
import com.ixbetia.eaglesoccer.network.request.FetchGameReportRequest;
import com.ixbetia.eaglesoccer.network.request.FetchTeamListRequest;
import com.ixbetia.eaglesoccer.network.request.FetchTeamProfileRequest;
import com.ixbetia.eaglesoccer.network.request.FetchUserProfileRequest;
import com.ixbetia.eaglesoccer.network.request.LoginRequest;
import com.ixbetia.eaglesoccer.network.request.PostVideoRequest;
import com.ixbetia.eaglesoccer.network.request.PublishSoccerGameRequest;
import com.ixbetia.eaglesoccer.network.request.QuickGamePublishResponse;
import com.ixbetia.eaglesoccer.network.request.RecommendedSoccerGameRequest;
import com.ixbetia.eaglesoccer.network.request.RegisterRequest;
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
import com.ixbetia.eaglesoccer.network.response.SoccerInviteToTeamResponse;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Every path is a compile-time constant concatenation, which is what lets the constants appear as
 * annotation values in the methods below.
 */
public interface SoccerApi {

    /**
     * The prefix has no leading slash, so Retrofit resolves each path relative to the client's
     * base URL rather than from the host root.
     */
    String BASE_PATH = "api";

    String POST_SENSOR_INFO_PATH = BASE_PATH + "/postSoccerSensorInfo";

    /**
     * The same path backs both `postVideoAsync` and `postVideo`; the two methods differ only in
     * return type.
     */
    String POST_VIDEO_PATH = BASE_PATH + "/postSoccerVideo";

    String FETCH_USER_PROFILE_PATH = BASE_PATH + "/soccerUserProfile";

    String FETCH_TEAM_LIST_PATH = BASE_PATH + "/soccerUserTeams";

    String FETCH_TEAM_PROFILE_PATH = BASE_PATH + "/soccerTeamProfile";

    String FETCH_TEAM_GAMES_PATH = BASE_PATH + "/soccerGamesHistory";

    /**
     * Game reports and game videos are fetched with the same `FetchGameReportRequest` body but at
     * different paths.
     */
    String FETCH_GAME_REPORT_PATH = BASE_PATH + "/soccerGameReport";

    String FETCH_GAME_VIDEOS_PATH = BASE_PATH + "/soccerGameVideos";

    /**
     * Timeline and full report uploads share `UploadSoccerGameReportRequest`; only the path
     * decides which one the server treats the body as.
     */
    String UPLOAD_GAME_TIMELINE = BASE_PATH + "/uploadSoccerGameTimeline";

    String UPDATE_GAME_HEAT_MAP_PATH = BASE_PATH + "/soccerUpdateGameReportHeatMap";

    String UPDATE_REPORT_PATH = BASE_PATH + "/uploadSoccerGameReport";

    String FETCH_GAME_INFO_PATH = BASE_PATH + "/soccerGameInfo";

    String UPDATE_VIDEO_TAG_PATH = BASE_PATH + "/updateSoccerVideoTag";

    String CREATE_QUICK_GAME_PATH = BASE_PATH + "/createSoccerQuickGame";

    String JOIN_GAME_PATH  = BASE_PATH + "/joinSoccerQuickGame";

    String FETCH_RECOMMENDED_SOCCER_GAMES = BASE_PATH + "/recommendedSoccerGames";

    String DELETE_VIDEO = BASE_PATH + "/deleteSoccerVideo";

    String PUBLISH_QUICK_GAME = BASE_PATH + "/publishSoccerQuickGame";

    String TEAM_DELETE_MEMBER = BASE_PATH + "/teamDeleteMember";

    String UPDATE_GAME = BASE_PATH + "/updateSoccerGame";

    String CREATE_PRACTICE = BASE_PATH + "/createSoccerPracticeGame";

    String CREATE_TEAM_GAME = BASE_PATH + "/createSoccerTeamGame";

    String DEPUBLISH_QUICK_GAME = BASE_PATH + "/depublishSoccerQuickGame";
    
    String DELETE_GAME = BASE_PATH + "/deleteSoccerGame";

    String ADD_SENSOR = BASE_PATH + "/addSoccerSensor";

    String UPDATE_SOCCER_SENSOR = BASE_PATH + "/updateSoccerSensor";

    String GET_SENSORS = BASE_PATH + "/getSoccerSensors";

    String REMOVE_SENSOR = BASE_PATH + "/removeSoccerSensors";

    String CREATE_TEAM = BASE_PATH + "/soccerCreateTeam";

    String COMPLETE_PROFILE = BASE_PATH + "/completeProfile";

    String TEAM_JOIN = BASE_PATH + "/soccerTeamJoin";

    String INVITE_TO_TEAM = BASE_PATH + "/soccerInviteToTeam";

    String UPDATE_PHONE_NUMBER = BASE_PATH + "/soccerUserUpdatePhoneNumber";

    String REGISTER_WITH_EMAIL = BASE_PATH + "/registerWithEmail";

    String VERIFY_SIGNUP_ACCESS_CODE = BASE_PATH + "/signupVerifyAccessCode";

    String TEAM_QUIT = BASE_PATH + "/teamQuit";

    /**
     * Collection videos come back as `GameVideoResponse`, the same response type as per-game
     * videos.
     */
    String FETCH_COLLECTION_VIDEOS = BASE_PATH + "/soccerUserCollectionVideos";

    String SOCCER_CREATE_SUBUSER = BASE_PATH + "/soccerCreateSubuser";

    String SEND_SUBUSER_SMS = BASE_PATH + "/sendSubuserNotifySms";

    String SEND_SUBUSER_EMAIL = BASE_PATH + "/sendSubuserNotifyEmail";

    String SOCCER_UPDATE_USER_PROFILE = BASE_PATH + "/soccerUpdateUserProfile";

    String UPDATE_AVATAR = BASE_PATH + "/userUpdateAvatar";

    String TEAM_UPDATE_PROPERTIES = BASE_PATH + "/teamUpdateProperties";

    String SEND_FEEDBACK = BASE_PATH + "/sendFeedback";

    String UPDATE_USER_PROPERTIES = BASE_PATH + "/userUpdateProperties";

    String UPDATE_USER_EMAIL = BASE_PATH + "/soccerUserUpdateEmail";

    String TEAM_DELETE_TEAM = BASE_PATH + "/teamDeleteTeam";

    String CHANGE_PASSWORD = BASE_PATH + "/changePassword";

    String SOCCER_SEND_RESET_PASSWORD_EMAIL = BASE_PATH + "/soccerSendResetPasswordEmail";

    String RESET_PASSWORD_BY_SMS_CODE = BASE_PATH + "/resetPasswordBySmsCode";

    String POST_SENSOR_ERROR = BASE_PATH + "/postSoccerSensorError";

    String LOGIN_WITH_EMAIL = BASE_PATH + "/loginWithEmail";

    String LOGIN_WITH_MOBILE_PHONE = BASE_PATH + "/loginWithMobilePhone";

    String LOGIN_WITH_FACEBOOK = BASE_PATH + "/loginWithFacebookAccessToken";

    String LOGIN_WITH_HUAMI = BASE_PATH + "/loginWithHuamiAccessToken";

    String LOGIN_WITH_WECHAT = BASE_PATH + "/loginWithWechatCode";

    String IS_USER_EXISTS = BASE_PATH + "/isUserExists";

    /**
     * Used by `addSensorsByQrCode`, which returns the same `SensorsInfoObject` as `addSensor` and
     * `fetchSensors`.
     */
    String ADD_SOCCER_SENSOR_BY_BOX_QRCODE = BASE_PATH + "/addSoccerSensorsByBoxQRCode";

    /**
     * Form fields `phoneNumber` and `accessCode`; the `Object` return type means callers only
     * react to completion or error, not to a typed body.
     */
    @FormUrlEncoded
    @POST(UPDATE_PHONE_NUMBER)
    Observable<Object> updatePhoneNumber(@Field("phoneNumber") String phoneNumber,
            @Field("accessCode") String accessCode);

    /**
     * `ApiCall<Void>` returns a call handle instead of an `Observable`, and `Void` means no
     * response body is converted.
     */
    @POST(POST_SENSOR_INFO_PATH)
    ApiCall<Void> postSensorInfo(@Body SensorRamInfoRequest request);

    @POST(ADD_SOCCER_SENSOR_BY_BOX_QRCODE)
    @FormUrlEncoded
    Observable<SensorsInfoObject> addSensorsByQrCode(@Field("boxQRCode") String qrCode);

    /**
     * The SMS code is sent under the form name `accessCode`, the same field name
     * `updatePhoneNumber` uses, not under a name matching the parameter.
     */
    @FormUrlEncoded
    @POST(RESET_PASSWORD_BY_SMS_CODE)
    Observable<Object> resetPasswordBySms(@Field("phoneNumber") String phoneNumber,
            @Field("accessCode") String smsCode, @Field("newPassword") String password);

    @FormUrlEncoded
    @POST(SOCCER_SEND_RESET_PASSWORD_EMAIL)
    Observable<Object> sendResetPasswordEmail(@Field("email") String email);

    /**
     * The current and new passwords go as plain form fields in one request, so the server checks
     * the old one before replacing it.
     */
    @FormUrlEncoded
    @POST(CHANGE_PASSWORD)
    Observable<Object> changePassword(@Field("currentPassword") String currentPassword,
            @Field("newPassword") String newPassword);

    /**
     * Like `postSensorInfo`, this returns an `ApiCall` with no converted body, and its request
     * object is serialized through the converter as the body.
     */
    @POST(POST_SENSOR_ERROR)
    ApiCall<Void> postSensorError(@Body SensorErrorLogRequest request);

    /**
     * Call-handle variant of the video upload, so code outside Rx can run the same request.
     */
    @POST(POST_VIDEO_PATH)
    ApiCall<VideoResponseInfo> postVideoAsync(@Body PostVideoRequest request);

    @POST(POST_VIDEO_PATH)
    Observable<VideoResponseInfo> postVideo(@Body PostVideoRequest request);

    @POST(FETCH_TEAM_GAMES_PATH)
    Observable<GameHistoryEntity> fetchGameHistory(@Body FetchGameHistoryRequest request);

    @FormUrlEncoded
    @POST(TEAM_DELETE_TEAM)
    Observable<Object> deleteTeam(@Field("teamId") String teamId);

    /**
     * Email, user and team ids go together, so the notification is tied to one subuser within one
     * team.
     */
    @FormUrlEncoded
    @POST(SEND_SUBUSER_EMAIL)
    Observable<Object> sendSubuserEmail(@Field("email") String email, @Field("userId") String userId,
            @Field("teamId") String teamId);

    @FormUrlEncoded
    @POST(SEND_SUBUSER_SMS)
    Observable<Object> sendSubuserSms(@Field("phoneNumber") String phoneNumber,
                                       @Field("userId") String userId, @Field("teamId") String teamId);

    /**
     * Creating a subuser and updating a profile send the same request class; the path alone tells
     * the server which action to take.
     */
    @POST(SOCCER_CREATE_SUBUSER)
    Observable<Object> createSubuser(@Body SocccerCreateSubserRequest request);

    @POST(SOCCER_UPDATE_USER_PROFILE)
    Observable<Object> updateUserProfile(@Body SocccerCreateSubserRequest request);

    @FormUrlEncoded
    @POST(UPDATE_AVATAR)
    Observable<Object> updateAvatar(@Field("avatarFileId") String avatarFileId);

    @FormUrlEncoded
    @POST(UPDATE_USER_EMAIL)
    Observable<Object> updateEmail(@Field("email") String email);

    @FormUrlEncoded
    @POST(SEND_FEEDBACK)
    Observable<Object> sendFeedback(@Field("content") String content,
            @Field("contactInfo") String contactInfo, @Field("fromApp") String fromApp);

    /**
     * Team creation and `updateTeam` share `UpdateTeamPorpertiesRequest` and both return
     * `TeamResponseInfo`.
     */
    @POST(CREATE_TEAM)
    Observable<TeamResponseInfo> createTeam(@Body UpdateTeamPorpertiesRequest request);

    @POST(UPDATE_GAME_HEAT_MAP_PATH)
    Observable<Object> updateGameHeatMap(@Body UpdateSoccerGameReportHeatMapRequest request);

    /**
     * The `long` timestamp is form-encoded as its decimal string next to the `token`, so the
     * server can check both together for the join.
     */
    @FormUrlEncoded
    @POST(TEAM_JOIN)
    Observable<SimpleResponse> joinTeam(@Field("teamId") String teamId,
            @Field("timestamp") long timestamp, @Field("token") String token);

    @POST(TEAM_UPDATE_PROPERTIES)
    Observable<TeamResponseInfo> updateTeam(@Body UpdateTeamPorpertiesRequest request);

    @POST(UPDATE_USER_PROPERTIES)
    Observable<UserResponseInfo> updateUserProperties(@Body UpdatePropertyRequest request);

    @POST(FETCH_TEAM_LIST_PATH)
    Observable<TeamListEntity> fetchTeamList(@Body FetchTeamListRequest request);

    /**
     * A plain `HashMap` body lets the caller choose the keys; the converter serializes it as a
     * flat object of string pairs.
     */
    @POST(IS_USER_EXISTS)
    Observable<UserExistResponseInfo> checkUserExists(@Body HashMap<String, String> request);

    @POST(FETCH_GAME_VIDEOS_PATH)
    Observable<GameVideoResponse> fetchGameVideos(@Body FetchGameReportRequest request);

    @POST(FETCH_USER_PROFILE_PATH)
    Observable<PlayerProfileEntity> fetchUserProfile(@Body FetchUserProfileRequest request);

    @POST(FETCH_TEAM_PROFILE_PATH)
    Observable<TeamProfileEntity> fetchTeamProfile(@Body FetchTeamProfileRequest request);

    @POST(FETCH_GAME_REPORT_PATH)
    Observable<GameReportEntity> fetchGameReport(@Body FetchGameReportRequest request);

    @POST(FETCH_RECOMMENDED_SOCCER_GAMES)
    Observable<RecommendGameResponseInfo> fetchRecommendedGames(
            @Body RecommendedSoccerGameRequest request);

    /**
     * Takes only the game id as a form field, unlike the other game fetches, which send request
     * objects.
     */
    @POST(FETCH_GAME_INFO_PATH)
    @FormUrlEncoded
    Observable<GameResponseInfo> fetchGameInfo(@Field("gameId") String gameId);

    @POST(UPDATE_VIDEO_TAG_PATH)
    Observable<UpdateVideoTagResponseInfo> updateVideoTag(@Body UpdateVideoTagRequest request);

    @POST(UPDATE_REPORT_PATH)
    Observable<Object> uploadGameReport(@Body UploadSoccerGameReportRequest request);

    @POST(UPLOAD_GAME_TIMELINE)
    Observable<Object> uploadGameTimeline(@Body UploadSoccerGameReportRequest request);

    /**
     * Video deletion sends a request object, while `deleteGame` below sends just a `gameId` form
     * field.
     */
    @POST(DELETE_VIDEO)
    Observable<Object> deleteVideo(@Body DeleteVideoRequest request);

    @FormUrlEncoded
    @POST(DELETE_GAME)
    Observable<Object> deleteGame(@Field("gameId") String gameId);

    @POST(CREATE_QUICK_GAME_PATH)
    Observable<GameResponseInfo> createQuickGame(@Body CreateQuickGameRequest request);

    @POST(CREATE_PRACTICE)
    Observable<GameResponseInfo> createPracticeGame(@Body CreatePracticeRequest request);

    @POST(CREATE_TEAM_GAME)
    Observable<GameResponseInfo> createTeamGame(@Body CreateSoccerTeamGameRequest request);

    /**
     * Both `gameCode` and `gameId` are sent as form fields; Retrofit omits a field whose argument
     * is null.
     */
    @FormUrlEncoded
    @POST(JOIN_GAME_PATH)
    Observable<GameResponseInfo> joinQuickGame(@Field("gameCode") String gameCode,
            @Field("gameId") String gameId);

    /**
     * Publishing returns `QuickGamePublishResponse`, while `depublishQuickGame` returns an untyped
     * `Object` and takes only the game id.
     */
    @POST(PUBLISH_QUICK_GAME)
    Observable<QuickGamePublishResponse> publishQuickGame(@Body PublishSoccerGameRequest request);

    @FormUrlEncoded
    @POST(DEPUBLISH_QUICK_GAME)
    Observable<Object> depublishQuickGame(@Field("gameId") String gameId);

    @POST(TEAM_DELETE_MEMBER)
    Observable<Object> deleteTeamMember(@Body EditPlayerRequest request);

    @POST(UPDATE_GAME)
    Observable<GameResponseInfo> updateGame(@Body UpdateSoccerGameRequest request);

    @FormUrlEncoded
    @POST(INVITE_TO_TEAM)
    Observable<SoccerInviteToTeamResponse> inviteToTeam(@Field("teamId") String teamId);

    /**
     * The user and team scope of the query travels inside `UserVideosRequest`, not as separate
     * fields.
     */
    @POST(FETCH_COLLECTION_VIDEOS)
    Observable<GameVideoResponse> fetchCollectionVideos(@Body UserVideosRequest request);

    /**
     * Registration and the follow-up code check share `RegisterRequest` and `LoginUserResponse`,
     * so one request object can serve both steps.
     */
    @POST(REGISTER_WITH_EMAIL)
    Observable<LoginUserResponse> registerWithEmail(@Body RegisterRequest request);

    @POST(VERIFY_SIGNUP_ACCESS_CODE)
    Observable<LoginUserResponse> verifySignupAccessCode(@Body RegisterRequest request);

    @FormUrlEncoded
    @POST(TEAM_QUIT)
    Observable<Object> quitTeam(@Field("teamId") String teamId);

    /**
     * Like `checkUserExists`, this sends a free-form string map, but it returns
     * `LoginUserResponse`.
     */
    @POST(COMPLETE_PROFILE)
    Observable<LoginUserResponse> completeProfile(@Body HashMap<String, String> request);

    /**
     * Adding a sensor returns the sensor list as an `Observable`, while `updateSensor` sends the
     * same request class through an `ApiCall` with no body.
     */
    @POST(ADD_SENSOR)
    Observable<SensorsInfoObject> addSensor(@Body AddSoccerSensorRequest request);

    @POST(UPDATE_SOCCER_SENSOR)
    ApiCall<Void> updateSensor(@Body AddSoccerSensorRequest request);

    /**
     * Takes no parameters, so the path alone identifies the request; the result shares
     * `SensorsInfoObject` with the add methods.
     */
    @POST(GET_SENSORS)
    Observable<SensorsInfoObject> fetchSensors();

    /**
     * Removal is keyed by a single `pairId` form field, not by a sensor request object.
     */
    @FormUrlEncoded
    @POST(REMOVE_SENSOR)
    Observable<SimpleResponse> removeSensors(@Field("pairId") String pairId);

    /**
     * Email and phone logins use the same `password` field and both return `LoginUserResponse`.
     */
    @FormUrlEncoded
    @POST(LOGIN_WITH_EMAIL)
    Observable<LoginUserResponse> loginWithEmail(@Field("email") String email,
            @Field("password") String password);

    @FormUrlEncoded
    @POST(LOGIN_WITH_MOBILE_PHONE)
    Observable<LoginUserResponse> loginWithMobile(@Field("phoneNumber") String phoneNumber,
            @Field("password") String password);

    /**
     * Token-based logins return `LoginResponseInfo`, a different type from the password logins
     * above.
     */
    @POST(LOGIN_WITH_FACEBOOK)
    Observable<LoginResponseInfo> loginWithFacebook(@Body LoginRequest request);

    /**
     * This provider's login sends the access and refresh tokens as two form fields instead of a
     * `LoginRequest` body.
     */
    @FormUrlEncoded
    @POST(LOGIN_WITH_HUAMI)
    Observable<LoginResponseInfo> loginWithHuami(@Field("accessToken") String accessToken,
            @Field("refreshToken") String refreshToken);

    /**
     * Shares `LoginRequest` with the token login at the earlier path; the server tells the
     * providers apart by path.
     */
    @POST(LOGIN_WITH_WECHAT)
    Observable<LoginResponseInfo> loginWithWechat(@Body LoginRequest request);
}

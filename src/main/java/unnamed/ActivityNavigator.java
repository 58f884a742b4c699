/*
 * Starts the app's screens and background services from one place. Each static method builds an
 * explicit Intent for one target class, puts the extras that target reads under fixed string keys,
 * and launches it with startActivity, startActivityForResult or startService. Methods that call
 * startActivityForResult cast the Context to Activity, so callers must pass an Activity there; the
 * request code comes back to that Activity's onActivityResult. The fragment helpers commit a
 * transaction the caller supplies. Some methods check state first (pending collections, login,
 * permissions, a stored video) before starting anything, and the practice methods hand off to
 * other methods of this class.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.capture.CaptureActivity;
import com.ixbetia.eaglesoccer.capture.VideoTagActivity;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.feature.SyncLocalDataService;
import com.ixbetia.eaglesoccer.feature.adddevice.view.AddDeviceActivity;
import com.ixbetia.eaglesoccer.feature.collection.autocollection.CollectionGenerateService;
import com.ixbetia.eaglesoccer.feature.collection.autocollection.VideoCollectionQueueService;
import com.ixbetia.eaglesoccer.feature.collection.view.MakeCollectionActivity;
import com.ixbetia.eaglesoccer.feature.fullscreenplayer.FullscreenVideoPlayerActivity;
import com.ixbetia.eaglesoccer.feature.game.view.ActivateSensorActivity;
import com.ixbetia.eaglesoccer.feature.game.view.CreatePracticeActivity;
import com.ixbetia.eaglesoccer.feature.game.view.FetchGameActivity;
import com.ixbetia.eaglesoccer.feature.game.view.GameTrackingActivity;
import com.ixbetia.eaglesoccer.feature.game.view.NetPreSyncActivity;
import com.ixbetia.eaglesoccer.feature.game.view.PreSyncActivity;
import com.ixbetia.eaglesoccer.feature.game.view.QuickGameActivity;
import com.ixbetia.eaglesoccer.feature.game.view.QuickGameOldActivity;
import com.ixbetia.eaglesoccer.feature.game.view.QuickGameTrackingActivity;
import com.ixbetia.eaglesoccer.feature.game.view.SelectPlayersActivity;
import com.ixbetia.eaglesoccer.feature.game.view.SensorIncubatorActivity;
import com.ixbetia.eaglesoccer.feature.game.view.SyncFailedActivity;
import com.ixbetia.eaglesoccer.feature.game.view.SyncProgressActivity;
import com.ixbetia.eaglesoccer.feature.game.view.TeamGameActivity;
import com.ixbetia.eaglesoccer.feature.game.view.TrackingPracticeActivity;
import com.ixbetia.eaglesoccer.feature.game.view.ViewGameActivity;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.GameHistoryItem;
import com.ixbetia.eaglesoccer.feature.gamereport.view.GameReportActivity;
import com.ixbetia.eaglesoccer.feature.leaderboard.view.LeaderBoardActivity;
import com.ixbetia.eaglesoccer.feature.login.ImproveUserActivity;
import com.ixbetia.eaglesoccer.feature.share.PreVideoShareActivity;
import com.ixbetia.eaglesoccer.feature.share.ShareActivity;
import com.ixbetia.eaglesoccer.feature.teammanager.view.TeamManagerActivity;
import com.ixbetia.eaglesoccer.feature.userprofile.view.AddPlayerActivity;
import com.ixbetia.eaglesoccer.scheduler.ReUploadIntentService;
import com.ixbetia.eaglesoccer.scheduler.VideoHandleIntentService;
import com.ixbetia.soccer.share.ShareEntity;
import com.ixbetia.www.video.VideoEntity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理App中所有的Activity开启以及传递参数
 */
public class ActivityNavigator {
    /**
     * Tag passed to AppLogger, so the debug lines from the service starters can be filtered by
     * class name.
     */
    private static final String logTag = ActivityNavigator.class.getSimpleName();

    /**
     * Adds the fragment and puts the transaction on the back stack, so Back removes it again; same
     * as passing true to the four-argument form.
     */
    public static void addFragment(FragmentTransaction ft, Fragment f, int containerViewId) {
        addFragment(ft, f, containerViewId, true);
    }

    /**
     * The fragment is tagged with its class simple name, so it can be found again with
     * findFragmentByTag(f.getClass().getSimpleName()); adding two fragments of one class gives
     * both the same tag.
     */
    public static void addFragment(FragmentTransaction ft, Fragment f, int containerViewId, boolean addToBackStack) {
        Checks.checkNotNull(ft);
        Checks.checkNotNull(f);
        ft.add(containerViewId, f, f.getClass().getSimpleName());
        // With false, Back does not undo the add.
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        // commit schedules the transaction rather than running it at once, and the transaction
        // cannot be committed a second time.
        ft.commit();
    }

    /**
     * Unlike addFragment, this always adds to the back stack and skips the null checks; fragments
     * replaced in the container come back when the back stack pops.
     */
    public static void replaceFragment(FragmentTransaction ft, Fragment f, int containerViewId) {
        ft.replace(containerViewId, f, f.getClass().getSimpleName());
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * The context must be an Activity, since the result returns to it with request code 30001; any
     * other Context makes the cast throw ClassCastException.
     */
    public static void startAddDeviceActivity(Context context) {
        Intent intent = new Intent(context, AddDeviceActivity.class);
        ((Activity) context).startActivityForResult(intent, 30001);
    }

    //for intents without any parameters
    public static void startActivity2(Context context, Class cls) {
        // A raw Class is accepted so any Activity subclass can be passed, but the context is still
        // cast to Activity even though plain Context also has startActivity.
        Intent intent = new Intent(context, cls);
        ((Activity) context).startActivity(intent);
    }

    /**
     * The context must be an Activity and gets the reply with request code 10000. The item rides
     * as a single extra, so its type must be Parcelable or Serializable for this putExtra overload
     * to apply.
     */
    public static void openGameReport(Context context, GameHistoryItem gameHistoryItem) {
        Intent intent = new Intent(context, GameReportActivity.class);
        intent.putExtra("game_history_item", gameHistoryItem);
        ((Activity) context).startActivityForResult(intent, 10000);
    }

    public static void openLeaderBoard(Context context, int leaderboard_type, String reports_data, List<Player> playerList, String teamId) {
        Intent intent = new Intent(context, LeaderBoardActivity.class);
        // Records which screen opened the board from the caller's runtime type: for example,
        // calling from TeamManagerActivity sends 2, from GameReportActivity 1, and from any other
        // Activity 0.
        int leaderboard_FROM;
        if (context instanceof GameReportActivity) {
            leaderboard_FROM = 1;
        } else if (context instanceof TeamManagerActivity) {
            leaderboard_FROM = 2;
        } else {
            leaderboard_FROM = 0;
        }
        intent.putExtra("teamId", teamId);
        intent.putExtra("leaderboard_FROM", leaderboard_FROM);
        intent.putExtra("leaderboard_type", leaderboard_type);
        intent.putExtra("data_playerreports", reports_data);
        // A null list is sent as an empty string, so the receiver gets either "" or a JSON array
        // of players, never a missing extra.
        intent.putExtra("data_players", playerList == null ? "" : new Gson().toJson(playerList));
        ((Activity) context).startActivityForResult(intent, 10003);
    }

    /**
     * Same target and request code 10001 as openTeamManager, but the caller picks key_action
     * instead of the fixed 0.
     */
    public static void openTeamManagerWithAction(Context context, int action, String teamId) {
        Intent intent = new Intent(context, TeamManagerActivity.class);
        intent.putExtra("key_action", action);
        intent.putExtra("key_team_id", teamId);
        ((Activity) context).startActivityForResult(intent, 10001);
    }

    public static void openTeamManager(Context context, String teamId) {
        Intent intent = new Intent(context, TeamManagerActivity.class);
        intent.putExtra("key_action", 0);
        intent.putExtra("key_team_id", teamId);
        ((Activity) context).startActivityForResult(intent, 10001);
    }

    /**
     * Fixed key_action 2 and plain startActivity, so no result comes back and the cast to Activity
     * is not needed here.
     */
    public static void openTeamManagerView(Context context, String teamId) {
        Intent intent = new Intent(context, TeamManagerActivity.class);
        intent.putExtra("key_action", 2);
        intent.putExtra("key_team_id", teamId);

        context.startActivity(intent);
    }

    public static void openMakeCollection(Context context, String userId, String gameId, int funrom) {
        // While the queue service still reports pending collections, the editor is not opened and
        // a failure toast asks the user to wait instead.
        if (!VideoCollectionQueueService.hasPendingCollections()) {
            Intent intent = new Intent(context, MakeCollectionActivity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("gameId", gameId);
            intent.putExtra("make_collection_from", funrom);

            ((Activity) context).startActivityForResult(intent, 10002);
        } else {
            ToastUtils.showFailToast(context, R.string.s_waiting_for_highlight_generate);
        }
    }

    public static void openVideoTagForVideo(Context context, String videoPrimaryKey) {
        // A Realm instance is opened here and closed at the end whether or not the video is found.
        final Realm realm = RealmManager.getInstance().getRealm();

        // The fields are copied into locals before realm.close, because a Realm-managed object
        // cannot be read after its Realm is closed.
        Video video = RealmManager.getInstance().findFirst(realm, Video.class, "primaryKey", videoPrimaryKey);
        // An unknown primary key opens nothing.
        if (video != null) {
            String gameId = video.getGameId();
            String videoUrl = video.getVideoUrl();
            String taggedAudio = video.getTaggedAudio();
            Integer taggedEventId = video.getTaggedEventId();
            ArrayList<String> strings = (ArrayList<String>) RealmListConverter.toStringList(video.getTaggedUserIds());
            openVideoTagActivity(context, video.getClientCreatedTime(), gameId, videoUrl, taggedAudio, taggedEventId, strings);
        }

        realm.close();
    }

    /**
     * The context must be an Activity; the tag screen replies with request code 9238. Optional
     * values are added only when present, so for a null audio path, null event id, or null or
     * empty user list the receiver sees a missing extra rather than a null one.
     */
    public static void openVideoTagActivity(Context context, long clientCreatedTime, String gameId, String outputPath, String
            taggedAudio, Integer taggedEventId, ArrayList<String> userIds) {
        Intent intent = new Intent(context, VideoTagActivity.class);
        intent.putExtra("videoUrl", outputPath);
        intent.putExtra("clientCreatedTime", clientCreatedTime);
        if (taggedAudio != null) {
            intent.putExtra("taggedAudio", taggedAudio);
        }
        if (taggedEventId != null) {
            intent.putExtra("taggedEventId", taggedEventId);
        }

        if (userIds != null && !userIds.isEmpty()) {
            intent.putStringArrayListExtra("taggedUserIds", userIds);
        }
        intent.putExtra("gameId", gameId);

        ((Activity) context).startActivityForResult(intent, 9238);
    }

    /**
     * Returns true on every call, whatever startService does, so the result carries no
     * information.
     */
    public static boolean startVideoCollectionService(Context context, String gameId) {
        AppLogger.logDebugIfVerbose(logTag, "videotest- start VideoCollectionQueueService...");
        Intent intent = new Intent(context, VideoCollectionQueueService.class);
        intent.putExtra("gameId", gameId);
        context.startService(intent);
        return true;
    }

    public static void startCollectionGenerateService(Context context, String gameId) {
        AppLogger.logDebugIfVerbose(logTag, "videotest- start CollectionGenerateService...");
        Intent intent = new Intent(context, CollectionGenerateService.class);
        intent.putExtra("gameId", gameId);
        // The game id goes under "gameId", the same key the queue service receives above.
        context.startService(intent);
    }

    public static void startSyncLocalDataService(Context context) {
        Intent intent = new Intent(context, SyncLocalDataService.class);
        context.startService(intent);
    }

    public static void startReUploadService(Context context, String gameId) {
        Intent reuploadIntent = new Intent(context, ReUploadIntentService.class);
        // This service receives its id under "game_id", not the "gameId" used by the other
        // services started from this class.
        reuploadIntent.putExtra("game_id", gameId);
        context.startService(reuploadIntent);
    }

    /**
     * Called when the network comes back: pushes what was stored locally while offline (game
     * reports, videos without an id, unsynced games and video tags). Nothing is started without a
     * signed-in user, whose Realm those services read.
     */
    public static void onNetworkAvailable(Context context) {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        try {
            // Both services are started in one try block, so if the first start throws, the
            // re-upload is not attempted either.
            startSyncLocalDataService(context);
            // An empty game id makes the service sweep every unsynced game.
            startReUploadService(context, "");
        } catch (IllegalStateException e) {
            // Android 8 and later refuse to start a service while the app is in the background.
            // The main screen starts the re-upload again when it opens.
            AppLogger.logDebugIfVerbose(logTag, "onNetworkAvailable: services not started, " + e);
        }
    }

    /**
     * Extras are built in a Bundle that putExtras merges into the Intent; playerinfo goes under
     * "playerId" and addplayer under "add_player".
     */
    public static void openAddPlayer(Context context, String teamId, boolean addplayer, String playerinfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("teamId", teamId);
        bundle.putBoolean("add_player", addplayer);
        bundle.putString("playerId", playerinfo);
        intent.putExtras(bundle);
        intent.setClass(context, AddPlayerActivity.class);
        context.startActivity(intent);
    }

    public static void openFullscreenPlayer(Context context, VideoEntity videoEntity, String gameId) {
        Intent intent = new Intent(context, FullscreenVideoPlayerActivity.class);
        // The VideoEntity rides as a single extra, so it must be Parcelable or Serializable for
        // this putExtra overload to apply.
        intent.putExtra("video_entity", videoEntity);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    public static void openShare(Context context, ShareEntity share_entity) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // putSerializable requires ShareEntity to implement Serializable.
        bundle.putSerializable("share_entity", share_entity);
        intent.putExtras(bundle);
        intent.setClass(context, ShareActivity.class);
        context.startActivity(intent);
    }

    /**
     * The four sync screens below share the extras "gameId" and "sync_from" and differ only in the
     * target Activity.
     */
    public static void openPreSync(Context context, int syncfrom, String gameId) {
        Intent intent = new Intent(context, PreSyncActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("sync_from", syncfrom);
        context.startActivity(intent);
    }

    public static void openNetPreSync(Context context, int syncfrom, String gameId) {
        Intent intent = new Intent(context, NetPreSyncActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("sync_from", syncfrom);
        context.startActivity(intent);
    }

    public static void openSyncProgress(Context context, int syncfrom, String gameId) {
        Intent intent = new Intent(context, SyncProgressActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("sync_from", syncfrom);
        context.startActivity(intent);
    }

    public static void openSyncFailed(Context context, int syncfrom, String gameId) {
        Intent intent = new Intent(context, SyncFailedActivity.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("sync_from", syncfrom);
        context.startActivity(intent);
    }

    public static void openPreVideoShare(Context context, String videoPrimaryKey) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Only the video's primary key is sent; the share screen receives no other video data in
        // its extras.
        bundle.putString("video_primary_key", videoPrimaryKey);
        intent.putExtras(bundle);
        intent.setClass(context, PreVideoShareActivity.class);
        context.startActivity(intent);
    }

    public static void openFetchGame(Context context, String gameId, int gameIdFrom) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        // gameIdFrom is passed as-is under "game_id_from".
        bundle.putInt("game_id_from", gameIdFrom);
        intent.putExtras(bundle);
        intent.setClass(context, FetchGameActivity.class);
        context.startActivity(intent);
    }

    /**
     * The caller's Bundle is merged into the extras unchanged, so the caller supplies every key
     * GameTrackingActivity reads; the quick-game tracking and view-game methods below work the
     * same way.
     */
    public static void openGameTracking(Context mContext, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, GameTrackingActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }


    public static void openQuickGameTracking(Context mContext, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, QuickGameTrackingActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public static void openViewGame(Context mContext, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, ViewGameActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public static void openImproveUser(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, ImproveUserActivity.class);
        Bundle bundle = new Bundle();
        // isFromSignUp is always true when the screen is opened through this method.
        bundle.putBoolean("isFromSignUp", true);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public static void openCreatePractice(Context mContext, int gameType) {
        Intent intent = new Intent();
        intent.setClass(mContext, CreatePracticeActivity.class);
        intent.putExtra("gameType", gameType);
        mContext.startActivity(intent);
    }


    /**
     * gameId is put on the Intent directly and gameType through a Bundle; putExtras merges the
     * Bundle, so both arrive as ordinary extras of one Intent.
     */
    public static void openQuickGameOld(Context mContext, String gameType, String gameId) {
        Intent intent = new Intent();
        intent.putExtra("gameId", gameId);
        Bundle bundle = new Bundle();
        bundle.putString("gameType", gameType);
        intent.putExtras(bundle);
        intent.setClass(mContext, QuickGameOldActivity.class);
        mContext.startActivity(intent);
    }

    public static void openSensorIncubator(Context mContext, String pairId) {
        Intent intent = new Intent();
        // The pair id uses the dotted key "sensors.pairId", unlike the plain keys elsewhere in
        // this class.
        intent.putExtra("sensors.pairId", pairId);
        intent.setClass(mContext, SensorIncubatorActivity.class);
        mContext.startActivity(intent);
    }

    public static void openQuickGame(Context context, boolean hasNearby) {
        Intent intent = new Intent(context, QuickGameActivity.class);
        intent.putExtra("has_nearby", hasNearby);
        context.startActivity(intent);
    }

    public static void openTrackingPractice(Context context, String gameId) {
        Intent intent = new Intent(context, TrackingPracticeActivity.class);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }

    /**
     * An individual practice is saved with its sensor already started, so its tracking opens at
     * once.
     */
    public static void openIndividualPractice(Context context, String gameId) {
        openTrackingPractice(context, gameId);
    }

    /**
     * A team practice first activates its players' sensors; that screen opens the practice
     * tracking when the practice starts.
     */
    public static void openTeamPractice(Context context, String gameId) {
        openActivateSensor(context, gameId);
    }

    public static void openCaptureWithPermission(Context context, String gameId) {
        final PermissionManager pm = PermissionManager.getInstance();

        // Capture starts at once only when camera, audio recording and external storage reading
        // are all granted; otherwise all three are requested together with the camera rationale
        // string.
        if (pm.hasPermissions(context, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            startCapture(context, gameId);
        } else {
            pm.requestPermissions(context, new PermissionManager.PermissionCallback() {
                @Override
                public void onGranted() {
                    // Capture starts from the grant callback, so a granted request leads to the
                    // same screen as the already-granted path.
                    startCapture(context, gameId);
                }

                // Rejection and denial leave the user on the current screen without starting
                // capture.
                @Override
                public void onRejected() {

                }

                @Override
                public void onDenied(String permission) {

                }
            }, context.getString(R.string.s_allow_access_to_camera), Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);

        }
    }

    /**
     * The context must be an Activity; CaptureActivity replies with request code 1, and quick_game
     * is always sent as 2.
     */
    private static void startCapture(Context context, String gameId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        bundle.putInt("quick_game", 2);
        intent.putExtras(bundle);
        intent.setClass(context, CaptureActivity.class);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    public static void openSelectPlayers(Context context, String teamId, ArrayList<String> playerIds) {
        Intent intent = new Intent(context, SelectPlayersActivity.class);
        intent.putExtra("key_team_id", teamId);
        // The ids go under "key_player_ids" as a string list; a null list is passed through as it
        // is.
        intent.putStringArrayListExtra("key_player_ids", playerIds);
        context.startActivity(intent);
    }

    public static void openActivateSensor(Context context, String paramString) {
        // The game id is sent under "gameId", the key openTeamPractice relies on when it routes a
        // team practice here.
        Intent localIntent = new Intent(context, ActivateSensorActivity.class);
        localIntent.putExtra("gameId", paramString);
        context.startActivity(localIntent);
    }

    /**
     * Stops only CollectionGenerateService; the queue service started by
     * startVideoCollectionService is not stopped here.
     */
    public static void stopCollectionService(Context context) {
        Intent intent = new Intent(context, CollectionGenerateService.class);
        context.stopService(intent);
    }

    public static void startVideoHandleService(Context context, String gameID, String action) {
        Intent intent = new Intent(context, VideoHandleIntentService.class);
        intent.putExtra("gameId", gameID);
        // The action string is set on the Intent, so the service can pick its work with getAction
        // while the game id travels as an extra.
        intent.setAction(action);
        context.startService(intent);
    }

    public static void openTeamGame(Context ctx) {
        // Sends no extras; the screen receives only its class.
        ctx.startActivity(new Intent(ctx, TeamGameActivity.class));
    }
}

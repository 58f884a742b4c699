/*
 * Robolectric tests that drive the app's video flows for a game from the screens through to the
 * server: capturing, tagging, deleting, uploading, sharing and combining clips into collections.
 * Before each test, signIn starts a local back-end server, points the app at it, prepares the
 * phone, grants the app's requested permissions and signs up a user. After each test, stop tears
 * down any open screens and the server. Games and clips are seeded on the server through Seed and
 * copied into the phone's Realm where a flow reads them locally, and each result is checked on the
 * server through ApiClient, in Realm, or both. Robolectric records started activities and services
 * without running them, so next() and runService() take those records and build the screen or run
 * the service by hand.
 */
package com.ixbetia.eaglesoccer.feature.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.Ui;
import com.ixbetia.eaglesoccer.capture.CaptureActivity;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.VideosEntity;
import com.ixbetia.eaglesoccer.feature.collection.autocollection.CollectionGenerateService;
import com.ixbetia.eaglesoccer.feature.collection.autocollection.VideoCollectionQueueService;
import com.ixbetia.eaglesoccer.feature.collection.view.MakeCollectionActivity;
import com.ixbetia.eaglesoccer.feature.collection.view.PostCollectionActivity;
import com.ixbetia.eaglesoccer.feature.fullscreenplayer.FullscreenVideoPlayerActivity;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;
import com.ixbetia.eaglesoccer.feature.game.view.QuickGameTrackingActivity;
import com.ixbetia.eaglesoccer.feature.gamereport.Reports;
import com.ixbetia.eaglesoccer.feature.gamereport.Seed;
import com.ixbetia.eaglesoccer.feature.gamereport.view.GameReportActivity;
import com.ixbetia.eaglesoccer.feature.main.MainActivity;
import com.ixbetia.eaglesoccer.feature.main.SplashActivity;
import com.ixbetia.eaglesoccer.feature.share.PreVideoShareActivity;
import com.ixbetia.eaglesoccer.feature.share.ShareActivity;
import com.ixbetia.eaglesoccer.feature.share.data.GameReportShareEntity;
import com.ixbetia.eaglesoccer.feature.share.data.LiveShareEntity;
import com.ixbetia.eaglesoccer.feature.share.data.TeamInvitationShareEntity;
import com.ixbetia.eaglesoccer.feature.share.data.VideoShareEntity;
import com.ixbetia.eaglesoccer.host.BackendServer;
import com.ixbetia.eaglesoccer.host.Phone;
import com.ixbetia.eaglesoccer.network.request.CreateQuickGameRequest;
import com.ixbetia.eaglesoccer.network.request.FetchGameReportRequest;
import com.ixbetia.eaglesoccer.scheduler.VideoHandleIntentService;
import com.ixbetia.soccer.share.ShareEntity;
import com.ixbetia.www.video.VideoController;
import com.ixbetia.www.video.VideoEntity;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import unnamed.ActivityNavigator;
import unnamed.ApiClient;
import unnamed.BitmapSaver2;
import unnamed.GameUploader;
import unnamed.GameVideoAdapter;
import unnamed.HighlightCollectionManager;
import unnamed.HighlightVideoAdapter;
import unnamed.PreferenceStore;
import unnamed.RealmListConverter;
import unnamed.RealmManager;
import unnamed.RegionConfig;
import unnamed.UserSession;

/**
 * Videos of a game (jobs G1 to G10), signed in with an e-mail account on the back-end stand-in,
 * on a phone with its camera, microphone and encoders (host.Phone and its shadows).
 */
@RunWith(AppTestRunner.class)
public class VideoJobsTest {

    /**
     * Fixed base time in milliseconds for seeded games and clips, which sit at offsets from it:
     * START + 300000 is five minutes in, START + 600000 ten and START + 900000 fifteen.
     */
    private static final long START = 1500000000000L;

    /**
     * Created and started again in every signIn, so no server state carries over from one test to
     * the next.
     */
    private BackendServer server;
    /**
     * Set only by tests that open the main screen, either directly or through videoTab; it stays
     * null otherwise, and stop skips it.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<GameReportActivity> report;

    @Before
    public void signIn() throws Exception {
        // The server has to be running before its base URL goes to RegionConfig, so that every
        // request the app makes during the test reaches it.
        server = new BackendServer();
        server.start();
        RegionConfig.setServerUrl(server.baseUrl());
        Phone.setUp(RuntimeEnvironment.getApplication());
        // the user allows what the app asks for (camera, microphone, storage, location)
        Application app = RuntimeEnvironment.getApplication();
        // The permission list is read from the app's own package info, so a permission added to
        // the manifest is granted here with no change to the test.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Later tests read this user's id from UserSession and attach games, reports and clips to
        // it.
        Seed.signUp("kim@example.org");
        PreferenceStore.setGdprAccepted(true);
    }

    @After
    public void stop() {
        // Tears down report before main, the reverse of the order videoTab opens them, and skips
        // any screen the test never opened.
        for (ActivityController<?> screen : new ActivityController<?>[] {report, main}) {
            if (screen != null) {
                screen.pause().stop().destroy();
            }
        }
        // Stopped last, after the screens, which may still send requests while they shut down.
        server.stop();
    }

    /** A quick game made on the server and kicked off on this phone. */
    private static Game quickGame() {
        // Created through the app's API client and blocked on, so the returned game carries the id
        // the server gave it.
        Game game = ApiClient.getService().createQuickGame(new CreateQuickGameRequest("Eagles", "Lions", "Park", 3))
                .toBlocking().first().getResult().getGame();
        // Only the local copy gets the kickoff time; the server's copy keeps whatever it was
        // created with.
        game.setKickoffTime(System.currentTimeMillis());
        // Every helper here opens its own Realm and closes it before returning, instead of holding
        // one across the steps of a test.
        Realm realm = RealmManager.getInstance().getRealm();
        RealmManager.getInstance().saveGame(realm, game);
        realm.close();
        return game;
    }

    /**
     * Returns the first stored clip of the game as a detached copy from copyFromRealm, so it can
     * still be read after the Realm closes, or null when no clip is stored.
     */
    private static Video video(String gameId) {
        Realm realm = RealmManager.getInstance().getRealm();
        Video video = realm.where(Video.class).equalTo("gameId", gameId).findFirst();
        Video copy = video == null ? null : realm.copyFromRealm(video);
        realm.close();
        return copy;
    }

    /** The capture screen for a game, its camera recording. */
    private static ActivityController<CaptureActivity> capture(Game game) {
        ShadowChoreographer.setPaused(true);
        // The game id and quick_game extras are what the capture screen is opened with; setup
        // takes it through create, start and resume.
        ActivityController<CaptureActivity> capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent().putExtra("gameId", game.getId()).putExtra("quick_game", 2)).setup();
        // The capture button becoming enabled is the sign this test uses that the camera is ready,
        // so the click further down is not made too early.
        Ui.waitFor("the camera", () -> capture.get().findViewById(R.id.capture_button).isEnabled());
        return capture;
    }

    @Test
    public void aClipSavedOnTheCaptureScreenIsStoredUploadedAndPosted() throws Exception {
        Game game = quickGame();
        ActivityController<CaptureActivity> capture = capture(game);
        long start = System.currentTimeMillis();
        // Waits on the real clock rather than Robolectric's, because the condition reads
        // System.currentTimeMillis.
        Ui.waitFor("two seconds filmed", () -> System.currentTimeMillis() - start > 2000);

        capture.get().findViewById(R.id.capture_button).performClick();

        // Waits for both the stored row and its id, so a row that is saved but not yet posted does
        // not end the wait; each video() call reads a fresh copy.
        Ui.waitFor("the clip posted", () -> video(game.getId()) != null && video(game.getId()).getId() != null);
        Video clip = video(game.getId());
        assertTrue(new File(clip.getVideoUrl()).length() > 0);
        assertNotNull(clip.getFileId());
        // The primary key is the client creation time followed by the game id: a time of 123 and a
        // game id of g1 give the key 123g1.
        assertEquals(clip.getClientCreatedTime() + game.getId(), clip.getPrimaryKey());
        // The capture screen is not held in a field, so stop never sees it and this test has to
        // tear it down itself.
        capture.pause().stop().destroy();
    }

    /** The game's report on its Video tab, opened from the History. */
    private GameReportActivity videoTab(Game game, int clips) {
        // Assigning the main and report fields lets stop tear both screens down, even when an
        // assertion fails later.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        report = Reports.report(main, game.getId());
        // The tab is found by its visible label, so a change to that text breaks this lookup.
        Ui.click(report.get().getWindow().getDecorView(), "Video");
        // Waits until the tab lists exactly the expected number of clips; a caller passing 0
        // expects an empty list.
        Ui.until("the clips", () -> Reports.clips(report.get()).size() == clips);
        // The clip list is picked out from the screen's RecyclerViews by its adapter class.
        Reports.laidOut(Reports.find(report.get().getWindow().getDecorView(), RecyclerView.class, GameVideoAdapter.class));
        return report.get();
    }

    /** The screen the activity started, built from the intent it started it with. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Waits for a recorded start, checks that it targets the expected class, and builds that
        // screen from the same intent so it gets the same extras.
        Ui.until("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        // This call removes the entry that peek only looked at, so a later call sees the next
        // start.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** A played quick game of the signed-in user, with their report. */
    private static Game playedGame() {
        Game game = Seed.quickGame("Eagles", "Lions", START, 2, 1);
        // The report is seeded for the signed-in user's id, which makes it that user's report for
        // the game.
        Seed.report(game.getId(), UserSession.getInstance().getUserId(), 5200, 120, 14, 7.5f);
        return game;
    }

    /**
     * One request returns both lists; collections set to true selects the collection list and
     * false the highlight list.
     */
    private static List<Video> serverVideos(String gameId, boolean collections) {
        FetchGameReportRequest request = new FetchGameReportRequest(gameId, null);
        VideosEntity videos = ApiClient.getInstance().fetchGameVideos(request).toBlocking().first().getResult();
        return collections ? videos.collections : videos.highlights;
    }

    /** The report's Video tab: the clip's row tapped, its panel shown; the panel's buttons. */
    private static ViewGroup clipPanel(GameReportActivity report) {
        // Taps the clip row's left video area and then returns the content of the latest popup
        // window the app showed, which is the clip's panel.
        Ui.click(Reports.find(report.getWindow().getDecorView(), RecyclerView.class, GameVideoAdapter.class)
                .findViewById(R.id.fl_left_video));
        return (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aClipIsTaggedFromTheReportWithItsEventAndPlayers() throws Exception {
        String kim = UserSession.getInstance().getUserId();
        Game game = playedGame();
        Video clip = Seed.clip(game.getId(), START + 300000, null, kim);
        GameReportActivity report = videoTab(game, 1);
        ViewGroup panel = clipPanel(report);

        // Controls in the panel are picked by their position, so reordering the panel's layout
        // changes what this taps.
        Ui.click(((ViewGroup) panel.getChildAt(0)).getChildAt(2));
        // The steps inside the lambda run on the tagging screen, and that screen is returned so
        // its result intent can be read.
        Activity tagging = Ui.answer(report, screen -> {
            Ui.click(screen.findViewById(R.id.tag_button));
            ((AdapterView<?>) screen.findViewById(R.id.gv_tag_event)).performItemClick(null, 0, 0);
            Ui.waitFor("the event picked", () -> screen.findViewById(R.id.tv_done).isShown());
            Ui.click(screen.findViewById(R.id.tv_done));
            Ui.click(screen.findViewById(R.id.close));
        });

        // With the first grid item picked, the result should carry event id 801 and a tagged-user
        // list holding only the signed-in user.
        assertEquals(801, shadowOf(tagging).getResultIntent().getIntExtra("taggedEventId", 0));
        assertEquals(List.of(kim), shadowOf(tagging).getResultIntent().getStringArrayListExtra("taggedUserIds"));
        // Polls the server until the same event id appears on its first highlight, because the tag
        // reaches the server only after the result comes back.
        Ui.until("the tag on the server", () -> Integer.valueOf(801).equals(serverVideos(game.getId(), false).get(0).getTaggedEventId()));
    }

    /** The clip's row on the phone, or null. */
    private static Video stored(String primaryKey) {
        // Looks the clip up by primary key rather than game id, so it finds exactly one clip;
        // returns a detached copy, or null when none is stored.
        Realm realm = RealmManager.getInstance().getRealm();
        Video video = realm.where(Video.class).equalTo("primaryKey", primaryKey).findFirst();
        Video copy = video == null ? null : realm.copyFromRealm(video);
        realm.close();
        return copy;
    }

    @Test
    public void theOwnerDeletesAClipInTheFullScreenPlayer() throws Exception {
        String kim = UserSession.getInstance().getUserId();
        Game game = playedGame();
        Video clip = Seed.clip(game.getId(), START + 300000, 801, kim);
        GameReportActivity report = videoTab(game, 1);
        // Builds the key the same way the app does, from the creation time followed by the game
        // id.
        String key = clip.getClientCreatedTime() + game.getId();
        VideoController controls = Reports.find(clipPanel(report), VideoController.class, null);
        // The full-screen button is found by its position in the player controls; the assertion
        // checks it is shown, so the click lands on a visible view.
        View fullScreen = ((ViewGroup) controls.getChildAt(1)).getChildAt(4);
        assertTrue(fullScreen.isShown());
        Ui.click(fullScreen);
        FullscreenVideoPlayerActivity player = next(report, FullscreenVideoPlayerActivity.class);

        Ui.click(player.findViewById(R.id.iv_delete));

        // Once the player has finished, the clip must be gone both from the server's list and from
        // the phone's rows.
        Ui.until("the player closed", player::isFinishing);
        assertTrue(serverVideos(game.getId(), false).isEmpty());
        assertEquals(null, stored(key));
    }

    @Test
    public void aClipDeletedFromItsPanelIsGoneFromTheVideoTab() throws Exception {
        String kim = UserSession.getInstance().getUserId();
        Game game = playedGame();
        Seed.clip(game.getId(), START + 300000, 801, kim);
        GameReportActivity report = videoTab(game, 1);

        // The panel's delete control, chosen by its position in the panel's first group.
        Ui.click(((ViewGroup) clipPanel(report).getChildAt(0)).getChildAt(4));

        // Waits for the tab's list to empty, then confirms that the delete also reached the
        // server.
        Ui.until("the clip gone", () -> Reports.clips(report).isEmpty());
        assertTrue(serverVideos(game.getId(), false).isEmpty());
    }

    /** A clip of the game filmed on this phone ten minutes in, stored but not uploaded yet. */
    private static Video clipOnThePhone(Game game) throws IOException {
        // The file name comes from the same creation time that is saved on the row, so the file
        // and the row describe the same clip; its content is a short text rather than real video.
        File file = new File(BitmapSaver2.getVideoFileName(START + 600000));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "a clip".getBytes());
        // Neither a server id nor a file id is set, which leaves the clip stored but not uploaded.
        Video clip = new Video();
        clip.setClientCreatedTime(START + 600000);
        clip.setGameId(game.getId());
        clip.setVideoUrl(file.getPath());
        Realm realm = RealmManager.getInstance().getRealm();
        RealmManager.getInstance().saveVideo(realm, clip);
        realm.close();
        return clip;
    }

    @Test
    public void aClipWithoutAServerIdIsUploadedBeforeItIsShared() throws Exception {
        Phone.joinWifi(RuntimeEnvironment.getApplication());
        Game game = playedGame();
        // The tab is opened expecting no clips, because the clip is stored only afterwards and
        // only on the phone.
        GameReportActivity report = videoTab(game, 0);
        Video clip = clipOnThePhone(game);
        // Opens the player directly with the local primary key, the file path and no remote
        // address.
        ActivityNavigator.openFullscreenPlayer(report, new VideoEntity(clip.getPrimaryKey(), clip.getVideoUrl(), null), game.getId());
        FullscreenVideoPlayerActivity player = next(report, FullscreenVideoPlayerActivity.class);

        Ui.click(player.findViewById(R.id.iv_share));
        // Sharing goes through the pre-share screen; the share sheet is expected only after it has
        // uploaded the clip.
        Activity sharing = next(player, PreVideoShareActivity.class);

        ShareActivity sheet = next(sharing, ShareActivity.class);
        // By the time the sheet starts, the server's first highlight must carry the id that is now
        // stored on the local row.
        String videoId = serverVideos(game.getId(), false).get(0).getId();
        assertEquals(videoId, stored(clip.getPrimaryKey()).getId());
        ShareEntity shared = (ShareEntity) sheet.getIntent().getSerializableExtra("share_entity");
        // The shared link ends with the video path and the clip's new server id.
        assertTrue(shared.getWebUrl().endsWith("/soccer/video?id=" + videoId));
    }

    @Test
    public void aGamesVideosAreUploadedInTheBackground() throws Exception {
        Phone.joinWifi(RuntimeEnvironment.getApplication());
        Game game = playedGame();
        // The game is saved to Realm before it is handed to the uploader.
        Realm realm = RealmManager.getInstance().getRealm();
        RealmManager.getInstance().saveGame(realm, game);
        realm.close();
        Video clip = clipOnThePhone(game);

        // Runs the next recorded service start through VideoHandleIntentService, on this thread,
        // as the service's intent handler.
        GameUploader.getInstance().uploadNewGame(game, null);
        Robolectric.buildIntentService(VideoHandleIntentService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().handleIntent();

        // Waits for the server id on the local row, then checks that it matches the id the server
        // lists.
        Ui.until("the clip posted", () -> stored(clip.getPrimaryKey()).getId() != null);
        assertEquals(stored(clip.getPrimaryKey()).getId(), serverVideos(game.getId(), false).get(0).getId());
    }

    @Test
    public void theShareSheetHandsEachKindOfLinkToTheChosenApp() throws Exception {
        String kim = UserSession.getInstance().getUserId();
        Game game = playedGame();
        Realm realm = RealmManager.getInstance().getRealm();
        RealmManager.getInstance().saveGame(realm, game);
        realm.close();
        Video clip = Seed.clip(game.getId(), START + 300000, 801, kim);
        // Copies the server's highlights into Realm, so the locally stored clip has the same id
        // that the video share entity is given.
        realm = RealmManager.getInstance().getRealm();
        RealmManager.getInstance().updateVideos(realm, serverVideos(game.getId(), false));
        realm.close();
        String team = Seed.team("Eagles FC");
        // One entity of each share type; the team invitation also carries its own path ending with
        // the team id.
        ShareEntity[] shared = {
            new GameReportShareEntity(ShareEntity.SHARE_TYPE_REPORT, game.getId(), kim),
            new VideoShareEntity(ShareEntity.SHARE_TYPE_VIDEO, clip.getId()),
            new LiveShareEntity(ShareEntity.SHARE_TYPE_LIVE, game.getId()),
            new TeamInvitationShareEntity(ShareEntity.SHARE_TYPE_TEAM_INVITATION, team, "soccer/joinTeam?teamId=" + team),
        };

        // For each entity, the More button should start a system chooser whose wrapped intent has
        // text ending with that entity's web URL.
        for (ShareEntity entity : shared) {
            Activity sheet = Robolectric.buildActivity(ShareActivity.class,
                    new Intent().putExtra("share_entity", entity)).setup().get();
            Ui.click(sheet.findViewById(R.id.layout_more));
            Intent chooser = shadowOf(sheet).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent toApp = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(toApp.getStringExtra(Intent.EXTRA_TEXT).endsWith(entity.getWebUrl()));
        }
        // The live entity is opened once more to check that copying the link puts the same URL on
        // the clipboard as a Uri item.
        Activity live = Robolectric.buildActivity(ShareActivity.class,
                new Intent().putExtra("share_entity", shared[2])).setup().get();
        Ui.click(live.getWindow().getDecorView(), live.getString(R.string.s_copy_link));
        ClipboardManager clipboard = (ClipboardManager) live.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shared[2].getWebUrl(), clipboard.getPrimaryClip().getItemAt(0).getUri().toString());
    }

    @Test
    public void aClipWithoutAThumbnailIsSharedToTwitterWithItsLink() throws Exception {
        Game game = playedGame();
        Video clip = Seed.clip(game.getId(), START + 300000, 801, UserSession.getInstance().getUserId());
        Realm realm = RealmManager.getInstance().getRealm();
        RealmManager.getInstance().updateVideos(realm, serverVideos(game.getId(), false));
        realm.close();
        // The entity has no image path, so the share has to go out as text alone.
        ShareEntity entity = new VideoShareEntity(ShareEntity.SHARE_TYPE_VIDEO, clip.getId());
        assertNull(entity.getImagePath());
        // The package is installed so that the second share slot can find an app to send to.
        Phone.installPackage(RuntimeEnvironment.getApplication(), "com.twitter.android");

        Activity sheet = Robolectric.buildActivity(ShareActivity.class,
                new Intent().putExtra("share_entity", entity)).setup().get();
        Ui.click(sheet.findViewById(R.id.layout_second_share));
        Intent toApp = shadowOf(sheet).getNextStartedActivity();
        // The share intent is aimed at that package and its text ends with the clip's web URL.
        assertEquals("com.twitter.android", toApp.getComponent().getPackageName());
        assertTrue(toApp.getStringExtra(Intent.EXTRA_TEXT).endsWith(entity.getWebUrl()));
    }

    @Test
    public void aLiveEventTaggedWithoutVideoIsPostedOnceToTheTimeline() {
        Game game = quickGame();
        ActivityController<QuickGameTrackingActivity> tracking = Robolectric.buildActivity(QuickGameTrackingActivity.class,
                new Intent().putExtra("gameId", game.getId())).setup();

        // Tags an event on the tracking screen while no video is being recorded.
        Ui.click(tracking.get().findViewById(R.id.layout_tag_event));
        ((AdapterView<?>) tracking.get().findViewById(R.id.gv_tag_event)).performItemClick(null, 0, 0);
        Ui.waitFor("the event picked", () -> tracking.get().findViewById(R.id.tv_done).isShown());
        Ui.click(tracking.get().findViewById(R.id.tv_done));

        // After the first event reaches the server, waits one more second of real time, so a
        // second post would have arrived before the count is checked.
        Ui.until("the event on the server", () -> !timeline(game.getId()).isEmpty());
        long later = System.currentTimeMillis() + 1000;
        Ui.waitFor("a moment more", () -> System.currentTimeMillis() > later);
        List<TimeLineEvent> events = timeline(game.getId());
        assertEquals(1, events.size());
        assertEquals(4, events.get(0).getType());
        tracking.pause().stop().destroy();
    }

    private static List<TimeLineEvent> timeline(String gameId) {
        return ApiClient.getInstance().getGameReport(new FetchGameReportRequest(gameId, null)).toBlocking().first()
                .getResult().getTimeline();
    }

    @Test
    public void twoClipsMakeACollectionWithACaptionThatIsPostedAndShared() throws Exception {
        String kim = UserSession.getInstance().getUserId();
        Game game = playedGame();
        Seed.clip(game.getId(), START + 300000, 801, kim);
        Seed.clip(game.getId(), START + 900000, 802, kim);
        GameReportActivity report = videoTab(game, 2);

        Ui.click(report.getWindow().getDecorView(), report.getString(R.string.s_make_collection));
        // The make button starts the maker for a result; the next line also drains the next entry
        // from the plain started list.
        Intent making = shadowOf(report).getNextStartedActivityForResult().intent;
        shadowOf(report).getNextStartedActivity();
        MakeCollectionActivity maker = Robolectric.buildActivity(MakeCollectionActivity.class, making).setup().get();
        Ui.until("the clips to choose", () -> Reports.find(maker.getWindow().getDecorView(), RecyclerView.class,
                HighlightVideoAdapter.class).getAdapter().getItemCount() == 2);
        RecyclerView clips = Reports.laidOut(Reports.find(maker.getWindow().getDecorView(), RecyclerView.class,
                HighlightVideoAdapter.class));
        Ui.click(clips.getChildAt(0));
        // With one clip picked the button is not clickable, and after the second pick it is.
        assertFalse(maker.findViewById(R.id.fb_make_collection).isClickable());
        Ui.click(clips.getChildAt(1));
        assertTrue(maker.findViewById(R.id.fb_make_collection).isClickable());
        ((EditText) maker.findViewById(R.id.fet_video_caption)).setText("Our goals");
        Ui.click(maker.findViewById(R.id.fb_make_collection));
        PostCollectionActivity post = next(maker, PostCollectionActivity.class);
        // The first share slot is chosen before posting; the post then starts a share that is
        // expected to go to the Facebook package.
        Ui.click(post.findViewById(R.id.layout_first_share));
        Ui.click(post.findViewById(R.id.tv_post));

        // Waits for the share to start before reading the collection from the server.
        Ui.until("the post shared", () -> shadowOf(post).peekNextStartedActivity() != null);
        Intent shared = shadowOf(post).getNextStartedActivity();
        List<Video> collections = serverVideos(game.getId(), true);
        assertEquals(1, collections.size());
        assertEquals("Our goals", collections.get(0).getTitle());
        assertEquals("com.facebook.katana", shared.getPackage());
        // The shared text must hold the link to the new collection, built from its server id.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("/soccer/video?id=" + collections.get(0).getId()));
    }

    /** The started service of that kind runs its next intent, as Android runs an IntentService. */
    private static void runService(Class<? extends IntentService> service) {
        // Takes recorded service starts one at a time, discarding those for other services, until
        // one targets the given class.
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !service.getName().equals(started.getComponent().getClassName()));
        // Fails with the service's name when no start for it was recorded, rather than running a
        // null intent.
        assertNotNull(service.getSimpleName() + " started", started);
        // Runs that one intent through the service's handler on this thread.
        Robolectric.buildIntentService(service, started).create().handleIntent();
    }

    @Test
    public void aSyncedGamesReelsAreMadeAtTheNextStartAndMarked() throws Exception {
        Phone.joinWifi(RuntimeEnvironment.getApplication());
        String kim = UserSession.getInstance().getUserId();
        Game game = playedGame();
        Seed.clip(game.getId(), START + 300000, 801, kim);
        Seed.clip(game.getId(), START + 900000, 802, kim);
        // the game and its clips on this phone, its sensors' data synced there
        Realm realm = RealmManager.getInstance().getRealm();
        RealmManager.getInstance().saveGame(realm, game);
        RealmManager.getInstance().updateVideos(realm, serverVideos(game.getId(), false));
        // Reads the game's server highlights into Realm alongside the game, then stores the game's
        // report locally with the same Realm before it closes.
        GameUploader.getInstance().insertGameReport2(game.getId(), realm);
        realm.close();

        // The main screen is built first, so the services it starts are recorded; they are then
        // run in order, queue service first and generating service second.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        runService(VideoCollectionQueueService.class);
        runService(CollectionGenerateService.class);

        // Waits for exactly one collection on the server; the checks after it read its tagged
        // users and the local status that marks it complete.
        Ui.until("the reel posted", () -> serverVideos(game.getId(), true).size() == 1);
        assertEquals(List.of(kim), RealmListConverter.toStringList(serverVideos(game.getId(), true).get(0).getTaggedUserIds()));
        realm = RealmManager.getInstance().getRealm();
        assertTrue(RealmManager.getInstance().getCollectionStatus(game.getId(), realm).getCollectionIsComplete());
        realm.close();
    }

    @Test
    public void theSplashCopiesTheReelsResourcesFolderByFolder() {
        // Only the splash screen is built; the test then polls for the font file and one avatar
        // image inside the resource folder.
        Robolectric.buildActivity(SplashActivity.class).setup();

        Ui.until("the resources copied", () -> new File(HighlightCollectionManager.fontPath).exists()
                && new File(HighlightCollectionManager.resourceDir, "avatar/common_defaulf_avatar.png").exists());
    }
}

/*
 * Builds a highlight collection video for one game from the clips the view has selected, and saves
 * a matching Video record once rendering finishes. The presenter registers itself with the view
 * when constructed. getCollectionMaker must run before makeCollection, because it sets both
 * collectionMaker and templateConfig. setListener must also come first, since the listener gets
 * every progress value and the early onFinished calls. makeCollection stores video and videoPath,
 * and the maker's progress callback later reads both to persist the record and save a thumbnail.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.HighlightVideoItem;
import com.ixbetia.platform.kantai.CollectionAudioInfo;
import com.ixbetia.platform.kantai.CollectionMakerContext;
import com.ixbetia.platform.kantai.CollectionMakerFactory;
import com.ixbetia.platform.kantai.CollectionMakerProgressListener;
import com.ixbetia.platform.kantai.CollectionSubVideoInfo;
import com.ixbetia.platform.kantai.CollectionTeamInfo;
import com.ixbetia.platform.kantai.CollectionTemplateConfig;
import com.ixbetia.platform.kantai.CollectionVideoComposer;
import com.ixbetia.platform.kantai.SoccerCollectionMaker;
import com.ixbetia.platform.kantai.SoccerManualGameTemplateParams;
import com.ixbetia.platform.media.ImageCanvasImpl;
import com.ixbetia.platform.media.VideoUtilsImpl;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CollectionPresenterImpl implements SoccerCollectionContract.CollectionPresenter {

    public final String logTag = CollectionPresenterImpl.class.getCanonicalName();
    /**
     * Built in getCollectionMaker and passed to makeManualGameCollection, so it is null until the
     * maker has been created.
     */
    private CollectionTemplateConfig templateConfig;
    private SoccerCollectionContract.CollectionView view;
    /**
     * Gets every progress value through onStatus, and gets onFinished when there is nothing to
     * render or the render cannot start.
     */
    private WorkflowTicker listener;
    private SoccerCollectionMaker collectionMaker;
    private FileDownloader downloader;
    /**
     * Record for the collection being rendered. It is saved when progress reaches 100, and reset
     * to null when the render fails to start so that no save happens.
     */
    private Video video;
    /**
     * Output file of the latest makeCollection call. The progress callback reads it to grab a
     * thumbnail frame, and getVideoPath returns it.
     */
    private String videoPath;

    /**
     * Loads both native libraries before any maker can be created, then hands this presenter to
     * the view.
     */
    public CollectionPresenterImpl(SoccerCollectionContract.CollectionView view) {
        System.loadLibrary("zplffmpeg");
        System.loadLibrary("zplkantai-native");
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public SoccerCollectionMaker getCollectionMaker() {
        // The working folder must exist before CollectionMakerContext is pointed at it.
        File tempFolder = new File(HighlightCollectionManager.tempDir);
        if (!tempFolder.exists()) {
            tempFolder.mkdirs();
        }
        templateConfig = new CollectionTemplateConfig(HighlightCollectionManager.templateDir, HighlightCollectionManager.fontPath,
                RegionConfig.getCollectionLanguage());
        AppLogger.logDebugIfVerbose(logTag, "FONT Path : ---------" + HighlightCollectionManager.fontPath);
        CollectionMakerContext context = new CollectionMakerContext(HighlightCollectionManager.tempDir);
        AppLogger.logDebugIfVerbose(logTag, "working_folder Path : ---------" + HighlightCollectionManager.tempDir);
        // Wires the maker with a composer, Android video and image helpers, and a progress
        // listener that finishes the job when progress hits 100.
        collectionMaker = CollectionMakerFactory
                .createSoccerCollectionMaker(context, new CollectionVideoComposer() {
                    @Override
                    public boolean composeVideos(ArrayList<String> inputVideoPaths, String outputVideoPath) {
                        AppLogger.logDebugIfVerbose(logTag, "inputVideoPaths outputVideoPath");
                        return false;
                    }

                    @Override
                    public void cancel() {

                    }
                }, new VideoUtilsImpl(ZeppApplication.getAppContext()),
                        new ImageCanvasImpl(ZeppApplication.getAppContext()),
                        new CollectionMakerProgressListener() {
                            @Override
                            public void progressUpdate(int i) {
                                Log.i(logTag, "progress = " + i);
                                // Only the final value persists anything. For every other value
                                // the callback just logs and forwards it.
                                if (i == 100) {
                                    if (video != null) {
                                        Realm realm = RealmManager.getInstance().openRealm();
                                        RealmManager.getInstance().saveVideo(realm, video);
                                        realm.close();

                                        // The frame position is the value from getCollectionType
                                        // scaled by 1,000,000, so 2 becomes 2,000,000.
                                        int seconds = VideoUtil.getCollectionType(videoPath);
                                        Bitmap frameBit = VideoUtil.getFrameAt(videoPath, seconds * 1000 * 1000);
                                        BitmapSaver2.saveThumbnail(frameBit, video.getClientCreatedTime());
                                        // The bitmap is recycled only after saveThumbnail has used
                                        // it, which frees its memory straight away.
                                        if (frameBit != null && !frameBit.isRecycled()) {
                                            frameBit.recycle();
                                        }
                                    }
                                }
                                // Forwarded for every value, so at 100 the listener is told only
                                // after the record and thumbnail are saved.
                                listener.onStatus(i);
                            }
                        });
        return collectionMaker;
    }

    /**
     * Creates the unsaved Video record for the collection, tagged with the union of every selected
     * clip's tagged user ids.
     */
    private Video buildVideo(Game game, long createTime, String videoUrl, String title) {
        Video video = new Video();
        video.setAuthorId(UserSession.getInstance().getUserId());
        video.setClientCreatedTime(createTime);
        video.setGameId(game.getId());
        // String concatenation of time and game id, so 12345 and "g1" give "12345g1".
        // VideoUploadPresenter builds the same key to find this record.
        video.setPrimaryKey(createTime + game.getId());
        // Uses the same 7 / 3 choice that VideoUploadPresenter sends as the collection type.
        int collectionType = game.isPractice() ? 7 : 3;
        video.setCollectionType(collectionType);
        video.setCollection(true);
        video.setVideoUrl(videoUrl);
        video.setTitle(title);
        List<String> tagIds = new ArrayList<>();
        List<HighlightVideoItem> items = view.getHighlightItems();
        if (items != null) {
            for (HighlightVideoItem item : items) {
                List<String> taggedIds = item.taggedUserIds;
                if (taggedIds != null) {
                    for (String id : taggedIds) {
                        // Keeps each id once, in the order it was first seen across the items.
                        if (!tagIds.contains(id)) {
                            tagIds.add(id);
                        }
                    }
                }
            }
        }
        video.setTaggedUserIds(RealmListConverter.toRealmStringList(tagIds));
        return video;
    }

    @Override
    public void makeCollection(String title) {
        // With no highlights, the listener is finished at once and no render starts.
        if (view.getHighlightItems().size() == 0) {
            listener.onFinished();
            return;
        }
        // A fresh downloader for each run, which buildSubVideoInfos uses for clips with no local
        // path.
        initDownloader();
        Realm realm = RealmManager.getInstance().openRealm();
        Game game = findGame(realm);
        long l1 = System.currentTimeMillis();
        CollectionTeamInfo sourceTeam = HighlightCollectionManager.buildTeamInfo(game.getTeam());
        CollectionTeamInfo targetTeam = HighlightCollectionManager.buildOpponentInfo(game.getOpponent());
        String sourceScore = String.valueOf(game.getScoreOurs());
        String targetScore = String.valueOf(game.getScoreTheirs());
        // An empty or missing location becomes "".
        String location = !TextUtils.isEmpty(game.getLocation()) ? game.getLocation() : "";
        // Kickoff and end times joined by "-", each formatted by formatClockTime.
        String time = TimeFormatUtil.formatClockTime(game.getKickoffTime()) + "-"
                + TimeFormatUtil.formatClockTime(game.getEndTime());

        CollectionAudioInfo audioInfo = HighlightCollectionManager.buildAudioInfo(HighlightCollectionManager.longVideoBgmPath);
        ArrayList<CollectionSubVideoInfo> subVideoInfos = buildSubVideoInfos(view.getHighlightItems());
        // Empty when every local clip file was missing or any download failed. Either way nothing
        // is rendered.
        if (subVideoInfos.size() == 0) {
            listener.onFinished();
            return;
        }
        SoccerManualGameTemplateParams params = new SoccerManualGameTemplateParams(sourceTeam, targetTeam, sourceScore, targetScore, time, location, title, subVideoInfos, audioInfo);
        long clientTime = System.currentTimeMillis();
        // For example, baseDir + 12345 + "_game_manu_collection_android.mp4" for a match, or the
        // "_practice_" suffix for practice.
        videoPath = HighlightCollectionManager.baseDir + clientTime
                + (game.isPractice() ? "_practice_manu_collection_android.mp4" : "_game_manu_collection_android.mp4");
        AppLogger.logDebugIfVerbose(logTag, "videoPath Path : ---------" + videoPath);
        // Built before the render starts so the progress callback can save it when progress
        // reaches 100.
        video = buildVideo(game, clientTime, videoPath, title);
        boolean suc = collectionMaker.makeManualGameCollection(params, templateConfig, videoPath);
        AppLogger.logDebugIfVerbose(logTag, "isMakeSoccerManualGameCollection ---- " + suc);
        // A false start clears video, so a stray 100 progress saves nothing, and the listener is
        // finished.
        if (!suc) {
            video = null;
            listener.onFinished();
        }

        long l2 = System.currentTimeMillis();
        Log.i(logTag, "elapsed time: " + (l2 - l1) + " ms");
        realm.close();
    }

    /**
     * Turns each highlight into a clip entry. A local file is used when it exists; otherwise the
     * clip is downloaded from the item's server path.
     */
    private ArrayList<CollectionSubVideoInfo> buildSubVideoInfos(List<HighlightVideoItem> items) {
        ArrayList<CollectionSubVideoInfo> infos = new ArrayList<>();
        for (HighlightVideoItem item : items) {
            String videoPath = BitmapSaver2.getVideoPath(item.timeStamp);
            AppLogger.logDebugIfVerbose(logTag, "videoPath : " + videoPath);
            // A known local path whose file is missing is skipped without any download.
            if (videoPath != null) {
                File videoFile = new File(videoPath);
                if (videoFile.exists()) {
                    CollectionSubVideoInfo videoInfo = new CollectionSubVideoInfo(videoPath, BlankTextProvider.emptyText(item.taggedEventId), TimeFormatUtil.formatClockTime(item.playingTime), "", "", true, new ArrayList<String>());
                    infos.add(videoInfo);
                }
            } else {
                String fileName = BitmapSaver2.getVideoFileName(item.timeStamp);
                String serverPath = item.videoPath;
                // The boolean result is checked before moving on to the next item.
                boolean success = downloader.downloadFile(BitmapSaver2.getVideoDir(), serverPath, fileName);
                if (success) {
                    AppLogger.logDebugIfVerbose(logTag, "download video success " + " " + fileName);
                    CollectionSubVideoInfo videoInfo = new CollectionSubVideoInfo(fileName, BlankTextProvider.emptyText(item.taggedEventId), TimeFormatUtil.formatClockTime(item.playingTime), "", "", true, new ArrayList<String>());
                    infos.add(videoInfo);
                } else {
                    // One failed download discards every clip gathered so far, so makeCollection
                    // ends with onFinished.
                    return new ArrayList<>();
                }
            }
        }
        return infos;
    }


    /**
     * Looks up the game whose id is the view's game id, in the given Realm.
     */
    public Game findGame(Realm realm) {
        return RealmManager.getInstance().findObject(realm
                , Game.class, "id", view.getGameId());
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void setListener(WorkflowTicker listener) {
        this.listener = listener;
    }

    @Override
    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public long getVideoCreatedTime() {
        // Returns 0 when no collection has been started or the last start failed.
        return video != null ? video.getClientCreatedTime() : 0;
    }

    private void initDownloader() {
        downloader = new FileDownloader(new FileDownloader.DownloadListener() {
        });
    }
}

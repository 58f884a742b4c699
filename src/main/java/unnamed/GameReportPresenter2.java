/*
 * Loads a game report, either from the local store or from the server, and spreads it over three
 * helpers that the view then queries. A report reaching onData replaces the players list, rebuilds
 * the per-player reports in statsSource, and builds the timeline in timelineSource from the videos
 * that videoTimelineSource has just loaded. onSuccess then tells the view to show the report, and
 * onFailure turns an error into an error code. Requests are tracked in the inherited
 * subscriptions, which unSubscribe ends and clears.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.TeamGameCardItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline.TimeLineBaseItem;
import com.ixbetia.eaglesoccer.network.request.FetchGameReportRequest;
import com.ixbetia.eaglesoccer.network.response.HuaMiDetailResponse;
import com.ixbetia.eaglesoccer.network.response.ServerCodeError;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameReportPresenter2 extends BaseSubscriberPresenter<GameReportEntity> implements GameReportContract2.Presenter {
    private final String TAG = getClass().getCanonicalName();
    private final GameReportContract2.View view;

    private final GameReportRepository2 repository;
    /**
     * Set from the card item in the constructor and null when none is given; loadVideosAndGame
     * queries by it.
     */
    private String gameId = "";
    /**
     * Replaced by the player list of each report that arrives; empty until then.
     */
    private List<Player> players = new ArrayList<>();
    /**
     * Holds the report's videos and card items, and also supplies timelineSource with the single
     * videos.
     */
    GameVideoPresenter videoTimelineSource;
    GameReportCache statsSource;
    GameTimelinePresenter timelineSource;
    private String teamId;
    /**
     * The last non-null report received, or null before one arrives.
     */
    private GameReportEntity gameReportEntity;

    /**
     * Anything but a String fails the cast with ClassCastException.
     */
    @Override
    public void loadGame(Object item) {

        fetchReport((String) item);
    }

    @Override
    public void loadCollections(Object item) {
        fetchReportForGame((String) item);
    }

    @Override
    public void subscribe() {

    }

    /**
     * cardItem may be null, which leaves gameId and teamId null. The presenter registers itself
     * with the view last, once every field is set, so the view can call it right away.
     */
    public GameReportPresenter2(GameReportRepository2 repository, GameReportContract2.View view, TeamGameCardItem cardItem) {
        videoTimelineSource = new GameVideoPresenter();
        statsSource = new GameReportCache();
        timelineSource = new GameTimelinePresenter();
        gameId = cardItem != null ? cardItem.gameId : null;
        isPractice = cardItem != null ? cardItem.isPractice : false;
        teamId = cardItem != null ? cardItem.teamId : null;
        this.repository = repository;
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * After this, subscriptions is null, so neither fetch method may be called again on this
     * instance.
     */
    @Override
    public void unSubscribe() {
        subscriptions.unsubscribe();
        subscriptions = null;
    }

    @Override
    public List<BaseCardItem> getCardItems(String gameId) {
        return videoTimelineSource.getCardItems(gameId);
    }

    @Override
    public void loadVideosAndGame() {
        // Both queries run synchronously on the view's Realm on the calling thread, so that must
        // be the thread the Realm belongs to; getCardItems then reads what is handed over here.
        RealmResults<Video> videos = RealmManager.getInstance().queryAll(view.getRealm(), Video.class)
                .where().equalTo("gameId", gameId).findAll();
        Game game = RealmManager.getInstance().findFirst(view.getRealm(), Game.class, "id", gameId);
        videoTimelineSource.setGameVideos(game, videos);
    }

    protected void onSuccess(GameReportEntity gameReportEntity) {
        view.showReport();
    }

    /**
     * Order matters here: videoTimelineSource.loadReport must run before buildTimeLine, which
     * reads the single videos loadReport has just loaded. A null entity is ignored and the
     * previous report stays.
     */
    protected void onData(GameReportEntity gameReportEntity) {
        AppLogger.logDebugIfVerbose(TAG, "gameReportEntity == " + gameReportEntity);
        if (gameReportEntity == null) {
            return;
        }
        this.gameReportEntity = gameReportEntity;
        RealmList<Player> players = gameReportEntity.getResult().getGame().getPlayers();
        // subList over the whole list gives a List view backed by the RealmList.
        this.players = players.subList(0, players.size());
        videoTimelineSource.loadReport(view.getSelectedPlayerId(), gameReportEntity,true);
        statsSource.buildReports(gameReportEntity);
        timelineSource.buildTimeLine(gameReportEntity, videoTimelineSource.getSingleVideos());
    }

    @Override
    protected void onFailure(Throwable throwable) {
        // Example: an HttpException with a readable server error shows that error's code, while a
        // timeout, any other failure, or null shows Integer.MIN_VALUE.
        if (throwable != null) {
            throwable.printStackTrace();
            if (throwable instanceof HttpException) {
                ServerCodeError error = NetworkUtils.parseServerError((HttpException) throwable);
                if (error != null) {
                    view.showErrorCode(error.getCode());
                    return;
                }
            }
        }
        view.showErrorCode(Integer.MIN_VALUE);
    }

    /**
     * Reads the stored report on an IO thread and delivers it on the main thread; the subscriber
     * is added to subscriptions first so unSubscribe can stop it.
     */
    public void fetchReport(String gameId) {
        Subscriber<GameReportEntity> subscriber = createSubscriber();
        subscriptions.add(subscriber);

        FetchGameReportRequest request = new FetchGameReportRequest(gameId, null);
        repository.getLocalGameReport(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Like fetchReport, but from the server. The report is asked for once the game's videos are
     * cached with the view's Realm on the main thread, so that it reads them. A game the server
     * doesn't have yet (still its "local_" id) is not asked for: its report is the stored one.
     */
    public void fetchReportForGame(String gameId) {
        // The request is made with the id resolveServerId returns, not the raw argument.
        String serverId = GameHelper.resolveServerId(gameId);
        if (serverId.startsWith("local_")) {
            return;
        }
        // The subscriber is created only after the local-id check, so a skipped game leaves
        // nothing in subscriptions.
        Subscriber<GameReportEntity> subscriber = createSubscriber();
        subscriptions.add(subscriber);

        FetchGameReportRequest request = new FetchGameReportRequest(serverId, null);
        //先进行缓存数据
        repository.cacheGameVideos(view.getRealm(), request, () -> repository.getRemoteGameReport(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    @Override
    public PlayerReportBase getReport(String playerKey) {
        return statsSource.getReport(playerKey);
    }

    @Override
    public List<Player> getPlayers() {
        return players;
    }

    @Override
    public String getGameId() {
        return gameId;
    }

    @Override
    public List<TimeLineBaseItem> getTimelineItems(String gameId) {
        return timelineSource.getTimeLineItems();
    }

    @Override
    public GameReportEntity getReportEntity() {
        return gameReportEntity;
    }

    /**
     * Errors are only printed, so the view is not notified when the detail request fails; the
     * second argument is passed on unchanged.
     */
    @Override
    public void loadHuaMiDetail(String gameId, String trackID) {
        repository.fetchHuaMiDetail(gameId, trackID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HuaMiDetailResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(HuaMiDetailResponse huaMiDetailResponse) {
                        showDetail(huaMiDetailResponse);
                    }

                    private void showDetail(HuaMiDetailResponse huaMiDetailResponse) {
                        view.showHuaMiDetail(huaMiDetailResponse);
                    }
                });
    }

    private boolean isPractice;
}

/*
 * Loads a game report in two ways and shows it through the bound view. The remote report is
 * fetched on an io thread and delivered on the main thread. The refresh path also reads the game
 * and its videos from the view's Realm, passes them to the highlight manager, and records the
 * current game and its players. The tag and time filters are kept here and handed unchanged to the
 * highlight manager when filtered highlights are requested. getTagFilterItems reads currentGame,
 * which only loadLocalGame sets, so it needs a refreshGameReport call first.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.capture.data.SportTagInfo;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.HighlightVideoItem;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameReportPresenter extends BaseSubscriberPresenter<GameReportEntity> implements GameReportContract.ReportPresenterContract {

    /**
     * Registered with this presenter in the constructor; every showReport call and Realm lookup
     * goes through it.
     */
    private GameReportContract.ReportView view;
    private Game currentGame;
    /**
     * Starts empty, so getPlayerFilterItems called before any load returns only the leading "All"
     * item.
     */
    private List<Player> players = new ArrayList<>();
    /**
     * Defaults stay as "-1" and -1 until setFilter replaces them; getFilteredHighlights passes
     * them unchanged.
     */
    private String tagFilter = "-1";
    private long timeFilter = -1;
    private GameReportRepository reportRepository;
    GameVideoPresenter highlightManager;

    public GameReportPresenter(GameReportContract.ReportView view) {
        highlightManager = new GameVideoPresenter();
        reportRepository = new GameReportRepository();
        this.view = view;
        // Gives the view a back reference, so its calls reach this instance.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void loadGameReport(String gameId) {
        Subscriber<GameReportEntity> subscriber = this.createSubscriber();
        // Tracked so that unSubscribe can cancel the pending fetch.
        subscriptions.add(subscriber);
        reportRepository.fetchEmptyGameReport(gameId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    @Override
    public void refreshGameReport(String gameId) {
        Subscriber<GameReportEntity> subscriber = this.createSubscriber();
        subscriptions.add(subscriber);
        // The fetch runs on io and delivers on the main thread. Local data loads right away
        // without waiting for it, so showReport runs once from loadLocalGame and again from
        // onSuccess.
        reportRepository.fetchGameReport(gameId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
        loadLocalGame(gameId);
    }

    @Override
    public List<HighlightVideoItem> getFilteredHighlights() {
        return highlightManager.getHighlightItems(tagFilter, timeFilter);
    }

    private void loadLocalGame(String gameId) {
        // Both lookups use the view's Realm instance, so the view must still hold a usable Realm
        // when this runs.
        List<Video> videos = RealmManager.getInstance().getVideosByGame(gameId, view.getRealm());
        highlightManager.splitVideos(videos);
        Game game = RealmManager.getInstance().getGame(gameId, view.getRealm());
        currentGame = game;
        // Replaces any list set earlier, including one from onData, with the stored game's
        // players.
        players = game.getPlayers();
        highlightManager.setGamePlayers(game, players);
        view.showReport();
    }

    public List<Player> getPlayers2(){
        return players;
    }

    @Override
    public List<TopMenuItem> getTagFilterItems(String tagId) {
        // Practice games offer only the key tags; other games offer the tag set for the current
        // orientation.
        List<SportTagInfo> tags = currentGame.isPractice()
                ? SportTagCatalog.getKeyTags()
                : SportTagCatalog.getTagsForOrientation();
        List<TopMenuItem> list = new ArrayList<>();
        for (SportTagInfo tag : tags) {
            String tagType = String.valueOf(tag.getTagEventId());
            TopMenuItem item = new TopMenuItem(
                    tagType, tag.getNameValue(((Activity) view).getApplicationContext()),
                    R.drawable.common_defaulf_avatar, R.color.white, R.drawable.common_checkmark_checked);
            // Matches the tag's event id as a string, so a tagId of "801" checks the item built
            // from event id 801.
            if (tagType.equals(tagId)) {
                item.setRightIconShown(true);
            }
            list.add(item);
        }
        TopMenuItem allItem = new TopMenuItem(
                InvalidValues.INVALID_VALUE,
                ZeppApplication.getAppContext().getString(R.string.s_all).toUpperCase(),
                "", R.color.white, R.drawable.common_checkmark_checked);
        if (tagId.equals(InvalidValues.INVALID_VALUE)) {
            allItem.setRightIconShown(true);
        }
        // Inserted at index 0 so the "All" entry always comes first, ahead of the tag items.
        list.add(0, allItem);
        return list;
    }

    @Override
    public List<TopMenuItem> getPlayerFilterItems(String playerId) {
        List<Player> players = getPlayers2();
        List<TopMenuItem> playerItems = new ArrayList<>();
        for (Player player : players) {
            TopMenuItem item;
            // A player without an avatar string gets the default avatar drawable; otherwise the
            // avatar string itself is passed.
            if (TextUtils.isEmpty(player.getAvatar())) {
                item = new TopMenuItem(player.getId(), player.getName(),
                        R.drawable.common_defaulf_avatar, R.color.white, R.drawable.common_checkmark_checked);
            } else {
                item = new TopMenuItem(player.getId(), player.getName(),
                        player.getAvatar(), R.color.white, R.drawable.common_checkmark_checked);
            }
            if (player.getId().equals(playerId)) {
                item.setRightIconShown(true);
            }
            playerItems.add(item);
        }
        TopMenuItem allItem = new TopMenuItem(
                "-1",
                ZeppApplication.getAppContext().getString(R.string.s_all).toUpperCase(),
                "", R.color.white, R.drawable.common_checkmark_checked);
        // "-1" selects the "All" entry; three players produce four items, with "All" at index 0.
        if (playerId.equals("-1")) {
            allItem.setRightIconShown(true);
        }
        playerItems.add(0, allItem);
        return playerItems;
    }

    @Override
    public void setFilter(String currentTagType, long selectedEventTime) {
        tagFilter = currentTagType;
        timeFilter = selectedEventTime;
    }

    @Override
    public List<HighlightVideoItem> getAllHighlights() {
        return highlightManager.getSelectedHighlights();
    }

    @Override
    public void unSubscribe() {
        // The null check keeps a second call from failing after the reference has been dropped
        // below.
        if (subscriptions != null)
            subscriptions.unsubscribe();

        subscriptions = null;
    }

    @Override
    protected void onSuccess(GameReportEntity report) {
        view.showReport();
    }

    @Override
    protected void onData(GameReportEntity reportEntity) {
        // A null report leaves the current player list unchanged.
        if (reportEntity == null) return;

        // Overwrites players with the report's player list, which getPlayerFilterItems then reads.
        players = reportEntity.getResult().getGame().getPlayers();
    }

    @Override
    protected void onFailure(Throwable e) {

    }
}

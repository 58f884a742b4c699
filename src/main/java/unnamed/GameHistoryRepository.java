/*
 * Turns stored or fetched games into the card items shown in the game history list. Local and
 * remote loads both go through fetchGames, which takes each entity from the data source and
 * converts its game list with toGameHistoryItems, inserting a day separator before each run of
 * games that share a label. Summary loads take a separate path, calling the summary API for the
 * range from 1970-01-01 to today and mapping each entry to a card with fixed team names and zero
 * scores.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.remote.GameHistoryEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerInfo;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.GameHistoryItem;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.HuaMiGameCard;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.QuickGameCardItem;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.SimpleInfoItem;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.TeamGameCardItem;
import com.ixbetia.eaglesoccer.network.request.FetchGameHistoryRequest;
import com.ixbetia.eaglesoccer.network.response.HuaMiSummaryResponse;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

@SuppressWarnings("checkstyle:DesignForExtension")
public class GameHistoryRepository {
    private final LocalGameHistoryDataSource localSource;
    private final RemoteGameHistoryDataSource remoteSource;

    public GameHistoryRepository() {
        localSource = new LocalGameHistoryDataSource();
        remoteSource = new RemoteGameHistoryDataSource();
    }

    public Observable<List<GameHistoryItem>> getLocalGames(FetchGameHistoryRequest request) {
        // The request argument is ignored; the local source receives null.
        return fetchGames(this.localSource, null);
    }

    public Observable<List<GameHistoryItem>> getRemoteGames(FetchGameHistoryRequest request) {
        return fetchGames(this.remoteSource, request);
    }

    /**
     * Each entity emitted by the source becomes one list of items, so a source emitting twice
     * produces two lists.
     */
    private Observable<List<GameHistoryItem>> fetchGames(final GameHistoryDataSource dataSource, FetchGameHistoryRequest request) {
        return dataSource.observe(request)
                .map(new Func1<GameHistoryEntity, List<GameHistoryItem>>() {
                    @Override
                    public List<GameHistoryItem> call(GameHistoryEntity gameHistoryEntity) {
                        RealmList<Game> localGames = gameHistoryEntity.getResult().getGames();
                        return toGameHistoryItems(localGames);
                    }
                });
    }

    public List<GameHistoryItem> toGameHistoryItems(List<Game> games) {
        // One Realm instance is opened on the thread running the conversion, shared by the card
        // and cover image helpers for every game, and closed only after the loop.
        Realm realm = RealmManager.getInstance().getRealm();
        List<GameHistoryItem> cards = new ArrayList<>();
        // Label of the previous game; a separator is added whenever the current label differs, so
        // grouping follows input order. For labels A, A, B, A, separators go before the first,
        // third and fourth games.
        String lastDate = "";

        for (Game game : games) {
            String timeDesc = TimeFormatUtil.formatCompactDate(game.getEndTime());
            // if it's demo game, create DEMO section(in the Game History page)
            if (game.isDemoGame()) {
                // Demo games share one label whatever their end time, so consecutive demo games
                // form a single section.
                timeDesc = ZeppApplication.getAppContext().getString(R.string.s_demo_game);
            }

            if (!lastDate.equals(timeDesc)) {
                SimpleInfoItem daySeperator = new SimpleInfoItem(3);
                daySeperator.title = timeDesc;
                cards.add(daySeperator);
            }

            TeamGameCardItem card;
            // Type 2 builds a quick game card; any other type builds a team game card.
            if (game.getGameType() == 2) {
                card = new QuickGameCardItem(2, game.getId());
                card.isPractice = game.isPractice();

                if (card.isPractice) {
                    // Practice games use their own name, falling back to a generic practice label
                    // when the name is null or empty.
                    card.title = TextUtils.isEmpty(game.getName()) ?
                            ZeppApplication.getAppContext().getString(R.string.s_individual_practice) : game.getName();
                } else {
                    card.title = ZeppApplication.getAppContext().getString(R.string.s_quick_game);
                }
            } else {
                card = new TeamGameCardItem(1, game.getId());
                card.isPractice = game.isPractice();

                if (card.isPractice) {
                    card.title = TextUtils.isEmpty(game.getName()) ?
                            ZeppApplication.getAppContext().getString(R.string.s_team_practice) : game.getName();
                } else {
                    String teamName = game.getTeamName();
                    // A match title joins team, score and opponent: team Reds, scores 3 and 1,
                    // opponent Blues gives "Reds 3-1 Blues".
                    teamName += " " + game.getScoreOurs() + "-" + game.getScoreTheirs() + " " + game.getOpponent();
                    card.title = teamName;
                }
            }
            card.teamId = game.getTeamId();
            card.site = game.getLocation();
            card.isDemoGame = game.isDemoGame();
            card.gameCreatorId = game.getCreatorId();
            GameCardHelper.fillCard(card, game, realm);
            // The date line spans kickoff to end time, while the section label uses the end time
            // alone.
            card.date = TimeFormatUtil.formatClockRangeWithDate(game.getKickoffTime(), game.getEndTime(), TimeFormatUtil.MEDIUM_DATE_FORMAT);
            card.picPath = GameHelper.getCoverImage(realm, game);

            // Each stored player is converted to a PlayerInfo and added to the card's members in
            // the order getPlayers returns them.
            for (Player player : game.getPlayers()) {
                PlayerInfo info = RealmManager.getInstance().toPlayerInfo(player);
                card.members.add(info);
            }
            if (game.getTeam() != null) {
                card.avatar = game.getTeam().getAvatar();
                card.ourTeamName = game.getTeam().getName();
                card.ourTeamAvatar = game.getTeam().getPresetAvatar() + "";
            } else {
                // Without a linked team, a non-empty quick game team name is used; otherwise
                // ourTeamName keeps whatever value it already has.
                if (!TextUtils.isEmpty(game.getQuickGameTeamName())) {
                    card.ourTeamName = game.getQuickGameTeamName();
                }
            }

            card.ourScore = game.getScoreOurs() + "";
            if (!TextUtils.isEmpty(game.getOpponent())) {
                card.opponentTeamName = game.getOpponent();
            }
            card.opponentScore = game.getScoreTheirs() + "";
            card.hasWatchData = game.isHasWatchData();
            // timestamp holds the start time, unlike the section label and date line, which use
            // end and kickoff times.
            card.timestamp = game.getStartTime();

            cards.add(card);
            lastDate = timeDesc;
        }
        realm.close();
        return cards;
    }

    public Observable<List<GameHistoryItem>> getSummaryGames() {
        // A new formatter per call, using the default locale and time zone, gives today's date as
        // the end of the summary range.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date());
        return HuaMiApi.getInstance().fetchSummary("1970-01-01", today)
                .map(new Func1<HuaMiSummaryResponse, List<GameHistoryItem>>() {
                    @Override
                    public List<GameHistoryItem> call(HuaMiSummaryResponse huaMiSummaryResponse) {
                        // A null response, a null item list or an empty item list maps to null
                        // rather than to an empty list.
                        if (huaMiSummaryResponse == null || huaMiSummaryResponse.getItems() == null || huaMiSummaryResponse.getItems().size() <= 0) {
                            return null;
                        }

                        List<GameHistoryItem> items = new ArrayList<>();
                        for (HuaMiSummaryResponse.ItemsBean bean : huaMiSummaryResponse.getItems()) {
                            // The track id serves as both the card id and trackId.
                            HuaMiGameCard card = new HuaMiGameCard(2, bean.getTrackId());
                            card.gameStatus = 1;
                            // Summary times are treated as seconds and multiplied by 1000L in long
                            // arithmetic, e.g. 1,600 becomes 1,600,000 milliseconds.
                            card.date = TimeFormatUtil.formatClockRangeWithDate(bean.getStartTime() * 1000L, bean.getEndTime() * 1000L, TimeFormatUtil.MEDIUM_DATE_FORMAT);
                            card.ourTeamName = ZeppApplication.getAppContext().getString(R.string.s_your_team);
                            card.opponentTeamName = ZeppApplication.getAppContext().getString(R.string.s_opponent);
                            card.ourScore = "0";
                            card.opponentScore = "0";
                            card.hasWatchData = true;
                            card.trackId = bean.getTrackId();
                            // startTime and endTime keep the raw seconds values, while timestamp
                            // below holds milliseconds.
                            card.startTime = bean.getStartTime();
                            card.endTime = bean.getEndTime();
                            card.sportTime = bean.getSportTime();
                            card.calories = bean.getCalories();
                            card.secondHalfStartTime = bean.getSecondHalfStartTime();
                            card.device = bean.getDevice();
                            card.title = ZeppApplication.getAppContext().getString(R.string.s_quick_game);
                            card.timestamp = bean.getStartTime() * 1000L;
                            items.add(card);
                        }
                        return items;
                    }
                });
    }

}

/*
 * Reads one game's stored report, game record, timeline events and videos through RealmManager and
 * packs them into a GameReportEntity. Its Realm is opened and closed inside buildGameReport.
 * computeBestSingle scans a list of player reports once and keeps, for each award, the player with
 * the highest positive value.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.GameReport;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.BestSingle;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.MostValue;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;
import com.ixbetia.eaglesoccer.network.request.FetchGameReportRequest;

import io.realm.Realm;
import io.realm.RealmList;

/**
 * Puts a game's report together from stored data, and picks a team's best players.
 */
public class GameReportAssembler {

    private static final String TAG = GameReportAssembler.class.getSimpleName();

    /**
     * Created lazily on the first getInstance; the class keeps no other state.
     */
    private static GameReportAssembler instance;

    public static synchronized GameReportAssembler getInstance() {
        if (instance == null) {
            instance = new GameReportAssembler();
        }
        return instance;
    }

    /**
     * The stored game, its player and team reports, its timeline and its videos (highlights and
     * collections), detached from the Realm; null when no report of the game is stored.
     */
    public GameReportEntity buildGameReport(FetchGameReportRequest request) {
        String gameId = request.gameId;
        Realm realm = RealmManager.getInstance().getRealm();
        // The try and finally close the Realm on every path, the early null return included.
        try {
            GameReport gameReport = RealmManager.getInstance().getGameReport(gameId, realm);
            AppLogger.logDebugIfVerbose(TAG, gameId + " = gameId, gameReport = " + gameReport);
            // With no stored report, null is returned even when the game itself is stored.
            if (gameReport == null) {
                return null;
            }
            GameReportEntity entity = new GameReportEntity();
            GameReportEntity.Result result = new GameReportEntity.Result();
            result.setGame(RealmManager.getInstance().copyOrNull(RealmManager.getInstance().getGame(gameId, realm), realm));
            // The player and team reports are set as the stored report returns them.
            result.setPlayersReport(gameReport.getPlayersReport());
            result.setTeamReport(gameReport.getTeamReport());
            // copyFromRealm makes unmanaged copies of this game's timeline events, so they stay
            // readable after the Realm closes below.
            result.setTimeline(realm.copyFromRealm(RealmManager.getInstance().queryAll(realm, TimeLineEvent.class)
                    .where().equalTo("gameId", gameId).findAll()));
            // Each video goes to collections when isCollection is true, else to highlights, in the
            // order getVideosByGame returns them.
            for (Video video : RealmManager.getInstance().getVideosByGame(gameId, realm)) {
                (video.isCollection() ? result.getVideos().collections : result.getVideos().highlights).add(video);
            }
            entity.setResult(result);
            return entity;
        } finally {
            realm.close();
        }
    }

    /**
     * For each award the player with the highest value above 0: top speed (speed bullet), kicks
     * (playmaker), distance (box to box), sprints (hustle), goals (golden boot) and kick speed.
     * An award nobody earned keeps its empty entry.
     */
    public BestSingle computeBestSingle(RealmList<PlayerReport> playerReports) {
        // A new BestSingle starts every award empty, and a null list returns it as it is.
        // keepHigher needs each award getter to return a non-null MostValue.
        BestSingle best = new BestSingle();
        if (playerReports == null) return best;
        for (PlayerReport report : playerReports) {
            // Null reports are skipped. On a tie the earlier report keeps the award, because
            // keepHigher replaces only on a strictly higher value.
            if (report == null) continue;
            String userId = report.getUserId();
            keepHigher(best.getSpeedBullet(), userId, report.getMaxSpeed());
            keepHigher(best.getPlayerMaker(), userId, report.getKicks());
            keepHigher(best.getBoxToBoxPlayer(), userId, report.getTotalDistance());
            keepHigher(best.getHustle(), userId, report.getSprints());
            keepHigher(best.getGoldenBoot(), userId, report.getGoals());
            keepHigher(best.getKickSpeed(), userId, report.getMaxKickSpeed());
        }
        return best;
    }

    private static void keepHigher(MostValue most, String userId, float value) {
        // Example: speeds 0, 7.5 and 7.5 from players A, B and C give B with 7.5. If every value
        // is 0 or less, the award is never set.
        if (value > 0 && value > most.getValue()) {
            most.setUserId(userId);
            most.setValue(value);
        }
    }
}

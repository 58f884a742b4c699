/*
 * Checks two report paths. GameReportHelper.buildGoalScorers works on in-memory Videos.
 * GameReportBuilder.generateGameReport2 works on a game and SportData saved into the current
 * user's Realm. The sample helper gives each SportData one StepSample and one StrikeSample, timed
 * 1 s and 2 s after KICKOFF, with walk and total distance equal. The report test saves everything,
 * closes its Realm, builds the report twice and then reads the stored report back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.GameReport;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.SportData;
import com.ixbetia.eaglesoccer.database.entity.local.StepSample;
import com.ixbetia.eaglesoccer.database.entity.local.StrikeSample;
import com.ixbetia.eaglesoccer.database.entity.local.TeamReport;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.platform.kantai.SoccerGoalInfo;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A game's report built from the samples its sensors gave, as the game-end job builds it; the top
 * scorers of its reels.
 */
@RunWith(AppTestRunner.class)
public class GameReportBuilderTest {

    /**
     * Used both as the game's kickoff time and as the base that the sample times are offset from.
     */
    private static final long KICKOFF = 1000000L;

    /**
     * The assertions tie side to the foot: the side-0 sensor's strikes come out as left kicks and
     * the side-1 sensor's as right kicks.
     */
    private static SportData sample(String id, String playerId, String address, int side, float walk, int strikes) {
        SportData data = new SportData();
        data.setId(id);
        data.setGameId("g1");
        data.setPlayerId(playerId);
        data.setAddress(address);
        data.setSide(side);
        StepSample step = new StepSample();
        step.setId("step" + id);
        step.setHappenedAt(KICKOFF + 1000);
        step.setWalkDistance(walk);
        step.setTotalDistance(walk);
        data.setStepData(step);
        StrikeSample strike = new StrikeSample();
        strike.setId("strike" + id);
        strike.setHappenedAt(KICKOFF + 2000);
        strike.setTotalStrikes(strikes);
        data.setStrikeData(strike);
        return data;
    }

    private static Player player(String id) {
        Player player = new Player();
        player.setId(id);
        return player;
    }

    /**
     * playingTime is the goal's time in milliseconds; each Video tags exactly one player.
     */
    private static Video goal(String playerId, long playingTime) {
        Video video = new Video();
        video.setTaggedEventId(801);
        video.setTaggedUserIds(RealmListConverter.toRealmStringList(List.of(playerId)));
        video.setPlayingTime(playingTime);
        return video;
    }

    @Test
    public void theReelsKeepTheScorersWithMostGoals() {
        // d scores three goals and a, b and c one each, so six goals among four players.
        List<Player> players = List.of(player("a"), player("b"), player("c"), player("d"));
        List<Video> goals = List.of(goal("a", 60000), goal("b", 120000), goal("c", 180000),
                goal("d", 240000), goal("d", 300000), goal("d", 360000));

        // Capped at 3 scorers: one of the one-goal players is dropped, and the first entry, with 3
        // goal times, can only be d; which tied player drops is not checked.
        List<SoccerGoalInfo> scorers = GameReportHelper.buildGoalScorers("t1", goals, List.of(), players, 3);

        assertEquals(3, scorers.size());
        assertEquals(3, scorers.get(0).getGoalTimeList().size());
    }

    @Test
    public void singleSensorPlayersAreDoubledAndTheTeamGetsTheAddedHalfOnce() {
        PreferenceStore.setCurrentUserId("coach");
        // The current user id must be set before the reset so that getRealm opens that user's
        // store.
        RealmManager.resetConfiguration();
        Realm realm = RealmManager.getInstance().getRealm();
        Game game = new Game();
        game.setId("g1");
        game.setGameType(1);
        game.setKickoffTime(KICKOFF);
        RealmList<Player> players = new RealmList<>();
        players.add(player("one"));
        players.add(player("two"));
        players.add(player("bench"));
        game.setPlayers(players);
        RealmManager.getInstance().saveGame(realm, game);
        // "one" wears one sensor; "two" wears two, left and right.
        RealmManager.getInstance().saveRealmObject(realm, sample("s1", "one", "A", 0, 100, 3));
        RealmManager.getInstance().saveRealmObject(realm, sample("s2", "two", "B", 0, 150, 2));
        RealmManager.getInstance().saveRealmObject(realm, sample("s3", "two", "C", 1, 150, 5));
        // Closed before the build, which works from what was saved here.
        realm.close();

        GameReportBuilder.getInstance().generateGameReport2("g1");
        // A second build must not carry the first one's totals over.
        GameReport report = GameReportBuilder.getInstance().generateGameReport2("g1");

        // bench has no samples but still gets a report, and reports follow the game's player
        // order.
        assertEquals(3, report.getPlayersReport().size());
        PlayerReport one = report.getPlayersReport().get(0);
        PlayerReport two = report.getPlayersReport().get(1);
        PlayerReport bench = report.getPlayersReport().get(2);
        assertEquals("one", one.getUserId());
        // one wears a single sensor, so its 100 walk is doubled to 200; its 3 strikes stay 3.
        assertEquals(200f, one.getWalkDistance(), 0.01f);
        assertEquals(3, one.getKicks());
        // two's sensors add up as 150 + 150 = 300, with the side-0 sensor giving 2 left kicks and
        // the side-1 sensor 5 right kicks.
        assertEquals(300f, two.getWalkDistance(), 0.01f);
        assertEquals(2, two.getLeftKicks());
        assertEquals(5, two.getRightKicks());
        // 1 is the same value as the side of two's sensor with more kicks.
        assertEquals(1, two.getPreferredFoot());
        assertEquals("bench", bench.getUserId());
        assertEquals(0f, bench.getTotalDistance(), 0.01f);

        TeamReport team = report.getTeamReport();
        // 200 + 300 = 500: one's doubled distance is counted once, and no total from the first
        // build is added.
        assertEquals(500f, team.getWalkDistance(), 0.01f);
        assertEquals(500f, team.getDistanceWithTime().get(0).getName(), 0.01f);
        // Kicks are 3 + 2 + 5 = 10; left kicks are one's 3 plus two's 2, so 5.
        assertEquals(10, team.getKicks());
        assertEquals(5, team.getLeftKicks());
        assertEquals(30, team.getBallPossession());

        realm = RealmManager.getInstance().getRealm();
        // A fresh Realm finds the report, so generateGameReport2 also stores what it returns.
        assertNotNull(RealmManager.getInstance().getGameReport("g1", realm));
        realm.close();
    }
}

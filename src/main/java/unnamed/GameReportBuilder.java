/*
 * Builds and stores a GameReport from one game's sport data, either from Realm or from
 * IosDataReplayer when a replay is running. generateGameReport2 first auto-tags kicks, then groups
 * step and strike samples by player. It runs the report generator once per player and once for the
 * whole team (team games only). buildPlayerReport adds to the builder's instance fields, the
 * single-sensor distance corrections and the left/right kick totals, and buildTeamReport reads
 * them back. Because of this, player reports must be built before the team report, and reset must
 * run at the start of each report.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.GameReport;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.RealmFloat;
import com.ixbetia.eaglesoccer.database.entity.local.RealmLong;
import com.ixbetia.eaglesoccer.database.entity.local.SportData;
import com.ixbetia.eaglesoccer.database.entity.local.TeamReport;
import com.ixbetia.platform.SoccerReportGenerator;
import com.ixbetia.platform.SoccerStepSample;
import com.ixbetia.platform.SoccerStrikeSample;
import com.ixbetia.platform.SoccerTeamTrackingReport;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GameReportBuilder {
    /**
     * Shared singleton whose diff and kick-total fields carry state from buildPlayerReport to
     * buildTeamReport within one report; concurrent calls would mix these values.
     */
    private static GameReportBuilder instance;
    private String tag = GameReportBuilder.class.getSimpleName();
    /**
     * Sum of the undoubled walk distance of every single-sensor player, added to the team walk
     * distance.
     */
    private float diffWalkDistance = 0.0F;
    private float diffRunDistance = 0.0F;
    private float diffSprintDistance = 0.0F;
    /**
     * One entry per time segment index, summing the undoubled segment distance of every
     * single-sensor player.
     */
    private List<Float> diffTotalDistances = new ArrayList();
    /**
     * Running left-kick total across all player reports, copied into the team report.
     */
    private long totalLeftKicks = 0L;
    private long totalRightKicks = 0L;

    public static GameReportBuilder getInstance() {
        if(instance == null) {
            instance = new GameReportBuilder();
        }

        return instance;
    }

    /**
     * Clears all values carried between reports, so totals from an earlier game do not leak into
     * this one.
     */
    private void reset() {
        this.diffWalkDistance = 0.0F;
        this.diffRunDistance = 0.0F;
        this.diffSprintDistance = 0.0F;
        this.totalLeftKicks = 0L;
        this.totalRightKicks = 0L;
        this.diffTotalDistances.clear();
    }

    public GameReport generateGameReport2(String gameId) {
        this.reset();
        PlayerTimeline timelineBuilder = new PlayerTimeline(gameId);
        Realm localRealm = RealmManager.getInstance().openRealm();
        Game queriedGame;
        // Replays take both the game and the sport data from IosDataReplayer, and the finished
        // report is not saved.
        if(IosDataReplayer.running) {
            queriedGame = IosDataReplayer.getGame();
        } else {
            queriedGame = (Game)RealmManager.getInstance().findFirst(localRealm, Game.class, "id", gameId);
        }

        if(queriedGame == null) {
            localRealm.close();
            AppLogger.logDebugIfVerbose(this.tag, "generateGameReport(), game is null!");
            return null;
        } else {
            SoccerReportGenerator generator = SoccerReportGenerator.createReportGenerator();
            List sportDataList = IosDataReplayer.running ? IosDataReplayer.getSportDataList() : RealmManager.getInstance().getSportDataByGame(localRealm, gameId);
            // Auto-tagging runs only when samples exist; a null list becomes an empty one so the
            // loops below produce only empty player reports.
            if (sportDataList != null && sportDataList.size() != 0) {
                AppLogger.logDebugIfVerbose(this.tag, "AutoTagTest-, gameId = " + gameId + ", sample data cnt = " + sportDataList.size());
                KickAutoTagger kickTagger = new KickAutoTagger();
                kickTagger.autoTag(queriedGame, sportDataList);
            } else {
                if (sportDataList == null) {
                    sportDataList = new ArrayList();
                }

                AppLogger.logDebugIfVerbose(this.tag, "AutoTagTest-, No sport data! gameId = " + gameId);
            }

            ArrayList stepSamples = new ArrayList();
            ArrayList strikeSamples = new ArrayList();
            HashMap stepsByUser = new HashMap();
            HashMap strikesByUser = new HashMap();
            // A list keeps players in first-seen order, which sets the order of the player
            // reports.
            List activeUserIds = new ArrayList();
            // Distinct sensor addresses per player; its size becomes the deviceCount that decides
            // whether distances are doubled.
            HashMap addressesByUser = new HashMap();
            Iterator sportDataIterator = sportDataList.iterator();
            SoccerTeamTrackingReport teamReport = null;

            // This outer loop runs once: the inner loop consumes the iterator, and the code after
            // it always returns.
            while(true) {
                while(sportDataIterator.hasNext()) {
                    SportData sportData = (SportData)sportDataIterator.next();
                    String playerId = sportData.getPlayerId();
                    if(!activeUserIds.contains(playerId)) {
                        activeUserIds.add(playerId);
                    }

                    if(addressesByUser.containsKey(playerId)) {
                        if(!((ArrayList)addressesByUser.get(playerId)).contains(sportData.getAddress())) {
                            ((ArrayList)addressesByUser.get(playerId)).add(sportData.getAddress());
                        }
                    } else {
                        ArrayList addresses = new ArrayList();
                        addresses.add(sportData.getAddress());
                        addressesByUser.put(playerId, addresses);
                    }

                    // A row can hold step data, strike data or both, and each kind goes into both
                    // the team-wide list and the player's own list.
                    if(sportData.getStepData() != null) {
                        SoccerStepSample stepSample = AlgoModelManager.toSoccerStepSample(sportData.getStepData());
                        stepSamples.add(stepSample);
                        ArrayList userSteps = (ArrayList)stepsByUser.get(playerId);
                        if(userSteps == null) {
                            userSteps = new ArrayList();
                            stepsByUser.put(playerId, userSteps);
                        }

                        userSteps.add(stepSample);
                    }

                    if(sportData.getStrikeData() != null) {
                        SoccerStrikeSample strikeSample = AlgoModelManager.toSoccerStrikeSample(sportData.getStrikeData());
                        strikeSamples.add(strikeSample);
                        ArrayList userStrikes = (ArrayList)strikesByUser.get(playerId);
                        if(userStrikes == null) {
                            userStrikes = new ArrayList();
                            strikesByUser.put(playerId, userStrikes);
                        }

                        userStrikes.add(strikeSample);
                    }
                }

                GameReport gameReport = new GameReport();
                gameReport.setGameID(gameId);
                RealmList playerReports = new RealmList();
                gameReport.setPlayersReport(playerReports);
                // Every active player has an addresses entry, because both are filled from the
                // same rows, so the size lookup below finds a list.
                Iterator userIdIterator = activeUserIds.iterator();

                while(userIdIterator.hasNext()) {
                    String userId = (String)userIdIterator.next();
                    ArrayList userStrikes = (ArrayList)strikesByUser.get(userId);
                    if(userStrikes == null) {
                        userStrikes = new ArrayList();
                    }

                    ArrayList userSteps = (ArrayList)stepsByUser.get(userId);
                    if(userSteps == null) {
                        userSteps = new ArrayList();
                    }

                    // The same generator serves each player with only that player's samples,
                    // windowed from kickoff by LONG_WINDOW_MS.
                    SoccerTeamTrackingReport playerReport = generator.generateTeamTrackingReport(userStrikes, userSteps, queriedGame.getKickoffTime(), AlgoModelManager.LONG_WINDOW_MS);
                    PlayerReport report = this.buildPlayerReport(userId, playerReport, queriedGame, ((ArrayList)addressesByUser.get(userId)).size(), timelineBuilder);
                    playerReports.add(report);
                }

                Iterator playerIterator = queriedGame.getPlayers().iterator();

                // Players without any sport data still get an empty report
                while(playerIterator.hasNext()) {
                    Player player = (Player)playerIterator.next();
                    String id = player.getId();
                    // In type 2 games only the signed-in user gets an empty report; otherwise
                    // every listed player without samples does.
                    if((queriedGame.getGameType() != 2 || UserSession.getInstance().getUserId().equals(id)) && !activeUserIds.contains(id)) {
                        // A null tracking report and 0 devices give zero distances, with no
                        // doubling, but kick counts and stats are still looked up.
                        PlayerReport emptyReport = this.buildPlayerReport(id, null, queriedGame, 0, timelineBuilder);
                        playerReports.add(emptyReport);
                    }
                }

                // Only type 1 games get a team report, which uses all samples together and the
                // diff fields filled by the player reports above.
                if(queriedGame.getGameType() == 1) {
                    teamReport = generator.generateTeamTrackingReport(strikeSamples, stepSamples, queriedGame.getKickoffTime(), AlgoModelManager.LONG_WINDOW_MS);
                    TeamReport teamSummary = this.buildTeamReport(teamReport, queriedGame);
                    // The best-single entry is computed from the player reports already gathered
                    // in the list.
                    teamSummary.setBestSingle(GameReportAssembler.getInstance().computeBestSingle(playerReports));
                    gameReport.setTeamReport(teamSummary);
                }

                if(!IosDataReplayer.running) {
                    RealmManager.getInstance().saveGameReport(localRealm, gameReport);
                }

                localRealm.close();
                return gameReport;
            }
        }
    }

    /**
     * Sums the per-segment step and strike figures of one player's tracking report into a
     * PlayerReport. It also keeps per-segment distance, sprint and kick lists, and adds kick
     * counts and match stats. For a single-sensor player it doubles the distances and adds the
     * undoubled values to the builder's diff fields.
     */
    private PlayerReport buildPlayerReport(String userID, SoccerTeamTrackingReport report, Game game, int deviceCount, PlayerTimeline timelineBuilder) {
        float walkDistance = 0.0F;
        float runDistance = 0.0F;
        float sprintDistance = 0.0F;
        long numberOfSprints = 0L;
        float maxSprintSpeed = 0.0F;
        float maxKickSpeed = 0.0F;
        RealmList distances = new RealmList();
        RealmList sprints = new RealmList();
        RealmList kicks = new RealmList();
        long numberOfKicks = 0L;
        int index;
        RealmFloat distance;
        RealmLong sprintCount;
        if(report != null && report.getStepSegments() != null && report.getStepSegments().size() > 0) {
            index = 0;
            Iterator stepIterator = report.getStepSegments().iterator();

            while(stepIterator.hasNext()) {
                SoccerStepSample stepSample = (SoccerStepSample)stepIterator.next();
                walkDistance += stepSample.getWalkDistance();
                runDistance += stepSample.getRunDistance();
                sprintDistance += stepSample.getSprintDistance();
                numberOfSprints += (long)stepSample.getTotalSprints();
                if(stepSample.getMaxSprintSpeed() > maxSprintSpeed) {
                    maxSprintSpeed = stepSample.getMaxSprintSpeed();
                }

                distance = new RealmFloat();
                // With one sensor each segment distance is doubled, and the raw value is added at
                // the same index; e.g. segments 100 and 120 give 200 and 240, and
                // diffTotalDistances grows from empty to [100, 120].
                if(deviceCount == 1) {
                    distance.setName(2.0F * stepSample.getTotalDistance());
                    // A later single-sensor player's segments add at matching indexes; with 50 in
                    // its first segment the list becomes [150, 120], and any extra segments
                    // append.
                    if(this.diffTotalDistances.size() <= index) {
                        this.diffTotalDistances.add(Float.valueOf(stepSample.getTotalDistance()));
                    } else {
                        this.diffTotalDistances.set(index, Float.valueOf(stepSample.getTotalDistance() + ((Float)this.diffTotalDistances.get(index)).floatValue()));
                    }
                } else {
                    distance.setName(stepSample.getTotalDistance());
                }

                distances.add(distance);
                sprintCount = new RealmLong();
                sprintCount.realmSet$name(stepSample.getTotalSprints());
                sprints.add(sprintCount);
                ++index;
            }
        }

        if(report != null && report.getStrikeSegments() != null && report.getStrikeSegments().size() > 0) {
            Iterator strikeIterator = report.getStrikeSegments().iterator();

            while(strikeIterator.hasNext()) {
                SoccerStrikeSample strikeSample = (SoccerStrikeSample)strikeIterator.next();
                if(strikeSample.getMaxKickSpeed() > maxKickSpeed) {
                    maxKickSpeed = strikeSample.getMaxKickSpeed();
                }

                int strikeCount = strikeSample.getTotalStrikes();
                RealmLong kickCount = new RealmLong();
                kickCount.realmSet$name(strikeSample.getTotalStrikes());
                kicks.add(kickCount);
                numberOfKicks += (long)strikeCount;
            }
        }

        PlayerReport playerReport = new PlayerReport();
        playerReport.setUserId(userID);
        AppLogger.logDebugIfVerbose(this.tag, userID + " = playerId, sensor cnt = " + deviceCount);
        // With a single sensor the distances are doubled; the added part is kept for the team totals
        if(deviceCount == 1) {
            this.diffWalkDistance += walkDistance;
            this.diffRunDistance += runDistance;
            this.diffSprintDistance += sprintDistance;
            walkDistance *= 2.0F;
            runDistance *= 2.0F;
            sprintDistance *= 2.0F;
            AppLogger.logDebugIfVerbose(this.tag, userID + " = playerId, has single sensor, and diff values are added!");
        }

        playerReport.setWalkDistance(walkDistance);
        playerReport.setRunDistance(runDistance);
        playerReport.setSprintDistance(sprintDistance);
        float reportWalkDistance = playerReport.getWalkDistance();
        float reportRunDistance = playerReport.getRunDistance();
        float reportSprintDistance = playerReport.getSprintDistance();
        // The total is summed from the values read back after setting, so it matches the three
        // stored distances.
        playerReport.setTotalDistance(reportWalkDistance + reportRunDistance + reportSprintDistance);
        playerReport.setSprints(numberOfSprints);
        playerReport.setMaxSpeed(maxSprintSpeed);
        playerReport.setKicks(numberOfKicks);
        playerReport.setMaxKickSpeed(maxKickSpeed);
        // The result is read as left count at index 0 and right count at index 1, and both feed
        // the builder-wide totals.
        long[] kickCounts = RealmManager.getInstance().getStrikeCounts(game.getId(), userID);
        playerReport.setLeftKicks(kickCounts[0]);
        playerReport.setRightKicks(kickCounts[1]);
        this.totalLeftKicks += kickCounts[0];
        this.totalRightKicks += kickCounts[1];
        // Preferred foot is 0 only when left kicks strictly exceed right; a tie, including 0 to 0,
        // gives 1.
        playerReport.setPreferredFoot((long)(kickCounts[0] > kickCounts[1]?0:1));
        // Goals, shots, cards and saves are skipped during a replay, so those fields keep their
        // defaults.
        if(!IosDataReplayer.running) {
            GameStatsCounter.Stats stats = GameStatsCounter.getInstance().countPlayerStats(game, userID);
            playerReport.setGoals(stats.goals);
            playerReport.setShots(stats.shots);
            playerReport.setRedCards(stats.redCards);
            playerReport.setYellowCards(stats.yellowCards);
            playerReport.setSaves(stats.saves);
        }

        // Active time comes from the game's player timeline, not from the sample data.
        playerReport.setActiveTime(timelineBuilder.getPlayerActivityTime(userID));
        playerReport.setDistanceWithTime(distances);
        playerReport.setSprintsWithTime(sprints);
        playerReport.setKicksWithTime(kicks);
        AppLogger.logDebug(this.tag, "generator game report game Type = " + game.getGameType());
        // Type 2 games store the game score on each player report as strings.
        if(game.getGameType() == 2) {
            playerReport.setScoreOurs(String.valueOf(game.getScoreOurs()));
            playerReport.setScoreTheirs(String.valueOf(String.valueOf(game.getScoreTheirs())));
            AppLogger.logDebug(this.tag, "generator game report score each other ours " + playerReport.getScoreOurs() + " ,theirs " + playerReport.getScoreTheirs());
        }

        return playerReport;
    }

    /**
     * Builds the team summary from the tracking report over every player's samples. It then adds
     * the single-sensor corrections gathered by buildPlayerReport, both to the three distance
     * kinds and to each segment whose index has a diffTotalDistances entry. report must not be
     * null.
     */
    private TeamReport buildTeamReport(SoccerTeamTrackingReport report, Game game) {
        float walkDistance = 0.0F;
        float runDistance = 0.0F;
        float sprintDistance = 0.0F;
        long numberOfSprints = 0L;
        float maxSprintSpeed = 0.0F;
        float maxKickSpeed = 0.0F;
        RealmList distances = new RealmList();
        RealmList kicks = new RealmList();
        RealmList sprints = new RealmList();
        long numberOfKicks = 0L;
        if(report.getStepSegments() != null && report.getStepSegments().size() > 0) {
            int index = 0;

            for(Iterator stepIterator = report.getStepSegments().iterator(); stepIterator.hasNext(); ++index) {
                SoccerStepSample stepSample = (SoccerStepSample)stepIterator.next();
                walkDistance += stepSample.getWalkDistance();
                runDistance += stepSample.getRunDistance();
                sprintDistance += stepSample.getSprintDistance();
                numberOfSprints += (long)stepSample.getTotalSprints();
                if(stepSample.getMaxSprintSpeed() > maxSprintSpeed) {
                    maxSprintSpeed = stepSample.getMaxSprintSpeed();
                }

                RealmFloat distance = new RealmFloat();
                // Team segment i gains diffTotalDistances[i]; e.g. a team segment of 400 with diff
                // [150, 120] becomes 550 at index 0, and segments past the list stay unchanged.
                if(index < this.diffTotalDistances.size()) {
                    distance.setName(stepSample.getTotalDistance() + ((Float)this.diffTotalDistances.get(index)).floatValue());
                } else {
                    distance.setName(stepSample.getTotalDistance());
                }

                distances.add(distance);
                RealmLong sprintCount = new RealmLong();
                sprintCount.realmSet$name(stepSample.getTotalSprints());
                sprints.add(sprintCount);
            }
        }

        if(report.getStrikeSegments() != null && report.getStrikeSegments().size() > 0) {

            for(Iterator strikeIterator = report.getStrikeSegments().iterator(); strikeIterator.hasNext(); ) {
                SoccerStrikeSample strikeSample = (SoccerStrikeSample)strikeIterator.next();
                if(strikeSample.getMaxKickSpeed() > maxKickSpeed) {
                    maxKickSpeed = strikeSample.getMaxKickSpeed();
                }

                int strikeCount = strikeSample.getTotalStrikes();
                RealmLong kickCount = new RealmLong();
                kickCount.realmSet$name(strikeSample.getTotalStrikes());
                kicks.add(kickCount);
                numberOfKicks += (long)strikeCount;
            }
        }

        TeamReport teamReport = new TeamReport();
        // Adding the diffs here gives the team distances the same single-sensor correction as the
        // player reports.
        teamReport.setWalkDistance(walkDistance + this.diffWalkDistance);
        teamReport.setRunDistance(runDistance + this.diffRunDistance);
        teamReport.setSprintDistance(sprintDistance + this.diffSprintDistance);
        float walkDistance2 = teamReport.getWalkDistance();
        float runDistance2 = teamReport.getRunDistance();
        float sprintDistance2 = teamReport.getSprintDistance();
        teamReport.setTotalDistance(walkDistance2 + runDistance2 + sprintDistance2);
        AppLogger.logDebugIfVerbose(this.tag, "team report mDifWalkDistance = " + this.diffWalkDistance);
        AppLogger.logDebugIfVerbose(this.tag, "team report mDifRunDistance = " + this.diffRunDistance);
        AppLogger.logDebugIfVerbose(this.tag, "team report mDifSprintDistance = " + this.diffSprintDistance);
        float diffTotal = 0.0F;
        int diffIndex = 0;

        // This sum is used only for the log line that compares it with the three diff totals.
        for(Iterator diffIterator = this.diffTotalDistances.iterator(); diffIterator.hasNext(); ++diffIndex) {
            float diffDistance = ((Float)diffIterator.next()).floatValue();
            AppLogger.logDebugIfVerbose(this.tag, "mListDiffTotalDistance[" + diffIndex + "]=" + diffDistance);
            diffTotal += diffDistance;
        }

        AppLogger.logDebugIfVerbose(this.tag, "team report mListDiffTotalDistance = " + diffTotal + ", and three diff total = " + (this.diffWalkDistance + this.diffRunDistance + this.diffSprintDistance));
        teamReport.setSprints(numberOfSprints);
        teamReport.setMaxSpeed(maxSprintSpeed);
        teamReport.setMaxKickSpeed(maxKickSpeed);
        teamReport.setKicks(numberOfKicks);
        // The left and right kick totals come from the per-player lookups, not from this report's
        // strike segments.
        teamReport.setLeftKicks(this.totalLeftKicks);
        teamReport.setRightKicks(this.totalRightKicks);
        teamReport.setGoals(game.getScoreOurs());
        teamReport.setDistanceWithTime(distances);
        teamReport.setKicksWithTime(kicks);
        teamReport.setSprintsWithTime(sprints);
        if(!IosDataReplayer.running) {
            GameStatsCounter.Stats stats = GameStatsCounter.getInstance().countTimelineStats(game.getId());
            teamReport.setShots(stats.shots);
            teamReport.setRedCards(stats.redCards);
            teamReport.setYellowCards(stats.yellowCards);
            teamReport.setSaves(stats.saves);
        }

        // Ball possession is set to three times the team kick count; e.g. 40 kicks give 120.
        teamReport.setBallPossession(numberOfKicks * 3L);
        return teamReport;
    }
}

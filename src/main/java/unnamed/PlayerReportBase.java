/*
 * Flat report model that can be filled from either a team-level GameReportEntity or a per-player
 * PlayerReport. Both paths write the same distance, kick, sprint and speed fields and time series
 * through parallel helpers, so the last apply call wins for those fields. Distances and speeds
 * pass through UnitUtil; counts are copied raw. The game path also sets ball possession and best
 * singles, and the player path sets watch, heart-rate, comment and heatmap data, so calling both
 * keeps each side's extra fields.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.TeamReport;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.Heatmap;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.helper.ReportType;
import com.ixbetia.eaglesoccer.utils.UnitUtil;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class PlayerReportBase {
    public ReportType reportType;
    public String ownerId;

    // game level report
    public float totalDistance;
    public float walkDistance;
    public float runDistance;
    public float sprintDistance;

    public long kicks;
    public long leftKicks;
    public long rightKicks;
    public long sprints;
    public long goals;
    public long shots;
    public float maxSpeed;
    public float maxKickSpeed;

    /**
     * These lists are allocated once and reused. Each apply call clears them before refilling, so
     * they hold only the latest report's series and never accumulate.
     */
    public List<Float> distanceWithTime = new ArrayList<>();
    public List<Long> kicksWithTime = new ArrayList<>();
    public List<Long> sprintsWithTime = new ArrayList<>();

    /**
     * Filled only by applyGameReport; until then all six entries hold null player and null value.
     */
    public BestSingleSummary bestSingles = new BestSingleSummary(); // 精彩瞬间
    /**
     * Stored in minutes, as returned by TimeFormatUtil.toMinutes.
     */
    public long ballPossession;

    // player level report
    public long activeTime;
    public long preferredFoot;

    public String scoreOurs;
    public String scoreTheirs;

    public boolean hasWatchData;
    public long heartRateTime;
    public long heartRatePeak;
    public long heartRateAverage;
    /**
     * Boxed, so it can hold null exactly as the PlayerReport returns it.
     */
    public Float totalCalories;

    public List<Long> heartRates = new ArrayList<>();
    public String comment;
    public Heatmap heatmap;

    public PlayerReportBase(ReportType reportType, String ownerId) {
        this.reportType = reportType;
        this.ownerId = ownerId;
    }

    // 1. 游戏级别的射门，距离，速度等信息
    // 2. 游戏的最佳点，球权占比，精彩击球等
    public void applyGameReport(GameReportEntity gameReportEntity) {
        // getResult(), getGame() and getTeamReport() must all be non-null, or this chain throws.
        // The game's players are what best-single userIds are resolved against.
        RealmList<Player> players = gameReportEntity.getResult()
                .getGame()
                .getPlayers();
        TeamReport teamReport = gameReportEntity.getResult()
                .getTeamReport();

        this.ballPossession = TimeFormatUtil.toMinutes(teamReport.getBallPossession());
        this.bestSingles.loadBestSingles(teamReport.getBestSingle(), players);

        // Runs last, but it touches no field set above, so reordering these three steps would not
        // change the result.
        applyTeamMetrics(teamReport);
    }

    private void applyTeamMetrics(TeamReport teamMetrics) {
        this.totalDistance = UnitUtil.convertDistance(teamMetrics.getTotalDistance());
        this.walkDistance = UnitUtil.convertDistance(teamMetrics.getWalkDistance());
        this.runDistance = UnitUtil.convertDistance(teamMetrics.getRunDistance());
        this.sprintDistance = UnitUtil.convertDistance(teamMetrics.getSprintDistance());


        // Each series point is converted on its own, so the series uses the same unit as
        // totalDistance.
        List<Float> distanceArr = RealmListConverter.toFloatList(teamMetrics.getDistanceWithTime());
        this.distanceWithTime.clear();
        for (float value: distanceArr) {
            float converted = UnitUtil.convertDistance(value);
            this.distanceWithTime.add(converted);
        }

        // Kick and sprint series are counts, so they are copied without conversion.
        List<Long> kicksArr = RealmListConverter.toLongList(teamMetrics.getKicksWithTime());
        this.kicksWithTime.clear();
        for (Long value: kicksArr) {
            this.kicksWithTime.add(value);
        }

        List<Long> sprintsArr = RealmListConverter.toLongList(teamMetrics.getSprintsWithTime());
        this.sprintsWithTime.clear();
        for (Long value: sprintsArr) {
            this.sprintsWithTime.add(value);
        }

        this.kicks = teamMetrics.getKicks();
        this.leftKicks = teamMetrics.getLeftKicks();
        this.rightKicks = teamMetrics.getRightKicks();
        this.sprints = teamMetrics.getSprints();
        this.goals = teamMetrics.getGoals();
        this.shots = teamMetrics.getShots();
        // Both top speeds use the same speed conversion that BestSingleSummary uses for its speed
        // categories.
        this.maxSpeed = UnitUtil.convertSpeed(teamMetrics.getMaxSpeed());
        this.maxKickSpeed = UnitUtil.convertSpeed(teamMetrics.getMaxKickSpeed());

    }

    /**
     * Player-only fields are set first, then applyPlayerMetrics overwrites the shared metric
     * fields. Called after applyGameReport, this replaces the team totals with this player's but
     * keeps ballPossession and bestSingles.
     */
    public void applyPlayerReport(PlayerReport playerReport) {
        this.activeTime = playerReport.getActiveTime();
        this.preferredFoot = playerReport.getPreferredFoot();
        this.scoreOurs = playerReport.getScoreOurs();
        this.scoreTheirs = playerReport.getScoreTheirs();
        this.hasWatchData = playerReport.isHasWatchData();
        this.heartRateTime = playerReport.getHeartRateTime();
        this.heartRatePeak = playerReport.getHeartRatePeak();
        this.heartRateAverage = playerReport.getHeartRateAverage();
        this.totalCalories = playerReport.getTotalCalories();

        // The list is cleared before refilling, as with the other series, so a second call does
        // not append.
        List<Long> heartRatesArr = RealmListConverter.toLongList(playerReport.getHeartRates());
        this.heartRates.clear();
        for (Long value: heartRatesArr) {
            this.heartRates.add(value);
        }

        this.comment = playerReport.getComment();
        // The heatmap is parsed from the JSON string stored on the report into a Heatmap object.
        this.heatmap = JsonUtils.fromJson(playerReport.getHeatMap(), Heatmap.class);


        applyPlayerMetrics(playerReport);
    }

    /**
     * Mirrors applyTeamMetrics field by field, reading the same metric names from a PlayerReport
     * instead of a TeamReport.
     */
    private void applyPlayerMetrics(PlayerReport playerMetrics) {
        this.totalDistance = UnitUtil.convertDistance(playerMetrics.getTotalDistance());
        this.walkDistance = UnitUtil.convertDistance(playerMetrics.getWalkDistance());
        this.runDistance = UnitUtil.convertDistance(playerMetrics.getRunDistance());
        this.sprintDistance = UnitUtil.convertDistance(playerMetrics.getSprintDistance());


        List<Float> distanceArr = RealmListConverter.toFloatList(playerMetrics.getDistanceWithTime());
        this.distanceWithTime.clear();
        for (float value: distanceArr) {
            float converted = UnitUtil.convertDistance(value);
            this.distanceWithTime.add(converted);
        }

        List<Long> kicksArr = RealmListConverter.toLongList(playerMetrics.getKicksWithTime());
        this.kicksWithTime.clear();
        for (Long value: kicksArr) {
            this.kicksWithTime.add(value);
        }

        List<Long> sprintsArr = RealmListConverter.toLongList(playerMetrics.getSprintsWithTime());
        this.sprintsWithTime.clear();
        for (Long value: sprintsArr) {
            this.sprintsWithTime.add(value);
        }

        this.kicks = playerMetrics.getKicks();
        this.leftKicks = playerMetrics.getLeftKicks();
        this.rightKicks = playerMetrics.getRightKicks();
        this.sprints = playerMetrics.getSprints();
        this.goals = playerMetrics.getGoals();
        this.shots = playerMetrics.getShots();
        this.maxSpeed = UnitUtil.convertSpeed(playerMetrics.getMaxSpeed());
        this.maxKickSpeed = UnitUtil.convertSpeed(playerMetrics.getMaxKickSpeed());

    }
    /**
     * The body is empty, so calling this changes no field.
     */
    public void applyPlayerStat(PlayerStatEntity playerStatEntity) {

    }

}

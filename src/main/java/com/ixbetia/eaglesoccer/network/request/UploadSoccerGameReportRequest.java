/*
 * Bundles one game's upload: a game id, one team-level totals bean, a list of per-player totals
 * beans, and a list of timeline events, each of which can carry a Content holder. Every type here
 * is a plain mutable holder with getter/setter pairs. None of them validate, compute or
 * cross-check values. Setters store the reference they are given, so a list the caller changes
 * after passing it in is changed inside the request too. Callers build the nested beans, attach
 * them through the outer setters in any order, and then pass the whole object on.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also walks into teamReport, each list and every list element.
 * So the nested types, and the list implementations callers pass in, must be serializable, or
 * writeObject throws NotSerializableException. No serialVersionUID is declared, so one is computed
 * from the class shape. Adding, removing or retyping fields changes it, and previously serialized
 * instances then fail to read back.
 */
public class UploadSoccerGameReportRequest implements Serializable {

    private String gameId;
    private TeamReportBean teamReport;
    /**
     * Stays null until setPlayersReport is called; nothing here replaces null with an empty list,
     * so readers must check for it.
     */
    private List<PlayersReportBean> playersReport;
    /**
     * Unlike the other fields, the accessors use lower-case "timeline" while the element type is
     * TimeLine.
     */
    private List<TimeLine> timeline;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public TeamReportBean getTeamReport() {
        return teamReport;
    }

    public void setTeamReport(TeamReportBean teamReport) {
        this.teamReport = teamReport;
    }

    public List<PlayersReportBean> getPlayersReport() {
        return playersReport;
    }

    public void setPlayersReport(List<PlayersReportBean> playersReport) {
        this.playersReport = playersReport;
    }

    public List<TimeLine> getTimeline() {
        return timeline;
    }

    public void setTimeline(List<TimeLine> timeline) {
        this.timeline = timeline;
    }

    /**
     * Static nested, so it is created with plain new and needs no outer instance. Numeric stats
     * are primitives that default to 0, and isTeamReport defaults to false, so an unset stat
     * cannot be told apart from a real zero. The three time-series lists default to null.
     */
    public static class TeamReportBean implements Serializable {

        /**
         * The accessors are isTeamReport() and setIsTeamReport(...). The outer class's
         * getTeamReport() is a different method: it returns this whole bean, not this flag.
         */
        private boolean isTeamReport;
        /**
         * totalDistance is not derived from the walk, run and sprint fields. For example, after
         * setWalkDistance(1.5f), setRunDistance(2.0f) and setSprintDistance(0.5f),
         * getTotalDistance() still returns 0 until setTotalDistance is called.
         */
        private float totalDistance;
        private float walkDistance;
        private float runDistance;
        private float sprintDistance;
        private long goals;
        private long shots;
        private long kicks;
        private long sprints;
        private float maxSpeed;
        private float maxKickSpeed;
        /**
         * leftKicks and rightKicks are set independently of kicks; nothing here ties their sum to
         * the kicks total.
         */
        private long leftKicks;
        private long rightKicks;
        private long yellowCards;
        private long redCards;
        private long ballPossession;
        /**
         * Boxed Float and Long element types allow null entries. Unboxing one into a float or long
         * throws NullPointerException.
         */
        private List<Float> distanceWithTime;
        private List<Long> kicksWithTime;
        private List<Long> sprintsWithTime;

        public long getLeftKicks() {
            return leftKicks;
        }

        public void setLeftKicks(long leftKicks) {
            this.leftKicks = leftKicks;
        }

        public long getRightKicks() {
            return rightKicks;
        }

        public void setRightKicks(long rightKicks) {
            this.rightKicks = rightKicks;
        }

        public boolean isTeamReport() {
            return isTeamReport;
        }

        public void setIsTeamReport(boolean teamReport) {
            this.isTeamReport = teamReport;
        }

        public float getTotalDistance() {
            return totalDistance;
        }

        public void setTotalDistance(float totalDistance) {
            this.totalDistance = totalDistance;
        }

        public float getWalkDistance() {
            return walkDistance;
        }

        public void setWalkDistance(float walkDistance) {
            this.walkDistance = walkDistance;
        }

        public float getRunDistance() {
            return runDistance;
        }

        public void setRunDistance(float runDistance) {
            this.runDistance = runDistance;
        }

        public float getSprintDistance() {
            return sprintDistance;
        }

        public void setSprintDistance(float sprintDistance) {
            this.sprintDistance = sprintDistance;
        }

        public long getGoals() {
            return goals;
        }

        public void setGoals(long goals) {
            this.goals = goals;
        }

        public long getShots() {
            return shots;
        }

        public void setShots(long shots) {
            this.shots = shots;
        }

        public long getKicks() {
            return kicks;
        }

        public void setKicks(long kicks) {
            this.kicks = kicks;
        }

        public long getSprints() {
            return sprints;
        }

        public void setSprints(long sprints) {
            this.sprints = sprints;
        }

        public float getMaxSpeed() {
            return maxSpeed;
        }

        public void setMaxSpeed(float maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public float getMaxKickSpeed() {
            return maxKickSpeed;
        }

        public void setMaxKickSpeed(float maxKickSpeed) {
            this.maxKickSpeed = maxKickSpeed;
        }

        public long getRedCards() {
            return redCards;
        }

        public void setRedCards(long redCards) {
            this.redCards = redCards;
        }

        public long getYellowCards() {
            return yellowCards;
        }

        public void setYellowCards(long yellowCards) {
            this.yellowCards = yellowCards;
        }

        public long getBallPossession() {
            return ballPossession;
        }

        public void setBallPossession(long ballPossession) {
            this.ballPossession = ballPossession;
        }

        public List<Float> getDistanceWithTime() {
            return distanceWithTime;
        }

        public void setDistanceWithTime(List<Float> distanceWithTime) {
            this.distanceWithTime = distanceWithTime;
        }

        public List<Long> getKicksWithTime() {
            return kicksWithTime;
        }

        public void setKicksWithTime(List<Long> kicksWithTime) {
            this.kicksWithTime = kicksWithTime;
        }

        public List<Long> getSprintsWithTime() {
            return sprintsWithTime;
        }

        public void setSprintsWithTime(List<Long> sprintsWithTime) {
            this.sprintsWithTime = sprintsWithTime;
        }
    }

    /**
     * Carries the same kinds of stats as TeamReportBean, plus userId, activeTime, preferredFoot
     * and two score strings, but has no team flag and no ballPossession. The two beans share no
     * superclass, so a stat added to one must be added to the other separately.
     */
    public static class PlayersReportBean implements Serializable {

        private String userId;
        private float totalDistance;
        private float walkDistance;
        private float runDistance;
        private float sprintDistance;
        private long goals;
        private long shots;
        private long kicks;
        private long sprints;
        private float maxSpeed;
        private float maxKickSpeed;
        private long activeTime;
        private long leftKicks;
        private long rightKicks;
        /**
         * Kept as its own number; it is not computed here from leftKicks and rightKicks.
         */
        private long preferredFoot;
        private long redCards;
        private long yellowCards;
        /**
         * Scores are held as text, so no numeric parsing or range check happens in this bean.
         */
        private String scoreOurs;
        private String scoreTheirs;
        /**
         * Stored by reference, like the team bean's lists, and null until set.
         */
        private List<Float> distanceWithTime;
        private List<Long> kicksWithTime;
        private List<Long> sprintsWithTime;

        public long getLeftKicks() {
            return leftKicks;
        }

        public void setLeftKicks(long leftKicks) {
            this.leftKicks = leftKicks;
        }

        public long getRightKicks() {
            return rightKicks;
        }

        public void setRightKicks(long rightKicks) {
            this.rightKicks = rightKicks;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public float getTotalDistance() {
            return totalDistance;
        }

        public void setTotalDistance(float totalDistance) {
            this.totalDistance = totalDistance;
        }

        public float getWalkDistance() {
            return walkDistance;
        }

        public void setWalkDistance(float walkDistance) {
            this.walkDistance = walkDistance;
        }

        public float getRunDistance() {
            return runDistance;
        }

        public void setRunDistance(float runDistance) {
            this.runDistance = runDistance;
        }

        public float getSprintDistance() {
            return sprintDistance;
        }

        public void setSprintDistance(float sprintDistance) {
            this.sprintDistance = sprintDistance;
        }

        public long getGoals() {
            return goals;
        }

        public void setGoals(long goals) {
            this.goals = goals;
        }

        public long getShots() {
            return shots;
        }

        public void setShots(long shots) {
            this.shots = shots;
        }

        public long getKicks() {
            return kicks;
        }

        public void setKicks(long kicks) {
            this.kicks = kicks;
        }

        public long getSprints() {
            return sprints;
        }

        public void setSprints(long sprints) {
            this.sprints = sprints;
        }

        public float getMaxSpeed() {
            return maxSpeed;
        }

        public void setMaxSpeed(float maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public float getMaxKickSpeed() {
            return maxKickSpeed;
        }

        public void setMaxKickSpeed(float maxKickSpeed) {
            this.maxKickSpeed = maxKickSpeed;
        }

        public long getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(long activeTime) {
            this.activeTime = activeTime;
        }

        public long getPreferredFoot() {
            return preferredFoot;
        }

        public void setPreferredFoot(long preferredFoot) {
            this.preferredFoot = preferredFoot;
        }

        public long getRedCards() {
            return redCards;
        }

        public void setRedCards(long redCards) {
            this.redCards = redCards;
        }

        public long getYellowCards() {
            return yellowCards;
        }

        public void setYellowCards(long yellowCards) {
            this.yellowCards = yellowCards;
        }

        public String getScoreOurs() {
            return scoreOurs;
        }

        public void setScoreOurs(String scoreOurs) {
            this.scoreOurs = scoreOurs;
        }

        public String getScoreTheirs() {
            return scoreTheirs;
        }

        public void setScoreTheirs(String scoreTheirs) {
            this.scoreTheirs = scoreTheirs;
        }

        public List<Float> getDistanceWithTime() {
            return distanceWithTime;
        }

        public void setDistanceWithTime(List<Float> distanceWithTime) {
            this.distanceWithTime = distanceWithTime;
        }

        public List<Long> getKicksWithTime() {
            return kicksWithTime;
        }

        public void setKicksWithTime(List<Long> kicksWithTime) {
            this.kicksWithTime = kicksWithTime;
        }

        public List<Long> getSprintsWithTime() {
            return sprintsWithTime;
        }

        public void setSprintsWithTime(List<Long> sprintsWithTime) {
            this.sprintsWithTime = sprintsWithTime;
        }
    }

    /**
     * One timeline entry. time and playingTime are separate long values that are set
     * independently; neither is derived from the other.
     */
    public static class TimeLine implements Serializable {
        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Content getContent() {
            return content;
        }

        public void setContent(Content content) {
            this.content = content;
        }

        public long getPlayingTime() {
            return playingTime;
        }

        public void setPlayingTime(long playingTime) {
            this.playingTime = playingTime;
        }

        private long time;
        private long playingTime;
        /**
         * Primitive, so an entry whose type is never set reads as 0.
         */
        private int type;
        /**
         * Null until setContent is called, so readers must check it before use.
         */
        private Content content;
    }

    /**
     * Declared beside TimeLine rather than inside it, and attached to an entry only through
     * TimeLine.setContent. Every field is a reference type that defaults to null, so any subset
     * can be filled for a given entry.
     */
    public static class Content implements Serializable {

        public Integer getTaggedEventId() {
            return taggedEventId;
        }

        public void setTaggedEventId(Integer taggedEventId) {
            this.taggedEventId = taggedEventId;
        }

        public String getLeftUserId() {

            return leftUserId;
        }

        public void setLeftUserId(String leftUserId) {
            this.leftUserId = leftUserId;
        }

        public String getScoreOurs() {
            return scoreOurs;
        }

        public void setScoreOurs(String scoreOurs) {
            this.scoreOurs = scoreOurs;
        }


        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getSubstituteUserId() {
            return substituteUserId;
        }

        public void setSubstituteUserId(String substituteUserId) {
            this.substituteUserId = substituteUserId;
        }

        public String getScoreTheirs() {
            return scoreTheirs;
        }

        public void setScoreTheirs(String scoreTheirs) {
            this.scoreTheirs = scoreTheirs;
        }

        public List<String> getTaggedUserIds() {

            return taggedUserIds;
        }

        public void setTaggedUserIds(List<String> taggedUserIds) {
            this.taggedUserIds = taggedUserIds;
        }

        public String getScoreSection() {
            return scoreSection;
        }

        public void setScoreSection(String scoreSection) {
            this.scoreSection = scoreSection;
        }

        /**
         * These String ids are stored as given, with no format or emptiness check.
         */
        private String substituteUserId;
        private String leftUserId;
        private String videoId;
        private String scoreOurs;
        private String scoreTheirs;
        private String scoreSection;
        /**
         * Boxed Integer, so it can be null, which is distinct from 0. For example, int id =
         * content.getTaggedEventId(); throws NullPointerException when the value was never set.
         */
        private Integer taggedEventId;
        /**
         * Stored by reference and null until set; the caller's later edits to the list show up
         * here.
         */
        private List<String> taggedUserIds;
    }
}

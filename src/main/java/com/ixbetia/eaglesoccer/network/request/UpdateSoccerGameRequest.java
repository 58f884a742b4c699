/*
 * Updates one game: a public game id plus a nested Property that holds the fields to change.
 * Callers build a Property, set only the fields they need, and pass it with the game id to the
 * constructor. Most Property fields are wrapper types such as Long, Boolean and String, so a field
 * left unset stays null.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;

public class UpdateSoccerGameRequest implements Serializable {

    public String gameId;
    private Property properties;

    /**
     * The Property is stored by reference, so setters called on it after construction still change
     * this request.
     */
    public UpdateSoccerGameRequest(String gameId, Property properties) {
        this.gameId = gameId;
        this.properties = properties;
    }

    /**
     * Times are Long values and scores are Strings; scoreSection is kept as its own string,
     * separate from scoreOurs and scoreTheirs.
     */
    public static class Property implements Serializable {

        private String comment;
        private Long startTime;
        private String opponent;
        private String location;
        /**
         * These three times and endTime are separate from startTime, and nothing in this class
         * checks that they are in order.
         */
        private Long kickoffTime;
        private Long firstHalfEndTime;
        private Long secondHalfStartTime;
        private Long endTime;
        private String scoreOurs;
        private String scoreTheirs;

        private String quickGameTeamName;
        /**
         * The only primitive field in Property, so it reads as 0 even when no position was ever
         * set.
         */
        private int position;

        /**
         * Returns the stored array itself, not a copy.
         */
        public String[] getStartingLineup() {
            return startingLineup;
        }

        private String scoreSection;

        /**
         * Declared with brackets after the name, but it is the same String array type as
         * substitutePlayerIds below.
         */
        private String startingLineup[];
        private String[] substitutePlayerIds;

        private Boolean isLive;
        private Long durationTime;

        public String getQuickGameTeamName() {
            return quickGameTeamName;
        }

        public void setQuickGameTeamName(String quickGameTeamName) {
            this.quickGameTeamName = quickGameTeamName;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public Long getStartTime() {
            return startTime;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public String getOpponent() {
            return opponent;
        }

        public void setOpponent(String opponent) {
            this.opponent = opponent;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public Long getKickoffTime() {
            return kickoffTime;
        }

        public void setKickoffTime(Long kickoffTime) {
            this.kickoffTime = kickoffTime;
        }

        public Long getFirstHalfEndTime() {
            return firstHalfEndTime;
        }

        public void setFirstHalfEndTime(Long firstHalfEndTime) {
            this.firstHalfEndTime = firstHalfEndTime;
        }

        public Long getSecondHalfStartTime() {
            return secondHalfStartTime;
        }

        public void setSecondHalfStartTime(Long secondHalfStartTime) {
            this.secondHalfStartTime = secondHalfStartTime;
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

        public Long getEndTime() {
            return endTime;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public String getScoreSection() {
            return scoreSection;
        }

        public void setScoreSection(String scoreSection) {
            this.scoreSection = scoreSection;
        }

        public void setStartingLineup(String[] startingLineup) {
            this.startingLineup = startingLineup;
        }

        /**
         * Returns the Boolean as it is, so a caller that unboxes it to boolean gets a
         * NullPointerException when it was never set.
         */
        public Boolean isLive() {
            return isLive;
        }

        public void setIsLive(Boolean live) {
            isLive = live;
        }

        public String[] getSubstitutePlayerIds() {
            return substitutePlayerIds;
        }

        public void setSubstitutePlayerIds(String[] substitutePlayerIds) {
            this.substitutePlayerIds = substitutePlayerIds;
        }

        public Long getDurationTime() {
            return durationTime;
        }

        public void setDurationTime(Long durationTime) {
            this.durationTime = durationTime;
        }
    }

}

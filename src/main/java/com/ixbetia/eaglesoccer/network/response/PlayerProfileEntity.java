/*
 * Models a profile response whose single "result" object bundles a team, a stats record and a user
 * record. Gson reads and writes each field under the key named in @SerializedName. @Expose only
 * takes effect when Gson is configured to exclude unannotated fields.
 */
package com.ixbetia.eaglesoccer.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamInfo;

import java.io.Serializable;

public class PlayerProfileEntity implements Serializable {
    @Expose
    @SerializedName("result")
    private Result result = new Result();

    public PlayerProfileEntity.Result getResult() {
        return this.result;
    }

    public void setResult(PlayerProfileEntity.Result result) {
        this.result = result;
    }

    /**
     * Non-static inner class: each Result holds a reference to its enclosing instance, so outside
     * code creates it as outer.new Result().
     */
    public class Result implements Serializable {
        @Expose
        @SerializedName("team")
        private TeamInfo team;
        @Expose
        @SerializedName("stats")
        private PlayerStatEntity stats;
        @Expose
        @SerializedName("userInfo")
        private Player userInfo;

        public Result() {
        }

        public TeamInfo getTeam() {
            return this.team;
        }

        public void setTeam(TeamInfo team) {
            this.team = team;
        }

        public PlayerStatEntity getStats() {
            return this.stats;
        }

        public void setStats(PlayerStatEntity stats) {
            this.stats = stats;
        }

        public Player getUserInfo() {
            return this.userInfo;
        }

        public void setUserInfo(Player userInfo) {
            this.userInfo = userInfo;
        }
    }
}

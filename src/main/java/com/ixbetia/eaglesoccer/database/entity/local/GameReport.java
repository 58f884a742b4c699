/*
 * Stores the report for one game: a list of per-player reports and one team report, keyed by
 * gameID. The public accessors forward to the realmGet$ and realmSet$ pair, which a managed Realm
 * proxy overrides to reach the database, and the constructor injects the object context for such a
 * proxy.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.GameReportRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class GameReport extends RealmObject implements GameReportRealmProxyInterface, Serializable {

    public interface PropertyName {
        /**
         * Matches the field gameID with its capital ID, unlike the gameId spelling in GameThumb
         * and KickInfo; queries must use this exact string.
         */
        String GAME_ID = "gameID";
    }

    /**
     * Primary key, so a Realm holds at most one report per gameID.
     */
    @PrimaryKey
    private String gameID;
    /**
     * Per-player entries; the getter hands back this list itself, so changes to the returned list
     * change this report's list.
     */
    private RealmList<PlayerReport> playersReport;
    private TeamReport teamReport;

    public GameReport() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getGameID() {
        return realmGet$gameID();
    }

    public void setGameID(String gameID) {
        realmSet$gameID(gameID);
    }

    public RealmList<PlayerReport> getPlayersReport() {
        return realmGet$playersReport();
    }

    public void setPlayersReport(RealmList<PlayerReport> playersReport) {
        realmSet$playersReport(playersReport);
    }

    public TeamReport getTeamReport() {
        return realmGet$teamReport();
    }

    public void setTeamReport(TeamReport teamReport) {
        realmSet$teamReport(teamReport);
    }

    @Override
    public String realmGet$gameID() {
        return gameID;
    }

    @Override
    public RealmList<PlayerReport> realmGet$playersReport() {
        return playersReport;
    }

    @Override
    public TeamReport realmGet$teamReport() {
        return teamReport;
    }

    @Override
    public void realmSet$gameID(String gameID) {
        this.gameID = gameID;
    }

    @Override
    public void realmSet$playersReport(RealmList<PlayerReport> playersReport) {
        this.playersReport = playersReport;
    }

    @Override
    public void realmSet$teamReport(TeamReport teamReport) {
        this.teamReport = teamReport;
    }
}

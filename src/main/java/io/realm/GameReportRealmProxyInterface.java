/*
 * Declares Realm accessor pairs for a game report: a game id string, a list of PlayerReport
 * objects, and one linked TeamReport.
 */
package io.realm;

import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.TeamReport;

public interface GameReportRealmProxyInterface {

    public String realmGet$gameID();
    public void realmSet$gameID(String value);
    public RealmList<PlayerReport> realmGet$playersReport();
    public void realmSet$playersReport(RealmList<PlayerReport> value);
    public TeamReport realmGet$teamReport();
    public void realmSet$teamReport(TeamReport value);
}

/*
 * Team-wide variant of the stat report that keeps the team and its per-player reports. It passes a
 * null player and ownerId "-1" to the parent. It fills teamBestSingles at construction, resolving
 * each userId against the team's members.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.helper.ReportType;

import io.realm.RealmList;

import java.util.List;

public class TeamPlayerReport extends PlayerStatReport {
    public Team team;
    public List<PlayerReport> reports;

    public BestSingleSummary teamBestSingles = new BestSingleSummary();

    public TeamPlayerReport(ReportType reportType, PlayerStatEntity playerStat, Team team, List<PlayerReport> reports) {
        super(reportType, playerStat, null, "-1");
        this.team = team;
        this.reports = reports;

        // With a null playerStat, teamBestSingles stays empty. Otherwise team must be non-null,
        // since getMembers is called on it.
        if (playerStat != null) {
            RealmList<Player> players = team.getMembers();
            teamBestSingles.loadBestSingles(playerStat.getBestSingle(), players);
        }
    }
}

/*
 * Turns one game report into per-user report objects keyed by user id, so getReport only returns
 * something after buildReports has run. The team report, when present, is stored under the key
 * "-1", and each player report under its own user id.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.helper.ReportType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameReportCache {
    /**
     * Entries are only added or replaced, never removed, so a later buildReports call overwrites
     * matching ids and keeps all others.
     */
    private Map<String, PlayerReportBase> reportsByUserId = new HashMap<>();

    public void buildReports(GameReportEntity entity) {
        // Requires entity.getResult() to be non-null, since it is dereferenced here without a
        // check.
        if (entity.getResult().getTeamReport() != null) {
            PlayerReportBase report = new PlayerReportBase(ReportType.TEAM_REPORT, "-1");
            report.applyGameReport(entity);
            reportsByUserId.put("-1", report);
        }
        List<PlayerReport> playerReports = entity.getResult().getPlayersReport();
        if (playerReports != null) {
            for (PlayerReport playerReport : playerReports) {
                PlayerReportBase report =
                        new PlayerReportBase(ReportType.PLAYER_REPORT, playerReport.getUserId());
                report.applyPlayerReport(playerReport);
                reportsByUserId.put(playerReport.getUserId(), report);
            }
        }
    }

    public PlayerReportBase getReport(String userId) {
        return reportsByUserId.get(userId);
    }
}

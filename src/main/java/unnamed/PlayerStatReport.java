/*
 * Extends the base report with a PlayerStatEntity and the Player it concerns, both stored as
 * passed to the constructor. Nothing here copies the stat data into the inherited metric fields.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.helper.ReportType;

public class PlayerStatReport extends PlayerReportBase {
    public PlayerStatEntity playerStat;
    public Player player;
    public PlayerStatReport(ReportType reportType, PlayerStatEntity entity, Player player, String ownerId) {
        super(reportType, ownerId);
        this.playerStat = entity;
        this.player = player;
    }
}

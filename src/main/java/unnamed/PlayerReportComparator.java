/*
 * Sorts player reports in descending order of the stat that leaderboardType selects, reading each
 * stat as a double.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;

import java.util.Comparator;

/**
 * Orders player reports best first by one leaderboard stat.
 */
public class PlayerReportComparator implements Comparator<PlayerReport> {

    private final int leaderboardType;

    public PlayerReportComparator(int leaderboardType) {
        this.leaderboardType = leaderboardType;
    }

    @Override
    public int compare(PlayerReport a, PlayerReport b) {
        // The arguments are swapped to sort largest first: max speeds of 9.1 and 7.5 put the 9.1
        // report first.
        return Double.compare(valueOf(b), valueOf(a));
    }

    private double valueOf(PlayerReport report) {
        switch (leaderboardType) {
            case 1:
                return report.getMaxSpeed();
            case 2:
                return report.getKicks();
            case 3:
                return report.getTotalDistance();
            case 4:
                return report.getSprints();
            case 5:
                return report.getShots();
            case 6:
                return report.getMaxKickSpeed();
            // An unknown type scores every report 0, so all reports compare equal and their order
            // is left to the sort.
            default:
                return 0;
        }
    }
}

/*
 * Maps a player's position in a team to a display string, with a staff role overriding the
 * position.
 */
package unnamed;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Player;

public class PlayerPositionHelper {

  /**
   * A null player gives "". Role 2 replaces the position with a sentinel, so position 3 with role
   * 2 shows the staff label. Positions 4 to 1 map to forward, midfield, defender and goalkeeper
   * strings, and any other code gives "".
   */
  public static String getPositionName(Player player, String targetUserId) {

    if (player == null) {
      return "";
    }

    int pId = player.getPositionFromTeamUser(targetUserId);
    // role 2 is staff
    if(player.getRoleFromTeamUser(targetUserId) == 2) {
      pId = Integer.MAX_VALUE;
    }
    if (pId == 4) {
      return ZeppApplication.getAppContext().getString(R.string.str_my_account_soccer_forward);
    } else if (pId == 3) {
      return ZeppApplication.getAppContext().getString(R.string.s_position_midfield);
    } else if (pId == 2) {
      return ZeppApplication.getAppContext().getString(R.string.str_my_account_soccer_defender);
    } else if (pId == 1) {
      return ZeppApplication.getAppContext().getString(R.string.s_position_goal_keeper);
    } else if (pId == Integer.MAX_VALUE) {
      return ZeppApplication.getAppContext().getString(R.string.s_staff);
    } else{
      return "";
    }
  }
}

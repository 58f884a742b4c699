/*
 * Fills a ListView with a team's players, showing each player's number, name and jersey icon, plus
 * sensor tags. Player numbers and sensor info are looked up through teamUserId each time a row is
 * bound. Jersey and connection icons come from SensorJerseyHelper only when all four icon and
 * label lists have been set. The setters for team id, icons, selection and name width do not
 * refresh the list, so rows change only when they are next bound or setPlayers is called.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.UserSensor;
import com.ixbetia.eaglesoccer.feature.game.view.ActivateSensorActivity;

import java.util.List;

public class PlayerLineupAdapter extends BaseAdapter {
    private String teamUserId;
    /**
     * Position that shows the selection marker. -1 marks no row, since positions start at 0.
     */
    private int selectedIndex = -1;
    private List<Player> players;
    /**
     * Inflates through the application context, not the host screen.
     */
    private LayoutInflater inflater = LayoutInflater.from(ZeppApplication.getAppContext());
    private List<String> connectedIcons;
    private List<String> disconnectedIcons;
    private List<String> batteryIcons;
    private List<String> batteryLabels;
    /**
     * When true, names get a fixed 40dp width. Otherwise they wrap their content.
     */
    private boolean wideNameColumn;
    private ActivateSensorActivity.PressSensorCallback activateListener;

    @Override
    public Object getItem(int position) {
        return getPlayer(position);
    }

    public PlayerLineupAdapter(List<Player> players) {
        this.players = players;
    }

    /**
     * Replaces the list and redraws, unlike the other setters here.
     */
    public void setPlayers(List<Player> players) {
        this.players = players;
        notifyDataSetChanged();
    }

    public void setTeamUserId(String teamUserId) {
        this.teamUserId = teamUserId;
    }

    /**
     * Stores the four lists as given. Each must be non-null before any row uses
     * SensorJerseyHelper.
     */
    public void setSensorIcons(List<String> connectedIcon, List<String> disConnectedIcon, List<String> batteryIcon, List<String> batteryLabel) {
        this.connectedIcons = connectedIcon;
        this.batteryIcons = batteryIcon;
        this.disconnectedIcons = disConnectedIcon;
        this.batteryLabels = batteryLabel;

    }

    @Override
    public int getCount() {
        // A null player list counts as empty, so getView and getPlayer are never asked for a row.
        if (players == null) {
            return 0;
        }
        return players.size();
    }

    public Player getPlayer(int position) {
        return players.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class PlayerViewHolder {
        private TextView nameView;
        private TextView numberView;
        private ImageView playerIcon;
        private ImageView selectIcon;
        private ImageView connectTag;
        private ImageView userSensorTag;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The first use of a row inflates it and stores a holder in its tag. A recycled row reuses
        // that holder without doing the view lookups again.
        PlayerViewHolder playerHolder = null;
        View rowLayout = convertView;
        final Player player = getPlayer(position);
        if (rowLayout == null) {
            playerHolder = new PlayerViewHolder();
            rowLayout = inflater.inflate(R.layout.lineup_player_item, null);
            playerHolder.playerIcon = (ImageView) rowLayout.findViewById(R.id.iv_player_icon);
            playerHolder.nameView = (TextView) rowLayout.findViewById(R.id.tv_player_name);
            playerHolder.numberView = (TextView) rowLayout.findViewById(R.id.tv_player_number);
            playerHolder.selectIcon = (ImageView) rowLayout.findViewById(R.id.iv_select_icon);
            playerHolder.connectTag = (ImageView) rowLayout.findViewById(R.id.iv_sensor_connect_tag);
            playerHolder.userSensorTag = (ImageView) rowLayout.findViewById(R.id.iv_user_sensor_tag);
            rowLayout.setTag(playerHolder);
        } else {
            playerHolder = (PlayerViewHolder) rowLayout.getTag();
        }
        // Visibility is set on every bind so that a recycled row drops a marker left by an earlier
        // position.
        if (position == selectedIndex) {
            playerHolder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            playerHolder.selectIcon.setVisibility(View.GONE);
        }
        UserSensor sensorInfo = player.getSensorInfoFromTeamUser(teamUserId);

        // If any of the four lists is missing, the row falls back to the plain jersey and hides
        // the connection tag.
        if (connectedIcons != null && disconnectedIcons != null && batteryIcons != null && batteryLabels != null) {

            SensorJerseyHelper.updateJerseyIcons(sensorInfo, connectedIcons, disconnectedIcons, batteryIcons, batteryLabels, playerHolder.numberView, playerHolder.connectTag, playerHolder.playerIcon);
        } else {
            playerHolder.connectTag.setVisibility(View.GONE);
            playerHolder.playerIcon.setImageResource(R.drawable.jersey_normal);
        }

        // The user-sensor tag follows whether the team user has sensor info, separately from the
        // icon lists.
        if (sensorInfo != null) {
            playerHolder.userSensorTag.setVisibility(View.VISIBLE);
        } else {
            playerHolder.userSensorTag.setVisibility(View.GONE);
        }

        // Layout params are replaced on every bind so that recycled rows pick up the current
        // setting.
        if (wideNameColumn) {
            playerHolder.nameView.setLayoutParams(new LinearLayout.LayoutParams(DimenUtils.dp2px(rowLayout.getContext(), 40), ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            playerHolder.nameView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        playerHolder.numberView.setText(String.valueOf(player.getNumberFromTeamUser(teamUserId)));
        playerHolder.nameView.setText(player.getDisplayName());
        return rowLayout;
    }

    /**
     * Takes effect only when rows are redrawn, because this setter does not call
     * notifyDataSetChanged.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setActivateListener(ActivateSensorActivity.PressSensorCallback activateListener) {
        this.activateListener = activateListener;
    }

    public void setWideNameColumn(boolean wideNameColumn) {
        this.wideNameColumn = wideNameColumn;
    }

}

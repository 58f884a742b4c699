/*
 * Supplies list rows for sensor pairs. Each row shows the pair name, filled or empty left and
 * right icons depending on which side sensors exist, and an "assigned to" or "available" label
 * found by matching the pair id against the team members' sensor records. A checkmark marks the
 * row whose pair id equals selectedPairId. setTeamPlayers and setSelectedPairId only change state
 * that getView reads, so their effect shows the next time rows are drawn.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.UserSensor;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;

import io.realm.RealmList;

import java.util.ArrayList;

public class SensorListAdapter3 extends BaseAdapter {

    /**
     * Set together with players by setTeamPlayers. Until that call, players is null and every row
     * reads "available".
     */
    private String teamId;
    private RealmList<Player> players;

    @Override
    public Object getItem(int i) {
        // Returns the pair entry at that position, or null when the adapter has no list.
        return getSensorAt(i);
    }

    /**
     * Holds a row's child views, stored as the row's tag so a recycled row skips the findViewById
     * lookups.
     */
    class ViewHolder {
        TextView nameText;
        TextView stateText;
        ImageView leftIcon;
        ImageView rightIcon;
        ImageView selectIcon;
    }

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<SensorListItemEntity> sensors;
    /**
     * Compared with each item's pairId. Setting it to null removes every checkmark.
     */
    private String selectedPairId = "";

    public SensorListAdapter3(ArrayList<SensorListItemEntity> sensors, Context context) {
        // The caller's list is kept by reference, so changes to it appear in the next draw.
        this.sensors = sensors;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedPairId(String selectedPairId) {
        this.selectedPairId = selectedPairId;
    }
    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return sensors == null ? 0 : sensors.size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    public SensorListItemEntity getSensorAt(int index) {
        // No bounds check is made, so an index outside the list throws from get.
        return sensors == null ? null : sensors.get(index);
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        View v;
        // A row is inflated only when no recycled view is offered. Because every field is set on
        // each bind, a recycled row's old icons, label and checkmark are overwritten.
        if (view == null) {
            vh = new ViewHolder();
            v = inflater.inflate(R.layout.sensor_list_item, null);
            vh.nameText = (TextView) v.findViewById(R.id.tv_sensors_name);
            vh.stateText = (TextView) v.findViewById(R.id.tv_sensors_state);
            vh.leftIcon = (ImageView) v.findViewById(R.id.iv_sensor_left);
            vh.rightIcon = (ImageView) v.findViewById(R.id.iv_sensor_right);
            vh.selectIcon = (ImageView) v.findViewById(R.id.iv_sensor_select);
            v.setTag(vh);
        } else {
            v = view;
            vh = (ViewHolder) v.getTag();
        }
        SensorListItemEntity item = getSensorAt(index);

        if (item != null) {
            vh.nameText.setText(item.name);

            if (item.leftSensorInfo != null) {
                vh.leftIcon.setImageResource(R.drawable.sensor_left);
            } else {
                vh.leftIcon.setImageResource(R.drawable.sensor_left_empty);
            }
            if (item.rightSensorInfo != null) {
                vh.rightIcon.setImageResource(R.drawable.sensor_right);
            } else {
                vh.rightIcon.setImageResource(R.drawable.sensor_right_empty);
            }

            Player player = findPlayerByPairId(item.pairId);
            if (player != null) {
                vh.stateText.setText(context.getResources().getString(R.string.s_assigned_to, player.getName()));
            } else {
                vh.stateText.setText(R.string.s_available);
            }

            if (selectedPairId != null && selectedPairId.equals(item.pairId)) {
                vh.selectIcon.setVisibility(View.VISIBLE);
                vh.selectIcon.setImageResource(R.drawable.common_checkmark_checked);
            } else {
                vh.selectIcon.setVisibility(View.GONE);
            }
        }
        return v;
    }

    /**
     * Returns the first member whose sensor record for teamId has exactly this pairId. It returns
     * null when players is null or empty, pairId is empty, or nothing matches.
     */
    public Player findPlayerByPairId(String pairId) {
        if (players != null && players.size() != 0 && !TextUtils.isEmpty(pairId)) {
            for (Player p : players) {
                if (p.getSensorInfoFromTeamUser(teamId) != null) {
                    UserSensor sensorInfo = p.getSensorInfoFromTeamUser(teamId);
                    if (sensorInfo.getPairId().equals(pairId))
                        return p;
                }
            }
        }
        return null;
    }

    /**
     * Stores the team id and member list that findPlayerByPairId searches.
     */
    public void setTeamPlayers(String teamId, RealmList<Player> players) {
        this.teamId = teamId;
        this.players = players;
    }
}

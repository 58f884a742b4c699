/*
 * Feeds a ListView-style widget with players for a substitution screen. getView reuses rows
 * through a holder stored in the row's tag and marks the single row at selectedPosition with a
 * jersey mask and a substitution tag. Every row shows a sensor icon and the shirt number taken
 * from the player's record for teamUserId. Whether the highlight is red and "off" or green and
 * "on" depends on substitutionType, so callers set the type before the position.
 */
package com.ixbetia.eaglesoccer.feature.game.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Player;

import java.util.List;

public class SubStitutionPlayerAdapter extends BaseAdapter {
    /**
     * Id passed to the player's per-team lookups for sensor info and shirt number.
     */
    private final String teamUserId;
    private List<Player> players;
    /**
     * Index of the highlighted row; -1 matches no position, so no row is highlighted.
     */
    private int selectedPosition = -1;

    public enum SubstitutionType {
        TYPE_ON_FIELD, TYPE_ON_BENCH
    }

    private SubstitutionType substitutionType = SubstitutionType.TYPE_ON_BENCH;

    /**
     * Built once from the application context when the adapter is created.
     */
    private LayoutInflater inflater = LayoutInflater.from(ZeppApplication.getAppContext());

    @Override
    public Object getItem(int position) {
        return getPlayer(position);
    }

    public SubStitutionPlayerAdapter(String teamUserId, List<Player> players) {
        this.teamUserId = teamUserId;
        this.players = players;
    }

    @Override
    public int getCount() {
        return players == null ? 0 : players.size();
    }

    public Player getPlayer(int position) {
        return players.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        PlayerViewHolder holder;
        Player player = players.get(position);
        // A new row is inflated and its child views are looked up once; recycled rows get the
        // holder back from the tag.
        if (convertView == null) {
            holder = new PlayerViewHolder();
            view = inflater.inflate(R.layout.lineup_player_item, null);
            holder.playerIcon = (ImageView) view.findViewById(R.id.iv_player_icon);
            holder.playerName = (TextView) view.findViewById(R.id.tv_player_name);
            holder.playerNumber = (TextView) view.findViewById(R.id.tv_player_number);
            holder.selectIcon = (ImageView) view.findViewById(R.id.iv_select_icon);
            holder.sensorConnectTag = (ImageView) view.findViewById(R.id.iv_sensor_connect_tag);
            holder.userSensorTag = (ImageView) view.findViewById(R.id.iv_user_sensor_tag);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (PlayerViewHolder) convertView.getTag();
        }

        // Each branch sets the visibility of the mask, the tag and the number, so a recycled row
        // never keeps a previous row's highlight.
        if (substitutionType == SubstitutionType.TYPE_ON_FIELD) {
            if (position == selectedPosition) {
                holder.selectIcon.setVisibility(View.VISIBLE);
                holder.selectIcon.setImageResource(R.drawable.jersey_red_mask);
                holder.sensorConnectTag.setImageResource(R.drawable.make_substitution_off);
                holder.sensorConnectTag.setVisibility(View.VISIBLE);
                holder.playerNumber.setVisibility(View.GONE);
            } else {
                holder.selectIcon.setVisibility(View.GONE);
                holder.playerNumber.setVisibility(View.VISIBLE);
                holder.sensorConnectTag.setVisibility(View.GONE);
            }
        } else {
            if (position == selectedPosition) {
                holder.selectIcon.setVisibility(View.VISIBLE);
                holder.selectIcon.setImageResource(R.drawable.jersey_green_mask);
                holder.sensorConnectTag.setImageResource(R.drawable.make_substitution_on);
                holder.sensorConnectTag.setVisibility(View.VISIBLE);
                holder.playerNumber.setVisibility(View.GONE);
            } else {
                holder.selectIcon.setVisibility(View.GONE);
                holder.playerNumber.setVisibility(View.VISIBLE);
                holder.sensorConnectTag.setVisibility(View.GONE);
            }
        }

        // The sensor icon shows only when the player has sensor info for teamUserId.
        if (player.getSensorInfoFromTeamUser(teamUserId) != null) {
            holder.userSensorTag.setVisibility(View.VISIBLE);
        } else {
            holder.userSensorTag.setVisibility(View.GONE);
        }

        // String.valueOf turns the lookup result into text, so setText receives a string.
        String number = String.valueOf(player.getNumberFromTeamUser(teamUserId));
        holder.playerNumber.setText(number);
        holder.playerName.setText(player.getName());

        return view;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // notifyDataSetChanged redraws the visible rows, so the old highlight clears and the new
        // one appears.
        notifyDataSetChanged();
    }

    public void setSubstitutionType(SubstitutionType type) {
        // There is no refresh here; the new colours apply when rows are next drawn, for example
        // after setSelectedPosition.
        this.substitutionType = type;
    }

    class PlayerViewHolder {
        private ImageView playerIcon;
        private TextView playerName;
        private TextView playerNumber;
        private ImageView selectIcon;
        private ImageView sensorConnectTag;
        private ImageView userSensorTag;
    }
}

/*
 * Supplies a list of players to an Android list or grid view. Each row shows a fixed jersey icon,
 * the player's number and name for teamId, a tick when the row is selected, and a tag when a
 * sensor is paired with the player for that team. Selection is kept as a list of row positions.
 * togglePosition adds or removes one position in multi-select mode, or replaces the whole
 * selection in single-select mode, and then redraws the list. Rows are recycled through a holder
 * stored in each view's tag.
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

import java.util.ArrayList;
import java.util.List;

public class LineupPlayerAdapter extends BaseAdapter {
    private List<Player> players;
    private LayoutInflater inflater;

    //可以选多个
    private ArrayList<Integer> selectedPositions = new ArrayList<>();
    /**
     * Team used in getView to look up each player's number and paired sensor.
     */
    private String teamId;
    //选择模式
    private boolean multiSelect = true;

    public LineupPlayerAdapter(String teamId, List<Player> players){
        // The inflater is built from the application context, not from a caller's context.
        inflater = LayoutInflater.from(ZeppApplication.getAppContext());

        this.players = players;
        this.teamId = teamId;
    }

    @Override
    public int getCount() {
        // A null list gives an empty adapter instead of an exception.
        return players == null ? 0 : players.size();
    }

    @Override
    public Object getItem(int position) {
        return getPlayer(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Player getPlayer(int position){
        return players.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;

        Player player = players.get(position);
        LineupPlayerHolder holder;
        // Child views are looked up only when a row is first inflated. A recycled row reuses the
        // holder saved in its tag, so every widget set below must be reset on each call.
        if(convertView == null){
            holder = new LineupPlayerHolder();
            itemView = inflater.inflate(R.layout.lineup_player_item, null);
            holder.playerIcon = (ImageView)itemView.findViewById(R.id.iv_player_icon);
            holder.nameText = (TextView)itemView.findViewById(R.id.tv_player_name);
            holder.numberText = (TextView)itemView.findViewById(R.id.tv_player_number);
            holder.selectIcon = (ImageView)itemView.findViewById(R.id.iv_select_icon);
            holder.connectTag = (ImageView)itemView.findViewById(R.id.iv_sensor_connect_tag);
            holder.sensorTag = (ImageView)itemView.findViewById(R.id.iv_user_sensor_tag);
            itemView.setTag(holder);
        }else {
            itemView = convertView;
            holder = (LineupPlayerHolder)convertView.getTag();
        }

        //显示是否选择状态
        if(selectedPositions.contains(position)){
            // contains compares boxed Integers with equals, so an int position matches its stored
            // value.
            holder.selectIcon.setVisibility(View.VISIBLE);
        }else{
            holder.selectIcon.setVisibility(View.GONE);
        }

        //清理数据
        holder.connectTag.setVisibility(View.GONE);

        //显示球员头像
        holder.playerIcon.setImageResource(R.drawable.jersey_normal);

        //显示姓名及号码
        holder.numberText.setText(String.valueOf(player.getNumberFromTeamUser(teamId)));
        //设置名字TextView的宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dpToPx(itemView.getContext(), 40.0F), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Fixes the name width at 40dp, converted to pixels, so a long name cannot widen the row.
        holder.nameText.setLayoutParams(params);
        holder.nameText.setText(player.getName());

        //显示与球员配对的传感器
        if(player.getSensorInfoFromTeamUser(teamId) != null){
            // Visibility is set in both branches because a recycled row may still show the
            // previous player's tag.
            holder.sensorTag.setVisibility(View.VISIBLE);
        }else{
            holder.sensorTag.setVisibility(View.GONE);
        }

        return itemView;
    }

    public void setMultiSelect(boolean selectMode){
        this.multiSelect = selectMode;
    }
    /**
     * In multi-select mode, toggling 5 on a selection of [2, 5] gives [2], and toggling 3 gives
     * [2, 3]. In single-select mode, toggling 3 always leaves exactly [3].
     */
    public void togglePosition(int position){
        if(multiSelect){
            int index = selectedPositions.indexOf(position);
            if(index != -1){
                // remove(int) removes by index, which is why indexOf is looked up first. Passing
                // the position itself would remove whichever element sits at that index.
                selectedPositions.remove(index);
            }else{
                selectedPositions.add(position);
            }
        }else{
            selectedPositions.clear();
            selectedPositions.add(position);
        }

        this.notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so visible ticks remain until the next redraw.
     */
    public void clearSelection(){
        selectedPositions.clear();
    }

    public ArrayList<Integer> getSelectedPositions(){
        // Returns the live list, so callers see later changes and any edits they make change the
        // selection.
        return selectedPositions;
    }

    /**
     * Caches one row's child views so recycled rows skip findViewById.
     */
    class LineupPlayerHolder{
        private ImageView playerIcon;
        private TextView nameText;
        private TextView numberText;
        private ImageView selectIcon;
        private ImageView connectTag;
        private ImageView sensorTag;
    }
}

/*
 * Shows sensor list entries as rows with a name, a state text, and left and right sensor icons.
 * Each icon switches to an empty variant when that side has no sensor info. The row whose pairId
 * equals selectedPairId gets a check mark and a connecting label, and other rows show no
 * connection. setSelectedPairId replaces that id and redraws the list. Rows are recycled through a
 * holder kept in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;

import java.util.ArrayList;

public class SensorListAdapter extends BaseAdapter {

    private ArrayList<SensorListItemEntity> entities;
    private LayoutInflater inflater;
    private Context context;
    /**
     * getView calls equals on this value, so setSelectedPairId must not be given null.
     */
    private String selectedPairId = "";

    public SensorListAdapter(ArrayList<SensorListItemEntity> entities, Context context) {
        this.entities = entities;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedPairId(String pairId) {
        this.selectedPairId = pairId;
        // Redraws so the check mark and the state text move to the newly chosen pair.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    public SensorListItemEntity getEntity(int position){
        // Returns null for a null list, but an out-of-range position still throws.
        return entities == null ? null : entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SensorListAdapter.SensorItemHolder holder = null;
        View itemView = null;
        // Child views are looked up only on first inflation. A recycled row reuses the holder
        // saved in its tag.
        if(convertView == null){
            holder = new SensorListAdapter.SensorItemHolder();
            itemView = inflater.inflate(R.layout.quick_game_sensor_list_item,null);
            holder.nameText = (TextView)itemView.findViewById(R.id.tv_sensors_name);
            holder.stateText = (TextView)itemView.findViewById(R.id.tv_sensors_state);
            holder.leftIcon = (ImageView)itemView.findViewById(R.id.iv_sensor_left);
            holder.rightIcon = (ImageView)itemView.findViewById(R.id.iv_sensor_right);
            holder.selectIcon = (ImageView)itemView.findViewById(R.id.iv_sensor_select);
            itemView.setTag(holder);
        }else{
            itemView = convertView;
            holder = (SensorListAdapter.SensorItemHolder)itemView.getTag();
        }

        SensorListItemEntity entity = getEntity(position);
        if(entity != null){
            holder.nameText.setText(entity.name);

            // Each icon is set in both branches so a recycled row never keeps another entity's
            // image.
            if(entity.leftSensorInfo != null){
                holder.leftIcon.setImageResource(R.drawable.sensor_left);
            }else{
                holder.leftIcon.setImageResource(R.drawable.sensor_left_empty);
            }

            if(entity.rightSensorInfo != null){
                holder.rightIcon.setImageResource(R.drawable.sensor_right);
            }else{
                holder.rightIcon.setImageResource(R.drawable.sensor_right_empty);
            }

            // Calling equals on selectedPairId means an entity with a null pairId simply does not
            // match. For example, the default empty id against a null pairId gives false.
            if(selectedPairId.equals(entity.pairId)){
                holder.selectIcon.setVisibility(View.VISIBLE);
                holder.selectIcon.setImageResource(R.drawable.common_checkmark_checked);
            }else{
                holder.selectIcon.setVisibility(View.GONE);
            }

            if(selectedPairId.equals(entity.pairId)){
                // The same match drives the label: the matched row reads as connecting and every
                // other row reads as no connection.
                holder.stateText.setText(context.getResources().getString(R.string.s_connecting));
            }else {
                holder.stateText.setText(context.getResources().getString(R.string.s_no_connection));
            }
        }

        return itemView;
    }

    /**
     * Caches one row's child views for reuse across recycled rows.
     */
    class SensorItemHolder{
        TextView nameText, stateText;
        ImageView leftIcon, rightIcon;
        ImageView selectIcon;
    }
}

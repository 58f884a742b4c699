/*
 * Shows one sensor pair row: its name, a pair status text and left and right status icons, all
 * produced by BleAdvUtils from the refresh time passed in. Tapping the row opens
 * SensorDetailActivity with the bound entry and that time as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;
import com.ixbetia.eaglesoccer.feature.sensor.view.SensorDetailActivity;

public class SensorListViewHolder extends RecyclerView.ViewHolder {

    private TextView nameView;
    private TextView stateView;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private SensorListItemEntity entity;
    /**
     * Kept from the last bind so the click handler sends the time the row was drawn with.
     */
    private long scanTime;

    public SensorListViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.tv_sensors_name);
        stateView = (TextView) itemView.findViewById(R.id.tv_sensors_state);
        leftIcon = (ImageView) itemView.findViewById(R.id.iv_sensor_left);
        rightIcon = (ImageView) itemView.findViewById(R.id.iv_sensor_right);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(v.getContext(), SensorDetailActivity.class);
                // entity is read at click time, so the extra carries whichever entry was bound
                // last; a click before any bind sends null.
                intent.putExtra("sensors", entity);
                intent.putExtra("scan_time", scanTime);
                v.getContext().startActivity(intent);
            }
        });
    }

    public void bind(long refreshTime, SensorListItemEntity entity) {

        this.scanTime = refreshTime;
        this.entity = entity;
        bindViews(refreshTime);
    }

    private void bindViews(long refreshTime) {
        nameView.setText(entity.name);
        // The status text uses both sides together, while each icon gets one side's info, which is
        // null for a pair missing that side.
        BleAdvUtils.updatePairStatusText(stateView, refreshTime, entity.leftSensorInfo,
                entity.rightSensorInfo);
        // side 0 is the left sensor, side 1 the right one
        BleAdvUtils.updateStatusIcon(false, leftIcon, refreshTime, 0,
                entity.leftSensorInfo);
        BleAdvUtils.updateStatusIcon(false, rightIcon, refreshTime, 1,
                entity.rightSensorInfo);
    }
}

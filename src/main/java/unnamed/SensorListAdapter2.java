/*
 * Binds pair entries to sensor_list_item rows through SensorListViewHolder and hands every row the
 * same refresh timestamp.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SensorListAdapter2
        extends RecyclerView.Adapter<SensorListViewHolder> {

    /**
     * Starts at construction time; refreshTimestamp moves it forward for rows bound afterwards.
     */
    private long refreshTime = System.currentTimeMillis();
    private List<SensorListItemEntity> items;

    public SensorListAdapter2(List<SensorListItemEntity> sensorListItemEntities) {
        // The given list is kept by reference, so setData later clears and refills that same list
        // object.
        items = sensorListItemEntities;
    }

    public void refreshTimestamp() {
        refreshTime = System.currentTimeMillis();
    }

    @Override
    public SensorListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sensor_list_item, parent, false);
        return new SensorListViewHolder(v);
    }

    public void setData(List<SensorListItemEntity> list) {

        if (items == null) {
            items = new ArrayList<>();
        }
        // setData does not notify the RecyclerView, so the caller must trigger a refresh before
        // rows change on screen.
        items.clear();
        items.addAll(list);
    }

    @Override
    public void onBindViewHolder(SensorListViewHolder holder, int position) {
        holder.bind(refreshTime, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}

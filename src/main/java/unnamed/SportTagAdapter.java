/*
 * Lists sport tags as rows. Each row shows an icon resolved at run time from the tag's small icon
 * name, the tag's name, and a select mark on the single row whose position equals selectedIndex.
 * selectedIndex starts at -1, so no row is marked until setSelectedIndex is called, and that call
 * redraws the list. Rows are recycled through a holder stored in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.capture.data.SportTagInfo;

import java.util.ArrayList;

public class SportTagAdapter extends BaseAdapter {
    private ArrayList<SportTagInfo> tags;
    private LayoutInflater inflater;
    private Context context;
    /**
     * -1 means no selection, because positions start at 0 and never equal it.
     */
    private int selectedIndex = -1;

    public SportTagAdapter(Context context, ArrayList<SportTagInfo> tags) {
        this.tags = tags;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list. getView, however, reads tags directly and needs a non-null
        // list.
        return tags == null ? null : tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SportTagAdapter.SportTagHolder holder = null;
        View itemView = null;
        if(convertView == null){
            holder = new SportTagAdapter.SportTagHolder();
            itemView = inflater.inflate(R.layout.item_video_tag,null);
            holder.eventIcon = (ImageView)itemView.findViewById(R.id.iv_video_tag_event);
            holder.selectIcon = (ImageView)itemView.findViewById(R.id.iv_video_tag_event_select);
            holder.nameText = (TextView)itemView.findViewById(R.id.tv_video_tag_event_name);
            itemView.setTag(holder);
        }else{
            itemView = convertView;
            holder = (SportTagAdapter.SportTagHolder)itemView.getTag();
        }

        SportTagInfo tag = tags.get(position);
        Resources res = context.getResources();
        // getIdentifier looks up a drawable by name in this app's package and returns 0 when no
        // resource of that name exists.
        int id = res.getIdentifier(tag.getSmall_icon_name(), "drawable", context.getPackageName());
        holder.eventIcon.setImageResource(id);
        holder.nameText.setText(tag.getNameValue(context));
        // Both branches set visibility so a recycled row drops an earlier mark.
        if(selectedIndex == position){
            holder.selectIcon.setVisibility(View.VISIBLE);
        }else{
            holder.selectIcon.setVisibility(View.GONE);
        }

        return itemView;
    }

    /**
     * Caches one row's icon, select mark and name views, so recycled rows skip findViewById.
     */
    class SportTagHolder{
        private ImageView eventIcon;
        private ImageView selectIcon;
        private TextView nameText;
    }
}

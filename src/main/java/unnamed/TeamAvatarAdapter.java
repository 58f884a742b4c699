/*
 * Shows the preset avatar images from PresetAvatars.avatarResIds in a list or grid view, one row
 * per array entry. getCount, getAvatar and getView all index that same array, so position i maps
 * to the resource id avatarResIds[i].
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixbetia.eaglesoccer.R;

public class TeamAvatarAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    public TeamAvatarAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return PresetAvatars.avatarResIds.length;
    }

    @Override
    public Object getItem(int position) {
        return getAvatar(position);
    }

    public Integer getAvatar(int index){
        // Autoboxes the resource id. An index outside the array throws.
        return PresetAvatars.avatarResIds[index];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AvatarHolder holder = null;
        // Starts as the recycled view, so only the inflate branch has to replace it.
        View itemView = convertView;

        if(convertView == null){
            itemView = inflater.inflate(R.layout.team_avatar_item, null);
            holder = new AvatarHolder();

            holder.avatarIcon = (ImageView)itemView.findViewById(R.id.iv_avatar);

            itemView.setTag(holder);
        }else{
            holder = (AvatarHolder)convertView.getTag();
        }

        // Set on every call so a recycled row shows the avatar for its current position.
        holder.avatarIcon.setImageResource(PresetAvatars.avatarResIds[position]);

        return itemView;
    }

    class AvatarHolder {
        ImageView avatarIcon;

        private AvatarHolder() {}
    }
}

/*
 * ListView adapter that renders TopMenuItem entries into a recycled row layout with a left icon, a
 * title, text over the icon and a right icon. getView reuses the ViewHolder kept in the row's tag,
 * resets fields a recycled row could carry over, and then picks image, text and background from
 * the item. Rows whose item has no background get a generated grey state drawable from
 * applyStateBackground, cached by position in drawableCache. setItems and hideContainers only
 * change state that the next getView reads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbetia.commonui.R;

import java.util.ArrayList;
import java.util.List;

public class TopMenuAdapter extends BaseAdapter {

    private List<TopMenuItem> items;
    private LayoutInflater inflater;
    private boolean hideContainer;
    /**
     * Keyed by row position, not by item, so a cached drawable stays tied to its position even
     * after setItems swaps the list.
     */
    private SparseArray<StateListDrawable> drawableCache = new SparseArray<>();

    public TopMenuAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        TopMenuItem item = items.get(position);

        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.top_menu_item, null);
            holder = new ViewHolder();
            holder.leftIcon = view.findViewById(R.id.iv_top_menu_item_left);
            holder.title = view.findViewById(R.id.tv_top_menu_item);
            holder.rightIcon = view.findViewById(R.id.iv_top_menu_item_right);
            holder.aboveIconText = view.findViewById(R.id.tv_above_iv);
            holder.iconContainer = view.findViewById(R.id.container_iv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.rightIcon.setImageResource(item.rightIconRes);
        // Cleared first because a recycled row may still show the previous item's text.
        holder.aboveIconText.setText(null);

        // A URL takes priority over imageRes, and the over-icon text is only considered in the
        // else branch, so items with a URL never show it.
        if (!TextUtils.isEmpty(item.imageUrl)) {
            Picasso.with(parent.getContext())
                    .load(item.imageUrl)
                    .into(holder.leftIcon);
        } else {
            if (item.imageRes != 0) {
                Picasso.with(parent.getContext())
                        .load(item.imageRes)
                        .into(holder.leftIcon);
            } else {
                // Cancelling keeps a load still pending for a recycled row's earlier item from
                // landing on this row after it has been cleared.
                Picasso.with(parent.getContext()).cancelRequest(holder.leftIcon);
                holder.leftIcon.setImageDrawable(null);
            }

            if (item.isAboveTextShown()) {
                //设置首字母大写
                holder.aboveIconText.setText(StringUtils.firstLetterUpper(item.text));
            }
        }
        if (hideContainer) {
            holder.iconContainer.setVisibility(View.GONE);
        } else {
            holder.iconContainer.setVisibility(View.VISIBLE);
        }


        //如果text不为空，就使用text
        if (!TextUtils.isEmpty(item.text)) {
            holder.title.setText(item.text);
        } else if (item.textRes != 0) {
            holder.title.setText(item.textRes);
        }

        if (item.isRightIconShown()) {
            holder.rightIcon.setVisibility(View.VISIBLE);
        } else {
            holder.rightIcon.setVisibility(View.GONE);
        }

        // backgroundRes -1, the TopMenuItem default, selects the generated background; 0 leaves
        // the view's current background untouched; any other value is used as a resource id.
        if (item.hasNoBackground()) {
            applyStateBackground(position, view);
        } else if (item.getBackgroundRes() != 0) {
            view.setBackgroundResource(item.getBackgroundRes());
        }

        return view;
    }

    /**
     * 设置为颜色的背景
     *
     * @param position
     * @param view
     */
    private void applyStateBackground(int position, View view) {
        StateListDrawable itemDrawable = drawableCache.get(position);
        if (itemDrawable == null) {
            itemDrawable = new StateListDrawable();

            // Position 0 gives grey 244 normal and 219 focused (244 × 0.9 = 219.6, truncated);
            // position 1 gives 233 and 209. Both use alpha 0xf5.
            int normalColor = 0xf4 - position * 0x0b;  //每一个item的背景白色会逐渐减小 11
            int focusedColor = (int) (normalColor * 0.9); //item的焦点背景色逐渐减小

            ColorDrawable normalDrawable = new ColorDrawable(Color.argb(0xf5, normalColor, normalColor, normalColor));
            ColorDrawable focusedDrawable = new ColorDrawable(Color.argb(0xf5, focusedColor, focusedColor, focusedColor));

            itemDrawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
            itemDrawable.addState(new int[]{android.R.attr.state_pressed}, focusedDrawable);
            // The empty state set matches every state, and StateListDrawable uses the first match,
            // so it must be added after the focused and pressed entries.
            itemDrawable.addState(new int[]{}, normalDrawable);

            drawableCache.put(position, itemDrawable);
        }

        view.setBackground(itemDrawable);
    }

    public void setItems(List<TopMenuItem> items) {
        // Stores the caller's list itself, not a copy; rows redraw only after notifyDataSetChanged
        // is called.
        this.items = items;
    }

    class ViewHolder {
        public ImageView leftIcon;
        public TextView title;
        public ImageView rightIcon;
        public TextView aboveIconText;
        public View iconContainer;
    }


    public void hideContainers() {
        // One-way switch that nothing resets; rows already bound keep their visibility until
        // getView runs again for them.
        hideContainer = true;
    }
}

/*
 * Shows a drop-down PopupWindow under an anchor view, holding a white ListView of TopMenuItem
 * rows. Tapping a row first dismisses the popup, then passes the row's position and id to the
 * listener. A tap on the root around the list, or anywhere outside the window, only dismisses it.
 * The Builder supplies the context and the rows; a null row list becomes an empty one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of filter rows under an anchor view that reports the row tapped.
 */
public class FilterPopup {

    public interface OnItemSelectedListener {
        void onItemSelected(int position, String itemID);
    }

    private final PopupWindow popupWindow;
    private final ListView listView;
    private final TopMenuAdapter adapter;
    /**
     * The Builder's list itself, also given to the adapter. The click handler reads ids from it by
     * position, so it must stay in step with the adapter's rows.
     */
    private final List<TopMenuItem> items;
    /**
     * May stay null; taps then only dismiss the popup.
     */
    private OnItemSelectedListener onItemSelectedListener;

    protected FilterPopup(Builder builder) {
        Context context = builder.context;
        items = builder.items;
        adapter = new TopMenuAdapter(context);
        adapter.setItems(items);

        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the listener runs, so the list is already closed
                // when the choice is handled.
                popupWindow.dismiss();
                if (onItemSelectedListener != null) {
                    // The position indexes items directly. This holds because the ListView has no
                    // header rows and shows the same list.
                    onItemSelectedListener.onItemSelected(position, items.get(position).id);
                }
            }
        });

        FrameLayout root = new FrameLayout(context);
        root.addView(listView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A tap beside the panel closes the list.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // focusable true lets the popup take key input, so the back key closes it.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Transparent, so only the white list shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the window dismiss the popup.
        popupWindow.setOutsideTouchable(true);
    }

    public TopMenuAdapter getAdapter() {
        return adapter;
    }

    /**
     * The list panel; its layout params are margin params.
     */
    public View getContentView() {
        // Returns the ListView, not the FrameLayout root, so a caller sizing or offsetting the
        // panel changes the list inside the window.
        return listView;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public static class Builder {
        private final Context context;
        private List<TopMenuItem> items = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setItems(List<TopMenuItem> items) {
            // A null list becomes an empty one, so neither the adapter nor the click handler ever
            // sees null.
            this.items = items == null ? new ArrayList<TopMenuItem>() : items;
            return this;
        }

        public FilterPopup build() {
            return new FilterPopup(this);
        }
    }
}

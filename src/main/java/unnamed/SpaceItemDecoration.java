/*
 * Gives every item of a RecyclerView the same offsets, copied from one Rect. By default that is
 * 10dp left, right and below and none above, so items end up 10dp apart and the first item has no
 * space above it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a list's items by one inset rectangle, 10dp at the sides and below by default.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final Rect spacing;

    public SpaceItemDecoration(Context context) {
        this(context, new Rect(DimenUtils.dpToPx(context, 10), 0,
                DimenUtils.dpToPx(context, 10), DimenUtils.dpToPx(context, 10)));
    }

    public SpaceItemDecoration(Context context, Rect spacing) {
        // Copied, so later changes to the caller's Rect do not move the items.
        this.spacing = new Rect(spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing);
    }
}

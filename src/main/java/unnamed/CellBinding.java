/*
 * Data binding base for a cell with title and subtitle text views, an icon and a badge, and a
 * bindable ShareContent item; subclasses implement setItem to push the item into these views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixbetia.z3a.common.view.FontTextView;

public abstract class CellBinding extends ViewDataBinding {

    @Bindable
    protected ShareContent mItem;

    /**
     * The four views are fixed at construction, from the views the binding was created with.
     */
    public final FontTextView titleView;

    public final FontTextView subtitleView;

    public final ImageView iconView;

    public final ImageView badgeView;

    protected CellBinding(Object bindingComponent, View root, int localFieldCount, FontTextView titleView, FontTextView subtitleView, ImageView iconView, ImageView badgeView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.badgeView = badgeView;
    }

    public abstract void setItem(ShareContent item);
}

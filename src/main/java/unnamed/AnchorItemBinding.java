/*
 * Binds a ShareContent item to a row with two text views, an icon and a right-hand anchor image,
 * and keeps the item and the views in sync in both directions. Setters record dirty bits under the
 * object lock and request a rebind. executeBindings later takes and clears those bits and pushes
 * the item's fields into the views. Text typed into either text view flows back into the item
 * through the two inverse listeners, and a click on the row reaches the item's callback through
 * onItemClick.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class AnchorItemBinding extends CellBinding
    implements PositionClickListener.ItemClickListener {
private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final SparseIntArray sViewsWithIds;
static {
sIncludes = null;
sViewsWithIds = new SparseIntArray();
// mapBindings places the view with this id in bindings[4], which the constructor passes on as the
// last ImageView.
sViewsWithIds.put(R.id.iv_right_anchor, 4);
}
// root view
private final RelativeLayout mboundView0;
private final View.OnClickListener anchorClickListener;
/**
 * Runs when titleView's text changes and copies that text into item.subtitle, which matches the
 * forward binding in executeBindings where titleView shows item.subtitle. With no item set, the
 * edit is dropped. The field is written directly without setting dirty bits, so no rebind follows.
 */
private InverseBindingListener titleandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of item.subtitle
        String callbackArg_0 = TextViewBindingAdapter.getTextString(titleView);
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        ShareContent item = mItem;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.subtitle = callbackArg_0;
        }
    }
};
/**
 * Mirror of the listener above: subtitleView's text is copied into item.title, and the copy is
 * again skipped when no item is set.
 */
private InverseBindingListener subtitleandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of item.title
        String callbackArg_0 = TextViewBindingAdapter.getTextString(subtitleView);
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        ShareContent item = mItem;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.title = callbackArg_0;
        }
    }
};
/**
 * Bit 0x1 marks a new item and bit 0x2 a full rebind. The starting value of -1 marks everything
 * dirty until invalidateAll narrows it to 0x2.
 */
private long mDirtyFlags = -1L;

    private AnchorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FontTextView) bindings[2], (FontTextView) bindings[1],
            (ImageView) bindings[3], (ImageView) bindings[4]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listener is handed this binding as its ItemClickListener. It is attached to the root
        // view only in the 0x2 pass of executeBindings.
        anchorClickListener = new PositionClickListener(this, 1);
        // Schedules the first full bind, so that as soon as the binding is built the views show
        // the current item, or are hidden when the item is null.
        invalidateAll();
    }

    public AnchorItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already triggers every view update,
                // including those gated on 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is handled. Any other id leaves the binding untouched and returns
        // false, so the caller knows nothing was applied.
        if (4 == variableId) {
            setItem((ShareContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ShareContent Item) {
        this.mItem = Item;
        synchronized(this) {
            // executeBindings reads and clears the flags under this same lock, so an item set
            // during a binding pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step. Changes that arrive while the views
            // are being updated set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.subtitle
        String itemSubtitle = null;
        // item != null ? View.VISIBLE : View.GONE
        int itemJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // no placeholder drawable
        Drawable ImageLoaderDEFAULT = null;
        // item.title
        String itemTitle = null;
        // item
        ShareContent item = mItem;
        // item.body == null ? View.GONE : View.VISIBLE
        int ViewGONE = 0;
        // item.body
        String itemBody = null;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // Example: a non-null item whose body is set gives the title and subtitle texts, a VISIBLE
        // root, and ViewGONE left at 0, which equals View.VISIBLE, so the icon shows. A null item
        // leaves all the strings null and hides both the icon and the root view.
        if ((dirtyFlags & 0x3L) != 0) {
                itemJavaLangObjectNull = (item) != (null);
                if(itemJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }

                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.subtitle
                    itemSubtitle = item.subtitle;
                    // read item.body
                    itemBody = item.body;
                }
                // read item != null ? View.VISIBLE : View.GONE
                itemJavaLangObjectNullViewVISIBLEViewGONE = ((itemJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));

                dirtyFlags |= (itemBody == null)
                             ? 0x20L
                             : 0x10L;
                if (itemBody == null) {
                    ViewGONE = View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemSubtitle);
            TextViewBindingAdapter.setText(this.subtitleView, itemTitle);
            // The icon's visibility and its image both come from item.body: the body string is
            // handed to ImageLoader as the image URL, with no placeholder drawable.
            this.iconView.setVisibility(ViewGONE);

            ImageLoader.setImageUrl(this.iconView, itemBody, ImageLoaderDEFAULT);
            this.mboundView0.setVisibility(itemJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // Only an invalidateAll pass installs the text watchers and the click listener, so they
        // are attached once rather than on every item change.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.subtitleView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, subtitleandroidTextAttrChanged);
            this.mboundView0.setOnClickListener(anchorClickListener);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        ShareContent item = mItem;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.notifyCallback();
        }
    }
}

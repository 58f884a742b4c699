/*
 * Binds a FormItemModel to a form row: the input shows item.value with item.hint as its hint, and
 * the label shows item.label. Setting an item marks a dirty bit under the lock and requests a
 * rebind, and executeBindings then copies the fields into the views. Text typed into the input or
 * the label is written back into item.value or item.label by the two inverse listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetia.commonui.R;
import com.ixbetia.z3a.common.view.FontEditText;
import com.ixbetia.z3a.common.view.FontTextView;

public class FormItemBinding extends BaseFormItemBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final SparseIntArray sViewsWithIds;
static {
sIncludes = null;
sViewsWithIds = new SparseIntArray();
// mapBindings places the view with this id in bindings[3], which the constructor passes on as the
// divider. No item field is bound to it.
sViewsWithIds.put(R.id.view_line, 3);
}
// root view
private final RelativeLayout mboundView0;
/**
 * Runs when the input's text changes and stores that text in item.value. The field is set directly
 * without dirty bits, so no rebind follows, and with no item set the edit is dropped.
 */
private InverseBindingListener valueandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of item.value
        String callbackArg_0 = TextViewBindingAdapter.getTextString(input);
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        FormItemModel item = FormItemBinding.this.item;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.value = callbackArg_0;
        }
    }
};
/**
 * Same write-back for the label, into item.label. The hint has no inverse listener, so item.hint
 * only flows into the view.
 */
private InverseBindingListener labelandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of item.label
        String callbackArg_0 = TextViewBindingAdapter.getTextString(label);
        // localize variables for thread safety
        // item
        FormItemModel item = FormItemBinding.this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.label = callbackArg_0;
        }
    }
};
/**
 * Bit 0x1 means a new item and bit 0x2 a full rebind. The value -1 marks everything dirty until
 * invalidateAll sets it to 0x2.
 */
private long mDirtyFlags = -1L;

    private FormItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow mapBindings: bindings[0] is the root, [1] the label, [2] the input
        // and [3] the divider.
        super(bindingComponent, root, 0, (FontEditText) bindings[2], (FontTextView) bindings[1],
            (View) bindings[3]);
        this.input.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first full pass, so the views reflect the item, or are cleared when it is
        // null.
        invalidateAll();
    }

    public FormItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 4 is applied. Other ids return false and change nothing.
        if (4 == variableId) {
            setItem((FormItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(FormItemModel Item) {
        this.item = Item;
        synchronized(this) {
            // executeBindings reads and clears the flags under this same lock, so an item set
            // during a pass is kept for the next one.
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
            // Snapshot and clear happen in one locked step, so bits set while the views update
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.label
        String itemLabel = null;
        // item
        FormItemModel item = this.item;
        // item.value
        String itemValue = null;
        // item.hint
        String itemHint = null;


        // With a null item all three strings stay null, so the input's text, its hint and the
        // label are all cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.label
                    itemLabel = item.label;
                    // read item.value
                    itemValue = item.value;
                    // read item.hint
                    itemHint = item.hint;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.input.setHint(itemHint);
            TextViewBindingAdapter.setText(this.input, itemValue);
            TextViewBindingAdapter.setText(this.label, itemLabel);
        }
        // The watchers are installed only on a full pass, so they are attached once instead of on
        // every item change.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, valueandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.label, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, labelandroidTextAttrChanged);
        }
    }
}

/*
 * Data binding for a row that holds two cell layouts and two edit-cell layouts under one
 * LinearLayout. Four setters store a state or item and mark a bit in dirtyFlags. executeBindings
 * takes and clears those bits, hands each changed value to its child binding, and then runs every
 * child's own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner fan out to all
 * four children.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixbetia.eaglesoccer.R;

public class ItemBinding extends PairBinding {

    /**
     * Five binding slots: 0 is the root LinearLayout, 1 and 2 the cell1 includes, and 3 and 4 the
     * edit-cell includes, as set in the static block; no views are bound by id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray SPARSE_INCLUDES = null;
    private final CellBinding firstCell;
    private final LinearLayout rootLayout;
    private final CellBinding secondCell;

    /**
     * Bits: 1 and 2 mark a change in local fields 0 and 1, 4 secondState, 8 secondItem, 16
     * firstState, 32 firstItem, 64 a full invalidate. The starting value of -1 sets every bit.
     */
    private long dirtyFlags = -1L;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_INCLUDES));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 matches the two local ids onFieldChange handles; bindings[4] becomes
        // firstCellBinding and bindings[3] secondCellBinding.
        super(bindingComponent, root, 2, (BaseFormItemBinding) bindings[4], (BaseFormItemBinding) bindings[3]);
        this.firstCell = (CellBinding) bindings[1];
        setContainedBinding(this.firstCell);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondCell = (CellBinding) bindings[2];
        setContainedBinding(this.secondCell);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value.
        invalidateAll();
    }

    static {
        INCLUDES.setIncludes(0,
                new String[]{"include_common_cell1", "include_common_cell1", "include_common_edit_cell", "include_common_edit_cell"},
                new int[]{1, 2, 3, 4},
                new int[]{R.layout.include_common_cell1, R.layout.include_common_cell1, R.layout.include_common_edit_cell, R.layout.include_common_edit_cell});
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; bit 64 is in each mask in executeBindings, so all four
            // children still get their values.
            this.dirtyFlags = 64L;
        }
        this.firstCell.invalidateAll();
        this.secondCell.invalidateAll();
        this.secondCellBinding.invalidateAll();
        this.firstCellBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstCell.hasPendingBindings()) {
            return true;
        }
        if (this.secondCell.hasPendingBindings()) {
            return true;
        }
        if (this.secondCellBinding.hasPendingBindings()) {
            return true;
        }
        return this.firstCellBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Ids 3, 1, 2 and 5 go to secondState, secondItem, firstState and firstItem; any other id
        // returns false and changes nothing.
        boolean variableSet = true;
        if (3 == variableId) {
            setSecondState((FormItemModel) variable);

        } else if (1 == variableId) {
            setSecondItem((ShareContent) variable);

        } else if (2 == variableId) {
            setFirstState((FormItemModel) variable);

        } else if (5 == variableId) {
            setFirstItem((ShareContent) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSecondState(FormItemModel secondState) {
        this.secondState = secondState;
        synchronized (this) {
            // Each setter follows the same order: store the field, set its bit under the lock,
            // notify with the id setVariable uses, then request a rebind.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setSecondItem(ShareContent secondItem) {
        this.secondItem = secondItem;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFirstState(FormItemModel firstState) {
        this.firstState = firstState;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setFirstItem(ShareContent firstItem) {
        this.firstItem = firstItem;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstCell.setLifecycleOwner(lifecycleOwner);
        this.secondCell.setLifecycleOwner(lifecycleOwner);
        this.secondCellBinding.setLifecycleOwner(lifecycleOwner);
        this.firstCellBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // For field id 0, local field 0 sets bit 1 and local field 1 sets bit 2; any other
        // combination is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onFirstCellChanged((BaseFormItemBinding) object, fieldId);
            case 1:
                return onSecondCellChanged((BaseFormItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onFirstCellChanged(BaseFormItemBinding binding, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondCellChanged(BaseFormItemBinding binding, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {

        long flags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter racing this pass sets bits for the
            // next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormItemModel secondState = this.secondState;
        ShareContent secondItem = this.secondItem;
        FormItemModel firstState = this.firstState;
        ShareContent firstItem = this.firstItem;

        // Each mask pairs one setter bit with 64. Example: if only setFirstItem ran since the last
        // pass, flags is 32; 0x60 & 32 is nonzero and the other masks give 0, so only
        // firstCell.setItem runs. Bits 1 and 2 match no mask.
        long dirtyFlags = 0x44L & flags;
        long dirtyFlags1 = 0x48L & flags;
        long dirtyFlags2 = 0x50L & flags;
        long dirtyFlags3 = 0x60L & flags;

        if (dirtyFlags3 != 0) {
            this.firstCell.setItem(firstItem);
        }
        if (dirtyFlags1 != 0) {
            this.secondCell.setItem(secondItem);
        }
        if (dirtyFlags != 0) {
            this.firstCellBinding.setItem(secondState);
        }
        if (dirtyFlags2 != 0) {
            this.secondCellBinding.setItem(firstState);
        }
        // All four children run every pass, even with no new values, so their own pending changes
        // are flushed too.
        executeBindingsOn(this.firstCell);
        executeBindingsOn(this.secondCell);
        executeBindingsOn(this.secondCellBinding);
        executeBindingsOn(this.firstCellBinding);
    }
}

/*
 * Abstract data binding that holds two FormItemModel states and two ShareContent items as bindable
 * fields. It also holds two form-item child bindings, registered as contained bindings, and leaves
 * the four setters to subclasses.
 */
package unnamed;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PairBinding extends ViewDataBinding {

    @Bindable
    protected FormItemModel firstState;

    @Bindable
    protected FormItemModel secondState;

    @Bindable
    protected ShareContent firstItem;

    @Bindable
    protected ShareContent secondItem;

    /**
     * Fixed at construction; setContainedBinding ties their rebinding and lifecycle to this
     * binding.
     */
    public final BaseFormItemBinding firstCellBinding;

    public final BaseFormItemBinding secondCellBinding;

    protected PairBinding(Object bindingComponent, View root, int localFieldCount, BaseFormItemBinding firstCellBinding, BaseFormItemBinding secondCellBinding) {
        super(bindingComponent, root, localFieldCount);
        this.firstCellBinding = firstCellBinding;
        setContainedBinding(this.firstCellBinding);
        this.secondCellBinding = secondCellBinding;
        setContainedBinding(this.secondCellBinding);
    }

    public abstract void setFirstState(FormItemModel firstState);
    public abstract void setFirstItem(ShareContent firstItem);
    public abstract void setSecondState(FormItemModel secondState);
    public abstract void setSecondItem(ShareContent secondItem);
}

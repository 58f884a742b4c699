/*
 * Base binding for a form row that holds an editable input, a label and a divider, with the bound
 * FormItemModel kept in a bindable field. Subclasses supply setItem and do the actual view
 * updates.
 */
package unnamed;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixbetia.z3a.common.view.FontEditText;
import com.ixbetia.z3a.common.view.FontTextView;

public abstract class BaseFormItemBinding extends ViewDataBinding {
  public final FontEditText input;
  @Bindable
  protected FormItemModel item;
  public final FontTextView label;
  public final View divider;

  protected BaseFormItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontEditText input, FontTextView label, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.label = label;
    this.divider = divider;
  }
  public abstract void setItem(FormItemModel item);
}

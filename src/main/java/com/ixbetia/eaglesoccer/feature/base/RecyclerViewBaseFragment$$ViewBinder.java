/*
 * Binds the optional recycler view of RecyclerViewBaseFragment after the bindings of
 * BaseFragment's binder, and clears it on unbind.
 */
package com.ixbetia.eaglesoccer.feature.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class RecyclerViewBaseFragment$$ViewBinder<T extends RecyclerViewBaseFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // This cast is valid only because createUnbinder is overridden to return a
    // RecyclerViewBinding.
    final RecyclerViewBaseFragment$$ViewBinder.RecyclerViewBinding<T> holder = (RecyclerViewBaseFragment$$ViewBinder.RecyclerViewBinding<T>)super.bind(finder, target, source);
    // findOptionalView yields null when the layout has no xrecyclerview, which is why every use in
    // RecyclerViewBaseFragment checks for null.
    target.mXRecyclerView = finder.castView((View) finder.findOptionalView(source, R.id.xrecyclerview), R.id.xrecyclerview, "field 'mXRecyclerView'");
    return holder;
  }

  @Override
  protected RecyclerViewBaseFragment$$ViewBinder.RecyclerViewBinding<T> createUnbinder(T target) {
    // Overriding createUnbinder makes super.bind return a RecyclerViewBinding, so release also
    // reaches this class.
    return new RecyclerViewBaseFragment$$ViewBinder.RecyclerViewBinding<>(target);
  }

  public static class RecyclerViewBinding<T extends RecyclerViewBaseFragment> extends FragmentUnbinder<T> {
    protected RecyclerViewBinding(T target) {
      super(target);
    }

    @Override
    protected void releaseViews(T target) {
      // Base bindings are released before this field; RecyclerViewBinding adds no views of its own
      // to detach.
      super.releaseViews(target);
      target.mXRecyclerView = null;
    }
  }
}

package com.ixbetia.eaglesoccer.feature.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

/**
 * Adds the optional xrecyclerview binding on top of the base fragment bindings.
 */
public class RecyclerViewBaseFragment$$ViewBinder<T extends RecyclerViewBaseFragment> extends BaseFragment$$ViewBinder {
  @Override
  public Unbinder bindBaseFragment(Finder finder, BaseFragment target,
      Object source) {
    return bindViews(finder, (T)(target), source);
  }

  @Override
  public FragmentUnbinder createBaseHolder(BaseFragment target) {
    return createUnbinder((T)(target));
  }

  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindViews(finder, (T)(target), source);
  }

  public Unbinder bindViews(Finder finder, final T target, Object source) {
    // This cast is valid only because createBaseHolder is overridden to return a
    // RecyclerViewBinding.
    final RecyclerViewBaseFragment$$ViewBinder.RecyclerViewBinding<T> holder = (RecyclerViewBaseFragment$$ViewBinder.RecyclerViewBinding<T>)super.bindBaseFragment(finder, target, source);
    // findOptionalView leaves the field null when the id is absent instead of failing.
    // initRecyclerView checks for that null.
    target.mXRecyclerView = finder.castView((View) finder.findOptionalView(source, R.id.xrecyclerview, null), R.id.xrecyclerview, "field 'mXRecyclerView'");
    return holder;
  }

  protected RecyclerViewBaseFragment$$ViewBinder.RecyclerViewBinding<T> createUnbinder(T target) {
    return new RecyclerViewBaseFragment$$ViewBinder.RecyclerViewBinding<>(target);
  }

  public static class RecyclerViewBinding<T extends RecyclerViewBaseFragment> extends FragmentUnbinder<T> {
    protected RecyclerViewBinding(T target) {
      super(target);
    }

    @Override
    protected void releaseViews(T target) {
      super.releaseViews(target);
      // After this, setPadding and disableLoadingMore do nothing, because both check for null.
      target.mXRecyclerView = null;
    }
  }
}

/*
 * Binds the icon, title and info views of an EmptyDataView by id and casts each one to its field
 * type. It returns an unbinder that sets those three fields back to null. Each unbinder works
 * once, and subclasses can override createUnbinder and releaseViews.
 */
package com.ixbetia.eaglesoccer.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;

public class EmptyDataView$$ViewBinder<T extends EmptyDataView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    EmptyDataViewUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field name is used only in the error raised when the id is missing from the
    // inflated layout.
    target.mIvNoDataIcon = finder.castView(finder.<View>findRequiredView(source, R.id.iv_nodata_icon, "field 'mIvNoDataIcon'"), R.id.iv_nodata_icon, "field 'mIvNoDataIcon'");
    target.mTvTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_nodata_title, "field 'mTvTitle'"), R.id.tv_nodata_title, "field 'mTvTitle'");
    target.mTvNoDataInfo = finder.castView(finder.<View>findRequiredView(source, R.id.tv_nodata_info, "field 'mTvNoDataInfo'"), R.id.tv_nodata_info, "field 'mTvNoDataInfo'");
    return unbinder;
  }

  protected EmptyDataViewUnbinder<T> createUnbinder(T target) {
    return new EmptyDataViewUnbinder<>(target);
  }

  /**
   * Clears the views bound to an {@link EmptyDataView}.
   * @param <T> subclass of this view
   */
  public static class EmptyDataViewUnbinder<T extends EmptyDataView> implements Unbinder {
    private T target;

    protected EmptyDataViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // Calling unbind a second time throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);

      this.target = null;
    }

    /**
     * any field set null here
     */
    protected void releaseViews(T target) {
      target.mIvNoDataIcon = null;
      target.mTvTitle = null;
      target.mTvNoDataInfo = null;
    }
  }
}

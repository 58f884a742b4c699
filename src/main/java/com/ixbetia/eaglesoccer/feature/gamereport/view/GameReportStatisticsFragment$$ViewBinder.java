/*
 * Binds GameReportStatisticsFragment's views on top of the RecyclerViewBaseFragment binding: a
 * required scroll view and an optional sync button. A click on the sync button calls
 * onClickSyncData. The unbinder remembers the sync view so the listener can be removed on release.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.base.RecyclerViewBaseFragment$$ViewBinder;

public class GameReportStatisticsFragment$$ViewBinder<T extends GameReportStatisticsFragment> extends RecyclerViewBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // super.bind creates the unbinder through createUnbinder below, so the cast to
    // FragmentUnbinder holds.
    FragmentUnbinder unbinder = (FragmentUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nested_scroll_view'");
    target.nested_scroll_view = finder.castView(view, R.id.nested_scroll_view, "field 'nested_scroll_view'");
    // findOptionalView returns null when the id is absent, so mFtvSyncData may be null. The
    // listener is attached only when the view exists.
    view = finder.findOptionalView(source, R.id.ftv_sync_data);
    target.mFtvSyncData = finder.castView(view, R.id.ftv_sync_data, "field 'mFtvSyncData'");
    if (view != null) {
      unbinder.syncDataView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickSyncData();
        }
      });
    }
    return unbinder;
  }

  @Override
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  public static class FragmentUnbinder<T extends GameReportStatisticsFragment> extends RecyclerViewBaseFragment$$ViewBinder.RecyclerViewBinding<T> {
    View syncDataView;

    protected FragmentUnbinder(T target) {
      super(target);
    }

    @Override
    protected void releaseViews(T target) {
      super.releaseViews(target);
      target.nested_scroll_view = null;
      // Mirrors the optional lookup: syncDataView stays null when no sync view was found.
      if (syncDataView != null) {
        syncDataView.setOnClickListener(null);
      }
      target.mFtvSyncData = null;
    }
  }
}

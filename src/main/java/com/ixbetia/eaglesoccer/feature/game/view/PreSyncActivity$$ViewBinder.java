/*
 * Binds PreSyncActivity's title and message views and wires its two buttons to onClickSyncData and
 * onClickNotNow through debouncing click listeners. The button views are kept in
 * PreSyncBinderHolder so releaseViews can remove their listeners and null the activity's bound
 * fields after the base class releases its own.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

public class PreSyncActivity$$ViewBinder<T extends PreSyncActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the holder built by createUnbinder below.
    PreSyncBinderHolder holder = (PreSyncBinderHolder) super.bind(finder, target, source);

    target.mTvTopBarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'"), R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
    target.tv_empty_msg = finder.castView(finder.findRequiredView(source, R.id.tv_empty_msg, "field 'tv_empty_msg'"), R.id.tv_empty_msg, "field 'tv_empty_msg'");
    // Kept in the holder so its listener can be removed on release.
    holder.syncDataButton = finder.findRequiredView(source, R.id.tv_sync_data, "method 'onClickSyncData'");
    holder.syncDataButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSyncData();
      }
    });
    holder.notNowButton = finder.findRequiredView(source, R.id.tv_not_now, "method 'onClickNotNow'");
    holder.notNowButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickNotNow();
      }
    });
    return holder;
  }

  @Override
  protected PreSyncBinderHolder<T> createUnbinder(T target) {
    return new PreSyncBinderHolder(target);
  }

  public static class PreSyncBinderHolder<T extends PreSyncActivity> extends ActivityUnbinder<T> {
    View syncDataButton;
    View notNowButton;

    protected PreSyncBinderHolder(T target) {
      super(target);
    }

    /**
     * Base views are released first, then this screen's fields and button listeners.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);

      target.mTvTopBarTitle = null;
      target.tv_empty_msg = null;

      syncDataButton.setOnClickListener(null);
      notNowButton.setOnClickListener(null);
    }
  }
}

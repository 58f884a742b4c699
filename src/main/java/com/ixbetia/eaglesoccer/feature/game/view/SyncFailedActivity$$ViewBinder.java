/*
 * Binds SyncFailedActivity's failed-player grid and top bar title. It also wires try again to
 * onClickSyncData and ignore to onClickIgnore, each through a debouncing listener. The two buttons
 * are not stored on the activity; only the unbinder holds them, so releaseViews can detach their
 * listeners. bind casts the result of super.bind to SyncFailedUnbinder, so the base bind must
 * return the object that createUnbinder builds.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

public class SyncFailedActivity$$ViewBinder<T extends SyncFailedActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = super.bind(finder, target, source);
    SyncFailedUnbinder<T> viewBinding = (SyncFailedUnbinder<T>) unbinder;
    View view;
    target.mGvFailedPlayer = finder.castView((View) finder.findRequiredView(source, R.id.gv_failed_player, "field 'mGvFailedPlayer'"), R.id.gv_failed_player, "field 'mGvFailedPlayer'");
    target.mTvTopBarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'"), R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
    // Only a method is bound to this view, with no field, so the description names just the
    // method.
    view = finder.findRequiredView(source, R.id.tv_try_again, "method 'onClickSyncData'");
    // This is the only reference kept to the retry view, and releaseViews needs it to clear the
    // listener.
    viewBinding.retryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSyncData();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ignore_sync, "method 'onClickIgnore'");
    viewBinding.ignoreButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickIgnore();
      }
    });
    return unbinder;
  }

  @Override protected SyncFailedUnbinder<T> createUnbinder(T target) {
    return new SyncFailedUnbinder<>(target);
  }

  public static class SyncFailedUnbinder<T extends SyncFailedActivity> extends ActivityUnbinder<T> {
    View retryButton;

    View ignoreButton;

    protected SyncFailedUnbinder(T target) {
      super(target);
    }

    /**
     * Base views are released first; then the two fields are nulled and both button listeners
     * removed.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      target.mGvFailedPlayer = null;
      target.mTvTopBarTitle = null;
      retryButton.setOnClickListener(null);
      ignoreButton.setOnClickListener(null);
    }
  }
}

/*
 * Binds StartGameExpandActivity's close icon and its four entry layouts to the activity's fields,
 * after the base binder has bound the views the parent class needs. Clicks on the close icon go to
 * the activity's onClick through a debouncing listener. The unbinder made by createUnbinder keeps
 * the close view, so releaseViews can detach its listener and null every field set here. bind
 * casts the result of super.bind to StartGameExpandUnbinder, so the base bind must return the
 * object that createUnbinder builds.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

public class StartGameExpandActivity$$ViewBinder<T extends StartGameExpandActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = super.bind(finder, target, source);
    StartGameExpandUnbinder<T> viewBinding = (StartGameExpandUnbinder<T>) unbinder;
    View view;
    // findRequiredView reports a missing view when bind runs, and the description string names the
    // field and the method in that error.
    view = finder.findRequiredView(source, R.id.iv_action_close, "field 'mIvActionClose' and method 'onClick'");
    target.mIvActionClose = finder.castView(view, R.id.iv_action_close, "field 'mIvActionClose'");
    // The unbinder keeps its own reference to this view, so releaseViews can remove the listener
    // even after the activity's field is cleared.
    viewBinding.closeButton = view;
    // The anonymous listener captures the target, so it keeps the activity reachable until
    // releaseViews clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutStartQG = finder.findRequiredView(source, R.id.layout_start_qg, "field 'mLayoutStartQG'");
    target.mLayoutJoinQG = finder.findRequiredView(source, R.id.layout_join_qg, "field 'mLayoutJoinQG'");
    target.mLayoutCreateTG = finder.findRequiredView(source, R.id.layout_create_tg, "field 'mLayoutCreateTG'");
    target.mLayoutStartPractice = finder.findRequiredView(source, R.id.layout_start_practice, "field 'mLayoutStartPractice'");
    return unbinder;
  }

  @Override protected StartGameExpandUnbinder<T> createUnbinder(T target) {
    return new StartGameExpandUnbinder<>(target);
  }

  public static class StartGameExpandUnbinder<T extends StartGameExpandActivity> extends ActivityUnbinder<T> {
    View closeButton;

    protected StartGameExpandUnbinder(T target) {
      super(target);
    }

    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      // The listener is cleared before the fields are nulled, because the close view is reached
      // through the unbinder's own reference, not through the target.
      closeButton.setOnClickListener(null);
      target.mIvActionClose = null;
      target.mLayoutStartQG = null;
      target.mLayoutJoinQG = null;
      target.mLayoutCreateTG = null;
      target.mLayoutStartPractice = null;
    }
  }
}

/*
 * Binds the two top-bar image views of an AutoActivateSensorActivity to its fields and sends their
 * clicks to its onViewClick. bind first lets the parent binder do its work. It then finds each
 * view by id, casts it into the target's field, records it in the unbinder and attaches a click
 * listener. The unbinder made by createUnbinder keeps those view references, so releaseViews can
 * later detach the listeners and null the fields.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

public class AutoActivateSensorActivity$$ViewBinder<T extends AutoActivateSensorActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on the parent's bind returning the ActivityUnbinder built by createUnbinder
    // below.
    ActivityUnbinder<T> result = (ActivityUnbinder<T>) super.bind(finder, target, source);
    View view;
    // The description string only feeds the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvRight' and method 'onViewClick'");
    target.mIvRight = finder.castView(view, R.id.iv_top_bar_right, "field 'mIvRight'");
    result.rightView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {

        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvLeft' and method 'onViewClick'");
    target.mIvLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvLeft'");
    result.leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

        @Override public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    return result;
  }

  @Override protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  public static class ActivityUnbinder<T extends AutoActivateSensorActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    /**
     * Kept here because releaseViews needs the views after the target's fields are cleared.
     */
    View rightView;

    View leftView;

    protected ActivityUnbinder(T target) {
      super(target);
    }

    /**
     * The parent releases first; then the listeners are removed so the views stop holding the
     * target, and the fields are nulled.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      rightView.setOnClickListener(null);
      target.mIvRight = null;
      leftView.setOnClickListener(null);
      target.mIvLeft = null;
    }
  }
}

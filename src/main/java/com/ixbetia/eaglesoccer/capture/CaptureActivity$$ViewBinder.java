/*
 * Binds the fl_menu view of a CaptureActivity on top of what BaseActivity$$ViewBinder binds, and
 * hands back a ViewHolder whose release step clears that field again.
 */
package com.ixbetia.eaglesoccer.capture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class CaptureActivity$$ViewBinder<T extends CaptureActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // super.bind builds its unbinder through createUnbinder below, so the cast to ViewHolder
    // holds.
    ViewHolder unbinder = (ViewHolder) super.bind(finder, target, source);

    // findRequiredView throws, naming field 'fl_menu', when the layout has no R.id.fl_menu.
    target.fl_menu = finder.castView((View) finder.findRequiredView(source, R.id.fl_menu, "field 'fl_menu'"), R.id.fl_menu, "field 'fl_menu'");
    return unbinder;
  }

  @Override protected CaptureActivity$$ViewBinder.ViewHolder<T> createUnbinder(T target) {
    return new ViewHolder<T>(target);
  }

  /**
   * Simple unbinder for bound view.
   */
  public static class ViewHolder<T extends CaptureActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    protected ViewHolder(T target) {
      super(target);
    }

    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      target.fl_menu = null;
    }
  }
}

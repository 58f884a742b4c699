/*
 * Binds MainActivity's root frame container after the base activity binding, and nulls it when the
 * MainActivityUnbinder from createUnbinder releases views.
 */
package com.ixbetia.eaglesoccer.feature.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;

public class MainActivity$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.main.MainActivity> extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MainActivityUnbinder<T> unbinder = (MainActivityUnbinder<T>) super.bind(finder, target, source);
    // findRequiredView fails with the quoted field name if the bound layout has no view with this
    // id.
    target.fl_root_container = finder.castView((View) finder.findRequiredView(source, R.id.fl_root_container, "field 'fl_root_container'"), R.id.fl_root_container, "field 'fl_root_container'");
    return unbinder;
  }

  @Override
  protected MainActivityUnbinder<T> createUnbinder(
      T target) {
    return new MainActivityUnbinder<T>(target);
  }

  public static class MainActivityUnbinder<T extends com.ixbetia.eaglesoccer.feature.main.MainActivity> extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    protected MainActivityUnbinder(T target) {
      super(target);
    }

    @Override
    protected void releaseViews(T target) {
      super.releaseViews(target);
      target.fl_root_container = null;
    }
  }
}

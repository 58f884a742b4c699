/*
 * Binds QuickStartFragment's form cells and root layout after the superclass binder has run, and
 * unbinds them again. Each required view is found by id and cast into its field. The position cell
 * also gets a debouncing click listener that calls onPositionClick, and its view is kept in the
 * unbinder. releaseViews calls the superclass, nulls every field and removes that listener.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class QuickStartFragment$$ViewBinder<T extends QuickStartFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source){
    // The cast relies on the superclass returning the object made by createUnbinder here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    target.mViewYourTeam = finder.castView(finder.findRequiredView(source, R.id.view_your_team, "field 'mViewYourTeam'"), R.id.view_your_team, "field 'mViewYourTeam'");
    target.mViewOpponent = finder.castView(finder.findRequiredView(source, R.id.view_opponent, "field 'mViewOpponent'"), R.id.view_opponent, "field 'mViewOpponent'");
    target.mViewLocation = finder.castView(finder.findRequiredView(source, R.id.view_location, "field 'mViewLocation'"), R.id.view_location, "field 'mViewLocation'");
    // One lookup serves the field, the stored reference and the click listener.
    view = finder.findRequiredView(source, R.id.view_position, "field 'mViewPosition' and method 'onPositionClick'");
    target.mViewPosition = finder.castView(view, R.id.view_position, "field 'mViewPosition'");
    unbinder.viewPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPositionClick();
      }
    });
    target.mLayoutRoot = finder.castView(finder.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot'"), R.id.layout_root, "field 'mLayoutRoot'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target){
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the position cell's view so its listener can be removed on unbind, and needs bind to
   * have set it.
   */
  public static class InnerUnbinder<T extends QuickStartFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    View viewPosition;
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      target.mViewYourTeam = null;
      target.mViewOpponent = null;
      target.mViewLocation = null;
      viewPosition.setOnClickListener(null);
      target.mViewPosition = null;
      target.mLayoutRoot = null;
    }
  }
}

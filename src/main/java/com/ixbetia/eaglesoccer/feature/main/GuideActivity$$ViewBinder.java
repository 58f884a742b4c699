/*
 * Binds GuideActivity's dot indicator, pager and done label to their layout views, and wires a
 * click on the done label to onClickGuideDone. bind runs the superclass binding first and casts
 * its result to GuideActivityUnbinder, the type createUnbinder supplies. That unbinder later nulls
 * the same fields and detaches the click listener.
 */
package com.ixbetia.eaglesoccer.feature.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;

public class GuideActivity$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.main.GuideActivity> extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    GuideActivityUnbinder<T> unbinder = (GuideActivityUnbinder<T>) super.bind(finder, target, source);
    View view;
    target.mDotsView = finder.castView((View) finder.findRequiredView(source, R.id.dotsview, "field 'mDotsView'"), R.id.dotsview, "field 'mDotsView'");
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.vp_viewpager, "field 'mViewPager'"), R.id.vp_viewpager, "field 'mViewPager'");
    // The done view is kept in a local so it can be cast into mTvDone and also stored on the
    // unbinder. If the id is missing, findRequiredView fails with a message that names both the
    // field and the click method.
    view = (View) finder.findRequiredView(source, R.id.tv_guide_done, "field 'mTvDone' and method 'onClickGuideDone'");
    target.mTvDone = finder.castView(view, R.id.tv_guide_done, "field 'mTvDone'");
    ((GuideActivityUnbinder<T>) unbinder).doneView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the label does
    // not call onClickGuideDone twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGuideDone();
      }
    });
    return unbinder;
  }

  @Override
  protected GuideActivityUnbinder<T> createUnbinder(
      T target) {
    return new GuideActivityUnbinder<T>(target);
  }

  public static class GuideActivityUnbinder<T extends com.ixbetia.eaglesoccer.feature.main.GuideActivity> extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    /**
     * Kept apart from the target because releaseViews nulls target.mTvDone but still needs this
     * view to clear its click listener.
     */
    View doneView;

    protected GuideActivityUnbinder(T target) {
      super(target);
    }

    @Override
    protected void releaseViews(T target) {
      super.releaseViews(target);
      target.mDotsView = null;
      target.mViewPager = null;
      doneView.setOnClickListener(null);
      target.mTvDone = null;
    }
  }
}

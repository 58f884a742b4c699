/*
 * Binds GuideFragment's title, content and icon views from the inflated page layout, and clears
 * them again when unbound. bind first defers to the base fragment binder, then looks up each view
 * by id. A missing id makes findRequiredView fail with a message naming the field.
 */
package com.ixbetia.eaglesoccer.feature.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;

public class GuideFragment$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.main.GuideFragment> extends com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    GuideFragmentUnbinder<T> unbinder = (GuideFragmentUnbinder<T>) super.bind(finder, target, source);
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_guide_title, "field 'mTvTitle'"), R.id.tv_guide_title, "field 'mTvTitle'");
    target.mTvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_guide_content, "field 'mTvContent'"), R.id.tv_guide_content, "field 'mTvContent'");
    target.mIvIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_guide_icon, "field 'mIvIcon'"), R.id.iv_guide_icon, "field 'mIvIcon'");
    return unbinder;
  }

  @Override
  protected GuideFragmentUnbinder<T> createUnbinder(
      T target) {
    return new GuideFragmentUnbinder<T>(target);
  }

  public static class GuideFragmentUnbinder<T extends com.ixbetia.eaglesoccer.feature.main.GuideFragment> extends com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    protected GuideFragmentUnbinder(T target) {
      super(target);
    }

    @Override
    protected void releaseViews(T target) {
      // The base release runs first. Then the three fields are nulled so the fragment holds no
      // references to a view hierarchy that has been torn down.
      super.releaseViews(target);
      target.mTvTitle = null;
      target.mTvContent = null;
      target.mIvIcon = null;
    }
  }
}

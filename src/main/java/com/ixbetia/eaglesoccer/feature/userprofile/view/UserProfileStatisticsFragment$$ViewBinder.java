/*
 * Binds the statistics fragment's root layout through the same binder chain as the base fragment.
 * bind lets the parent binder do its work first, then finds the ll_root view and assigns it to
 * mLLRoot. The nested unbinder clears that field after the parent releases its own views.
 */
package com.ixbetia.eaglesoccer.feature.userprofile.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class UserProfileStatisticsFragment$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.userprofile.view.UserProfileStatisticsFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast assumes super.bind returns the object from createUnbinder; the override below makes
    // that object a FragmentUnbinder.
    FragmentUnbinder<T> unbinder = (FragmentUnbinder<T>) super.bind(finder, target, source);
    View view;
    // Because the view is required, a layout without ll_root makes the lookup fail with a message
    // naming mLLRoot.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLLRoot'");
    target.mLLRoot = finder.castView(view, R.id.ll_root, "field 'mLLRoot'");
    return unbinder;
  }

  @Override
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  public static class FragmentUnbinder<T extends com.ixbetia.eaglesoccer.feature.userprofile.view.UserProfileStatisticsFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    protected FragmentUnbinder(T target) {
      super(target);
    }

    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      // Cleared after the parent's views so the fragment holds no view reference once unbound.
      target.mLLRoot = null;
    }
  }
}

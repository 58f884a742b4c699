/*
 * Binds SubstitutionFragment's top and bottom player grids, its close icon and its done text,
 * after the base binder has run. Both clickable views are routed to the fragment's single onClick,
 * which tells them apart by view id. The unbinder keeps both clickable views, so releaseViews can
 * clear their listeners before it nulls the fragment's fields. bind casts the result of super.bind
 * to SubstitutionFragmentUnbinder, so the base bind must return the object that createUnbinder
 * builds.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class SubstitutionFragment$$ViewBinder<T extends SubstitutionFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = super.bind(finder, target, source);
    SubstitutionFragmentUnbinder<T> viewBinding = (SubstitutionFragmentUnbinder<T>) unbinder;
    View view;
    // castView converts the found view to the field's declared type, and the description string
    // names the field in any error it reports.
    target.mGvBottomPlayer = finder.castView((View) finder.findRequiredView(source, R.id.gv_player, "field 'mGvBottomPlayer'"), R.id.gv_player, "field 'mGvBottomPlayer'");
    target.mGvTopPlayer = finder.castView((View) finder.findRequiredView(source, R.id.gv_top_player, "field 'mGvTopPlayer'"), R.id.gv_top_player, "field 'mGvTopPlayer'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    viewBinding.closeButton = view;
    // DebouncingOnClickListener ignores a click that arrives in quick succession after another
    // one, so a fast double tap on done cannot trigger the swap twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onClick'");
    target.mTvDone = finder.castView(view, R.id.tv_done, "field 'mTvDone'");
    // The done view is kept on the unbinder as well, so its listener can be detached without going
    // through the fragment's field.
    viewBinding.doneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  @Override protected SubstitutionFragmentUnbinder<T> createUnbinder(T target) {
    return new SubstitutionFragmentUnbinder<>(target);
  }

  public static class SubstitutionFragmentUnbinder<T extends SubstitutionFragment> extends FragmentUnbinder<T> {
    View closeButton;

    View doneButton;

    protected SubstitutionFragmentUnbinder(T target) {
      super(target);
    }

    @Override protected void releaseViews(T target) {
      // The base class releases its own views first, and then this fragment's grids and buttons
      // are cleared.
      super.releaseViews(target);
      target.mGvBottomPlayer = null;
      target.mGvTopPlayer = null;
      closeButton.setOnClickListener(null);
      target.mIvClose = null;
      doneButton.setOnClickListener(null);
      target.mTvDone = null;
    }
  }
}

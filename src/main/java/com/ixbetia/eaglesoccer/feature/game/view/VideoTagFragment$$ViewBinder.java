/*
 * Binds the tag fragment's views after the base fragment's own binding runs. It finds six required
 * views in the source by resource id and casts them into the target's fields. Clicks on the close,
 * back and done views go to target.onClick through debounced listeners. Those three views are also
 * kept in the unbinder, so releaseViews can detach their listeners and null every field it set,
 * after the base class releases its own. bind must run before releaseViews, because the stored
 * views are only filled in bind.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class VideoTagFragment$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.game.view.VideoTagFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // super.bind obtains its unbinder from the createUnbinder override below, so this cast holds
    // as long as that override returns this class's FragmentUnbinder.
    FragmentUnbinder<T> unbinder = (FragmentUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the inflated
    // layout must contain every one of these ids.
    target.mTvTagTitle = finder.castView(finder.findRequiredView(source, R.id.tv_tag_title, "field 'mTvTagTitle'"), R.id.tv_tag_title, "field 'mTvTagTitle'");
    target.mGvTagEvent = finder.castView(finder.findRequiredView(source, R.id.gv_tag_event, "field 'mGvTagEvent'"), R.id.gv_tag_event, "field 'mGvTagEvent'");
    target.mGvTagPlayer = finder.castView(finder.findRequiredView(source, R.id.gv_tag_player, "field 'mGvTagPlayer'"), R.id.gv_tag_player, "field 'mGvTagPlayer'");
    // One lookup serves both the field and the click listener, and the description names both
    // bindings if the view is missing.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    unbinder.closeView = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a burst of taps
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onClick'");
    target.mTvDone = finder.castView(view, R.id.tv_done, "field 'mTvDone'");
    unbinder.doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  @Override
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * Keeps the three clickable views so their listeners can be cleared when the fragment is
   * unbound.
   */
  public static class FragmentUnbinder<T extends com.ixbetia.eaglesoccer.feature.game.view.VideoTagFragment > extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    View closeView;

    View backView;

    View doneView;

    protected FragmentUnbinder(final T target) {
      super(target);
    }

    @Override protected void releaseViews (T target) {
      super.releaseViews(target);
      target.mTvTagTitle = null;
      target.mGvTagEvent = null;
      target.mGvTagPlayer = null;
      // Clearing each listener drops the anonymous class that captures target, so the view stops
      // referencing the fragment.
      closeView.setOnClickListener(null);
      target.mIvClose = null;
      backView.setOnClickListener(null);
      target.mTvBack = null;
      doneView.setOnClickListener(null);
      target.mTvDone = null;
    }
  }
}

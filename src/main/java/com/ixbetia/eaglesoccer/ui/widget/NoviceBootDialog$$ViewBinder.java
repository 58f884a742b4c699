/*
 * Wires a NoviceBootDialog's view fields to the views in its layout and hooks the okay view to
 * onOkayClick, returning an unbinder that later undoes both. bind looks up each id with
 * findRequiredView, casts the view into the matching target field, and stores the okay view on the
 * unbinder so its listener can be removed later. The unbinder holds the target until unbind runs
 * once, and releaseViews then nulls every bound field and clears the listener.
 */
package com.ixbetia.eaglesoccer.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;

public class NoviceBootDialog$$ViewBinder<T extends NoviceBootDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so the okay view can be stored on it as soon as it is found; a
    // subclass can override createUnbinder to supply its own DialogUnbinder.
    DialogUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.iv_top_triangle, "field 'mIvTriangle'");
    target.mIvTriangle = finder.castView(view, R.id.iv_top_triangle, "field 'mIvTriangle'");
    view = finder.findRequiredView(source, R.id.tv_mode_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_mode_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_mode_step, "field 'mTvStep'");
    target.mTvStep = finder.castView(view, R.id.tv_mode_step, "field 'mTvStep'");
    view = finder.findRequiredView(source, R.id.tv_mode_desc, "field 'mTvContentText'");
    target.mTvContentText = finder.castView(view, R.id.tv_mode_desc, "field 'mTvContentText'");
    // The description names both the field and the click method, so a failed lookup reports both
    // bindings that depend on this id.
    view = finder.findRequiredView(source, R.id.tv_okay, "field 'mTvOkey' and method 'onOkayClick'");
    target.mTvOkey = finder.castView(view, R.id.tv_okay, "field 'mTvOkey'");
    // Kept so releaseViews can detach the click listener after the target's field for this view
    // has been nulled.
    unbinder.mOkayView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onOkayClick, so a
    // quick double tap does not call it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOkayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_page, "field 'mTvPage'");
    target.mTvPage = finder.castView(view, R.id.tv_page, "field 'mTvPage'");
    view = finder.findRequiredView(source, R.id.iv_bottom_triangle, "field 'mBottomTriangle'");
    target.mBottomTriangle = finder.castView(view, R.id.iv_bottom_triangle, "field 'mBottomTriangle'");
    view = finder.findRequiredView(source, R.id.layout_task_dialog_root, "field 'mLayoutRoot'");
    target.mLayoutRoot = finder.castView(view, R.id.layout_task_dialog_root, "field 'mLayoutRoot'");
    return unbinder;
  }

  protected DialogUnbinder<T> createUnbinder(T target) {
    return new DialogUnbinder<>(target);
  }

  public static class DialogUnbinder<T extends NoviceBootDialog> implements Unbinder {
    private T mTarget;

    View mOkayView;

    protected DialogUnbinder(T target) {
      this.mTarget = target;
    }

    @Override public final void unbind() {
      T target = this.mTarget;
      // A second unbind fails here instead of running releaseViews again on a target that has
      // already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);
      // Dropping the reference marks the bindings as cleared and lets the dialog be collected even
      // if this unbinder is still held.
      this.mTarget = null;
    }

    protected void releaseViews(T target) {
      target.mIvTriangle = null;
      target.mTvTitle = null;
      target.mTvStep = null;
      target.mTvContentText = null;
      mOkayView.setOnClickListener(null);
      target.mTvOkey = null;
      target.mTvPage = null;
      target.mBottomTriangle = null;
      target.mLayoutRoot = null;
    }
  }
}

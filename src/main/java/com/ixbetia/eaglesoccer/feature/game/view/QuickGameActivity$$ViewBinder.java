/*
 * Binds QuickGameActivity's view fields and click handlers on top of what the superclass binder
 * binds, and clears them again on unbind. bind looks up each required view by id and casts it into
 * the target's field. For the ready button and the two picker buttons, it also keeps the view in
 * the unbinder and attaches a debouncing listener that forwards to onViewClicks. releaseViews
 * first lets the superclass release its views, then nulls the same fields and removes the three
 * listeners.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;

public class QuickGameActivity$$ViewBinder<T extends QuickGameActivity> extends AutoActivateSensorActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source){
    // The cast to InnerUnbinder relies on the superclass returning the object built by
    // createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'"), R.id.tv_top_bar_title, "field 'mTvTitle'");
    target.mIvRight = finder.castView(finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvRight'"), R.id.iv_top_bar_right, "field 'mIvRight'");
    target.mWheelPicker = finder.castView(finder.findRequiredView(source, R.id.wheel_date_picker_day, "field 'mWheelPicker'"), R.id.wheel_date_picker_day, "field 'mWheelPicker'");
    target.mRLayoutPicker = finder.castView(finder.findRequiredView(source, R.id.layout_picker, "field 'mRLayoutPicker'"), R.id.layout_picker, "field 'mRLayoutPicker'");
    // The ready button is both a field and a click target, so the view is looked up once and
    // reused for the cast, the stored reference and the listener.
    view = finder.findRequiredView(source, R.id.btn_ready, "field 'mBtnReady' and method 'onViewClicks'");
    target.mBtnReady = finder.castView(view, R.id.btn_ready, "field 'mBtnReady'");
    unbinder.viewBtnReady = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicks(p0);
      }
    });
    // Cancel and done are click targets only, so no field is set. Their views are still kept so
    // releaseViews can detach the listeners.
    view = finder.findRequiredView(source, R.id.tv_pick_cancel, "method 'onViewClicks'");
    unbinder.viewPickCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pick_done, "method 'onViewClicks'");
    unbinder.viewPickDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicks(p0);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target){
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the three click-target views between bind and unbind. releaseViews dereferences all of
   * them, so each must have been stored by bind.
   */
  public static class InnerUnbinder<T extends QuickGameActivity> extends AutoActivateSensorActivity$$ViewBinder.ActivityUnbinder<T> {
    View viewBtnReady;
    View viewPickCancel;
    View viewPickDone;
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      target.mTvTitle = null;
      target.mIvRight = null;
      target.mWheelPicker = null;
      target.mRLayoutPicker = null;
      viewBtnReady.setOnClickListener(null);
      target.mBtnReady = null;
      viewPickCancel.setOnClickListener(null);
      viewPickDone.setOnClickListener(null);
    }
  }
}

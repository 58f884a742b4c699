/*
 * Binds the sensor activation screen's views to the activity's fields and wires their click
 * handlers, then undoes both on release. bind looks up each required view by id and casts it into
 * the target field. For the four clickable views it also stores the view in a ViewBindings object
 * and attaches a debounced listener that calls back into the activity. ViewBindings, made by
 * createUnbinder, later clears those listeners and nulls every field bind set, after the base
 * class has released its own bindings.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder.ActivityUnbinder;
import com.ixbetia.z3a.common.view.FontTextView;

/**
 * Extends the base activity binder so the shared base bindings are made first and this class adds
 * the fields specific to sensor activation.
 */
public class ActivateSensorActivity$$ViewBinder<T extends ActivateSensorActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Base bindings run first; the result is cast to ViewBindings, so the cast expects it to be
    // the object built by createUnbinder below.
    ViewBindings unbinder = (ViewBindings) super.bind(finder, target, source);

    target.mTvTopBarTitle = finder.castView(
        finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'"),
        R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
    target.mTvConnectMsg = finder.castView(
        finder.findRequiredView(source, R.id.tv_connect_msg, "field 'mTvConnectMsg'"),
        R.id.tv_connect_msg, "field 'mTvConnectMsg'");
    View view;
    // Clickable views are kept in the unbinder as well as on the target, so their listeners can
    // still be removed after the target fields are nulled.
    view = finder.findRequiredView(source, R.id.iv_connect_sensor_done, "field 'mIvConnectSensorDone' and method 'onClick'");
    target.mIvConnectSensorDone = finder.castView(view, R.id.iv_connect_sensor_done, "field 'mIvConnectSensorDone'");
    unbinder.connectDoneView = view;
    // A debounced listener sends taps to the activity's shared onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mLineUpView = finder.castView(
        finder.findRequiredView(source, R.id.line_up_view, "field 'mLineUpView'"),
        R.id.line_up_view, "field 'mLineUpView'");
    view = finder.findRequiredView(source, R.id.tv_ready, "field 'mTvReady' and method 'onClick'");
    target.mTvReady = finder.castView(view, R.id.tv_ready, "field 'mTvReady'");
    unbinder.readyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mProgressBar = finder.castView(
        finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'"),
        R.id.progress_bar, "field 'mProgressBar'");
    // The top-bar left icon goes to onClickTopnavBack instead of the shared onClick.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'onClickTopnavBack'");
    target.mIvTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
    unbinder.topBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickTopnavBack();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = finder.castView(view, R.id.iv_top_bar_right, "field 'mIvRight'");
    unbinder.topBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  @Override
  protected ViewBindings<T> createUnbinder(T target) {
    return new ViewBindings<T>(target);
  }

  /**
   * Holds the four views that received click listeners, so releaseViews can detach them.
   */
  public static class ViewBindings<T extends ActivateSensorActivity> extends ActivityUnbinder<T> {
    View connectDoneView;

    View readyView;

    View topBarLeftView;

    View topBarRightView;

    protected ViewBindings(T target) {
      super(target);
    }

    @Override
    protected void releaseViews(T target) {
      // Parent bindings are released first, then each listener is set to null before its field is
      // cleared, in the same order bind set them.
      super.releaseViews(target);

      target.mTvTopBarTitle = null;
      target.mTvConnectMsg = null;
      connectDoneView.setOnClickListener(null);
      target.mIvConnectSensorDone = null;
      target.mLineUpView = null;
      readyView.setOnClickListener(null);
      target.mTvReady = null;
      target.mProgressBar = null;
      topBarLeftView.setOnClickListener(null);
      target.mIvTopBarLeft = null;
      topBarRightView.setOnClickListener(null);
      target.mIvRight = null;
    }
  }
}

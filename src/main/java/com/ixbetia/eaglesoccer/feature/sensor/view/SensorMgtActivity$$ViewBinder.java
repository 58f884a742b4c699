/*
 * Binds an activity's top bar: the left icon, the right icon and the title text are looked up by
 * id and stored in its fields. Each one also gets a debounced click listener that calls
 * onClickTopbarLeft, onClickTopbarRight or onClickSensorTest. The parent's bind must return this
 * class's ActivityUnbinder, or the cast fails. On release, the parent runs first, then the
 * listeners on the three kept views are cleared and the fields are nulled.
 */
package com.ixbetia.eaglesoccer.feature.sensor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

@SuppressWarnings("ALL")
public class SensorMgtActivity$$ViewBinder<T extends SensorMgtActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder unbinder = (ActivityUnbinder)super.bind(finder, target, source);
    View view;
    // The description string names the field and the handler in the error raised when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'onClickTopbarLeft'");
    target.mIvTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
    unbinder.topBarLeftView_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(                View view
      ) {
        target.onClickTopbarLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvTopBarRight' and method 'onClickTopbarRight'");
    target.mIvTopBarRight = finder.castView(view, R.id.iv_top_bar_right, "field 'mIvTopBarRight'");
    unbinder.topBarRightView_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(                View view
      ) {
        target.onClickTopbarRight();
      }
    });
    // The title is bound as a TextView and is also clickable.
    view = finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopbarTitle' and method 'onClickSensorTest'");
    target.mTvTopbarTitle = finder.castView(view, R.id.tv_top_bar_title, "field 'mTvTopbarTitle'");
    unbinder.topBarTitleView_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(                View view
      ) {
        target.onClickSensorTest();
      }
    });
    return unbinder;
  }

  @Override
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Keeps the three clickable views so their listeners can be removed on unbind.
   */
  public static class ActivityUnbinder<T extends SensorMgtActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    View topBarLeftView_;
    View topBarRightView_;
    View topBarTitleView_;

    protected ActivityUnbinder(T target) {
      super(target);
    }

    @Override
    protected void releaseViews(T target) {
      super.releaseViews(target);
      topBarLeftView_.setOnClickListener(null);
      target.mIvTopBarLeft = null;
      topBarRightView_.setOnClickListener(null);
      target.mIvTopBarRight = null;
      topBarTitleView_.setOnClickListener(null);
      target.mTvTopbarTitle = null;
    }
  }
}

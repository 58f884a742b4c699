/*
 * Binds AssignSensorActivity's two top-bar icons, sensor list and title to its fields by resource
 * id, sends clicks on the two icons to the activity's onClick, and undoes both on release. bind
 * starts from the holder returned by the parent binder and stores each clickable view in it.
 * releaseViews later uses those stored views to detach the listeners before nulling the fields.
 */
package com.ixbetia.eaglesoccer.feature.userprofile.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

public class AssignSensorActivity$$ViewBinder<T extends AssignSensorActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast needs the parent's bind to return the UnbindHolder that createUnbinder makes.
    UnbindHolder holder = (UnbindHolder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted text only names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'onClick'");
    target.mIvTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
    // Kept because the field is nulled on release, and the listener must still be detached from
    // this view.
    holder.topBarLeftView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvTopBarRight' and method 'onClick'");
    target.mIvTopBarRight = finder.castView(view, R.id.iv_top_bar_right, "field 'mIvTopBarRight'");
    holder.topBarRightView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.mLvSensorList = finder.castView(finder.findRequiredView(source, R.id.lv_sensor_list, "field 'mLvSensorList'"), R.id.lv_sensor_list, "field 'mLvSensorList'");
    target.mTvTopTitle = finder.castView(finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopTitle'"), R.id.tv_top_bar_title, "field 'mTvTopTitle'");
    return holder;
  }

  @Override
  protected UnbindHolder<T> createUnbinder(T target) {
    return new UnbindHolder<>(target);
  }

  public static class UnbindHolder<T extends AssignSensorActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    View topBarLeftView;

    View topBarRightView;

    protected UnbindHolder(T target) {
      super(target);
    }

    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      topBarLeftView.setOnClickListener(null);
      target.mIvTopBarLeft = null;
      topBarRightView.setOnClickListener(null);
      target.mIvTopBarRight = null;
      target.mLvSensorList = null;
      target.mTvTopTitle = null;
    }
  }
}

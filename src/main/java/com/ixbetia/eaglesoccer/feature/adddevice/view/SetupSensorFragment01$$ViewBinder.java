/*
 * Binds the first sensor-setup screen's image, tip text and next button onto a
 * SetupSensorFragment01 after the base add-device binding. All three lookups are required, so the
 * layout must contain iv_center_image, tv_image_tip and fb_next. The next button is kept in the
 * holder so that releaseViews can remove its listener. SetupSensorFragment02's binder extends this
 * one and later replaces that listener.
 */
package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;

public class SetupSensorFragment01$$ViewBinder<T extends SetupSensorFragment01> extends AddDeviceBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    SetupSensorFragment01ViewHolder<T> viewHolder = (SetupSensorFragment01ViewHolder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_center_image, "field 'iv_center_image'");
    target.iv_center_image = finder.castView(view, R.id.iv_center_image, "field 'iv_center_image'");
    view = finder.findRequiredView(source, R.id.tv_image_tip, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, R.id.tv_image_tip, "field 'mTvTip'");
    // A view holds only one click listener. A subclass binder that calls setOnClickListener on
    // this same view afterwards therefore replaces the go2SetupSensor02 handler.
    view = finder.findRequiredView(source, R.id.fb_next, "method 'go2SetupSensor02'");
    viewHolder.nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.go2SetupSensor02();
      }
    });
    return viewHolder;
  }

  @Override
  protected SetupSensorFragment01ViewHolder<T> createUnbinder(T target) {
    return new SetupSensorFragment01ViewHolder<T>(target);
  }

  public static class SetupSensorFragment01ViewHolder<T extends SetupSensorFragment01> extends AddDeviceViewHolder<T> {

    View nextButton;

    protected SetupSensorFragment01ViewHolder(T target) {
      super(target);
    }

    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      target.iv_center_image = null;
      target.mTvTip = null;

      nextButton.setOnClickListener(null);
    }
  }
}

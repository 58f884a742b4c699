/*
 * Extends the step-one binder for SetupSensorFragment02. After the parent has bound the image, the
 * tip and the next button, it binds the same fb_next view again as a field and gives it a
 * go2QRscan listener. The holder adds nextButton2 so that releaseViews clears this listener and
 * the field after the parent's release.
 */
package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;

public class SetupSensorFragment02$$ViewBinder<T extends SetupSensorFragment02> extends SetupSensorFragment01$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    SetupSensorFragment02ViewHolder<T> viewHolder = (SetupSensorFragment02ViewHolder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.fb_next, "field 'fb_next' and method 'go2QRscan'");
    target.fb_next = finder.castView(view, R.id.fb_next, "field 'fb_next'");
    viewHolder.nextButton2 = view;
    // This replaces the go2SetupSensor02 listener the parent bind set on the same view, so tapping
    // next on this screen opens the QR scanner instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.go2QRscan();
      }
    });
    return viewHolder;
  }

  @Override
  protected SetupSensorFragment02ViewHolder<T> createUnbinder(T target) {
    return new SetupSensorFragment02ViewHolder<T>(target);
  }

  public static class SetupSensorFragment02ViewHolder<T extends SetupSensorFragment02> extends SetupSensorFragment01ViewHolder<T> {

    View nextButton2;

    protected SetupSensorFragment02ViewHolder(T target) {
      super(target);
    }

    @Override protected void releaseViews(T target) {
      super.releaseViews(target);


      nextButton2.setOnClickListener(null);
      target.fb_next = null;
    }
  }
}

/*
 * Wires SetupSensorPositionFragment's views and clicks with Butterknife, on top of the bindings of
 * its parent binder. bind first lets the superclass bind the inherited views. It then looks up the
 * two leg images, the two leg labels and the next button, and attaches debounced click listeners
 * that call goNext, selectLeftLeg and selectRightLeg. The holder keeps the three clicked views so
 * that releaseViews can detach their listeners after clearing the fragment's fields.
 */
package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class SetupSensorPositionFragment$$ViewBinder<T extends SetupSensorPositionFragment> extends AddDeviceBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // This cast holds only because createUnbinder is overridden below to
    // return a SetupSensorPositionBinding.
    final SetupSensorPositionFragment$$ViewBinder.SetupSensorPositionBinding<T> holder = (SetupSensorPositionFragment$$ViewBinder.SetupSensorPositionBinding<T>)super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // each of these views must exist.
    target.iv_left_leg = finder.castView((View) finder.findRequiredView(source, R.id.iv_left_leg, "field 'iv_left_leg'"), R.id.iv_left_leg, "field 'iv_left_leg'");
    target.iv_right_leg = finder.castView((View) finder.findRequiredView(source, R.id.iv_right_leg, "field 'iv_right_leg'"), R.id.iv_right_leg, "field 'iv_right_leg'");
    target.ftv_left_leg = finder.castView((View) finder.findRequiredView(source, R.id.ftv_left_leg, "field 'ftv_left_leg'"), R.id.ftv_left_leg, "field 'ftv_left_leg'");
    target.ftv_right_leg = finder.castView((View) finder.findRequiredView(source, R.id.ftv_right_leg, "field 'ftv_right_leg'"), R.id.ftv_right_leg, "field 'ftv_right_leg'");
    view = (View) finder.findRequiredView(source, R.id.fb_next, "field 'fb_next' and method 'goNext'");
    target.fb_next = finder.castView(view, R.id.fb_next, "field 'fb_next'");
    holder.nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goNext();
      }
    });
    // The two leg frames get only a click handler and no fragment field, so the holder reference
    // is the only way releaseViews can reach them.
    view = (View) finder.findRequiredView(source, R.id.fl_left_leg, "method 'selectLeftLeg'");
    holder.leftLegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectLeftLeg();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fl_right_leg, "method 'selectRightLeg'");
    holder.rightLegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectRightLeg();
      }
    });
    return holder;
  }

  @Override
  protected SetupSensorPositionFragment$$ViewBinder.SetupSensorPositionBinding<T> createUnbinder(
      T target) {
    // Returning the subclass here is what lets the superclass bind hand back a holder with the
    // three extra view slots.
    return new SetupSensorPositionFragment$$ViewBinder.SetupSensorPositionBinding<>(target);
  }

  public static class SetupSensorPositionBinding<T extends SetupSensorPositionFragment> extends AddDeviceViewHolder<T> {
    View nextButtonView;

    View leftLegView;

    View rightLegView;

    protected SetupSensorPositionBinding(T target) {
      super(target);
    }

    @Override
    protected void releaseViews(T target) {
      // Parent fields are released first; after this the fragment's bound fields are null and its
      // click handlers no longer fire.
      super.releaseViews(target);
      target.iv_left_leg = null;
      target.iv_right_leg = null;
      target.ftv_left_leg = null;
      target.ftv_right_leg = null;
      nextButtonView.setOnClickListener(null);
      target.fb_next = null;
      leftLegView.setOnClickListener(null);
      rightLegView.setOnClickListener(null);
    }
  }
}

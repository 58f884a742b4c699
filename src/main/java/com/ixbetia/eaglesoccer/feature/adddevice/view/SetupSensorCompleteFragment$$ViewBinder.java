/*
 * Binds the setup-complete screen's text views and buttons onto a SetupSensorCompleteFragment
 * after the base add-device binding. Four text views use optional lookups, so a layout without
 * them still binds and those fields stay null. Only fb_done is required. The holder keeps the
 * clickable views so that releaseViews can detach their listeners and clear the fields.
 */
package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;

public class SetupSensorCompleteFragment$$ViewBinder<T extends SetupSensorCompleteFragment> extends AddDeviceBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    SetupSensorCompleteViewHolder<T> viewHolder = (SetupSensorCompleteViewHolder<T>) super.bind(finder, target, source);
    View view;
    // findOptionalView returns null when the id is absent, and the cast passes that null through.
    // The fragment must therefore null-check these fields.
    view = finder.findOptionalView(source, R.id.ftv_sensor_pairs_count);
    target.ftv_sensor_pairs_count = finder.castView(view, R.id.ftv_sensor_pairs_count, "field 'ftv_sensor_pairs_count'");
    view = finder.findOptionalView(source, R.id.ftv_side);
    target.ftv_side = finder.castView(view, R.id.ftv_side, "field 'ftv_side'");
    view = finder.findOptionalView(source, R.id.ftv_add_hint);
    target.ftv_add_hint = finder.castView(view, R.id.ftv_add_hint, "field 'ftv_add_hint'");
    view = finder.findOptionalView(source, R.id.ftv_add_next_one);
    target.ftv_add_next_one = finder.castView(view, R.id.ftv_add_next_one, "field 'ftv_add_next_one'");
    // At this point view holds ftv_add_next_one. The holder field and the listener are set only
    // when that view exists, so otherwise addNextOneButton stays null.
    if (view != null) {
      viewHolder.addNextOneButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addNextOneSensor();
        }
      });
    }
    // fb_done serves as both a field and the click target for completeSetupSensor, and it must
    // exist in every layout this fragment inflates.
    view = finder.findRequiredView(source, R.id.fb_done, "method 'completeSetupSensor'");
    target.fb_done = finder.castView(view, R.id.fb_done, "field 'fb_done'");
    viewHolder.doneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.completeSetupSensor();
      }
    });
    return viewHolder;
  }

  @Override
  protected SetupSensorCompleteViewHolder<T> createUnbinder(T target) {
    return new SetupSensorCompleteViewHolder<T>(target);
  }

  public static class SetupSensorCompleteViewHolder<T extends SetupSensorCompleteFragment> extends AddDeviceViewHolder<T> {

    View addNextOneButton;

    View doneButton;

    protected SetupSensorCompleteViewHolder(T target) {
      super(target);
    }

    /**
     * The null check on addNextOneButton mirrors its optional lookup in bind, while doneButton is
     * expected always to be set.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      target.ftv_sensor_pairs_count = null;
      target.ftv_side = null;
      target.ftv_add_hint = null;

      if (addNextOneButton != null) {
        addNextOneButton.setOnClickListener(null);
      }
      target.ftv_add_next_one = null;

      doneButton.setOnClickListener(null);
      target.fb_done = null;
    }
  }
}

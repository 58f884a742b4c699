/*
 * Binds the sensor screen's layout views to the fields of a SensorFragment, wires four of them to
 * click handlers, and returns a holder that later undoes the binding. bind first gets the holder
 * from the base binder, then looks up each required view by id and casts it into its field. For
 * the close icon, both side layouts and the assign text, it also stores the view in the holder and
 * attaches a debouncing listener that forwards to onClick or onClickAssignSensor. releaseViews
 * reverses this by clearing those four listeners and nulling every bound field, so it needs a
 * prior bind that filled the holder's view fields.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class SensorFragment$$ViewBinder<T extends SensorFragment>
    extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast assumes the base binder returns the holder made by createUnbinder below; any other
    // Unbinder type would fail here with a ClassCastException.
    ViewHolder holder = (ViewHolder) super.bind(finder, target, source);
    // A required view missing from the layout makes the lookup fail, and the quoted description
    // names the field in that error; castView does the same when the view has the wrong type.
    target.mTvSensorsName = finder.castView(finder.findRequiredView(source, R.id.tv_sensors_name, "field 'mTvSensorsName'"), R.id.tv_sensors_name, "field 'mTvSensorsName'");
    target.mIvSensorLeft = finder.castView(finder.findRequiredView(source, R.id.iv_sensor_left, "field 'mIvSensorLeft'"), R.id.iv_sensor_left, "field 'mIvSensorLeft'");
    target.mTvLSensorState = finder.castView(finder.findRequiredView(source, R.id.tv_l_sensor_state, "field 'mTvLSensorState'"), R.id.tv_l_sensor_state, "field 'mTvLSensorState'");
    target.mIvSensorRight = finder.castView(finder.findRequiredView(source, R.id.iv_sensor_right, "field 'mIvSensorRight'"), R.id.iv_sensor_right, "field 'mIvSensorRight'");
    target.mTvRSensorState = finder.castView(finder.findRequiredView(source, R.id.tv_r_sensor_state, "field 'mTvRSensorState'"), R.id.tv_r_sensor_state, "field 'mTvRSensorState'");
    // One local is reused for each view that needs both a field and a listener, so the same
    // instance reaches the field, the holder and setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_sensor_close, "field 'mIvSensorClose' and method 'onClick'");
    target.mIvSensorClose = finder.castView(view, R.id.iv_sensor_close, "field 'mIvSensorClose'");
    // The holder keeps its own reference because releaseViews nulls the target's fields and still
    // needs the view to remove the listener.
    holder.closeView = view;
    // The Butter Knife debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLSensorErrorTip = finder.castView(finder.findRequiredView(source, R.id.tv_l_sensor_error_tip, "field 'mTvLSensorErrorTip'"), R.id.tv_l_sensor_error_tip, "field 'mTvLSensorErrorTip'");
    target.mTvRSensorErrorTip = finder.castView(finder.findRequiredView(source, R.id.tv_r_sensor_error_tip, "field 'mTvRSensorErrorTip'"), R.id.tv_r_sensor_error_tip, "field 'mTvRSensorErrorTip'");
    // Both side layouts and the close icon share the single onClick handler, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.layout_l_sensor, "field 'mLayoutLSensor' and method 'onClick'");
    target.mLayoutLSensor = finder.castView(view, R.id.layout_l_sensor, "field 'mLayoutLSensor'");
    holder.leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_r_sensor, "field 'mLayoutRSensor' and method 'onClick'");
    target.mLayoutRSensor = finder.castView(view, R.id.layout_r_sensor, "field 'mLayoutRSensor'");
    holder.rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSensorTip = finder.castView(finder.findRequiredView(source, R.id.tv_sensor_tip, "field 'mTvSensorTip'"), R.id.tv_sensor_tip, "field 'mTvSensorTip'");
    target.mLayoutSensor = finder.castView(finder.findRequiredView(source, R.id.layout_sensor, "field 'mLayoutSensor'"), R.id.layout_sensor, "field 'mLayoutSensor'");
    target.mLayoutEmptySensor = finder.castView(finder.findRequiredView(source, R.id.layout_empty_sensor, "field 'mLayoutEmptySensor'"), R.id.layout_empty_sensor, "field 'mLayoutEmptySensor'");
    view = finder.findRequiredView(source, R.id.tv_assign_sensor, "field 'mTvAssignSensor' and method 'onClickAssignSensor'");
    target.mTvAssignSensor = finder.castView(view, R.id.tv_assign_sensor, "field 'mTvAssignSensor'");
    holder.assignView = view;
    // onClickAssignSensor takes no argument, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAssignSensor();
      }
    });
    target.mTvUserHasNoSensor = finder.castView(finder.findRequiredView(source, R.id.tv_user_has_no_sensor, "field 'mTvUserHasNoSensor'"), R.id.tv_user_has_no_sensor, "field 'mTvUserHasNoSensor'");
    target.mTvLSensorId = finder.castView(finder.findRequiredView(source, R.id.tv_l_sensor_id, "field 'mTvLSensorId'"), R.id.tv_l_sensor_id, "field 'mTvLSensorId'");
    target.mTvRSensorId = finder.castView(finder.findRequiredView(source, R.id.tv_r_sensor_id, "field 'mTvRSensorId'"), R.id.tv_r_sensor_id, "field 'mTvRSensorId'");
    return holder;
  }

  /**
   * Supplies the subclass holder so that the cast in bind succeeds and the extra listener views
   * have somewhere to live.
   */
  @Override
  protected ViewHolder<T> createUnbinder(T target) {
    return new ViewHolder<>(target);
  }

  /**
   * Besides the base unbinder's state, it holds the four views that carry click listeners.
   */
  public static class ViewHolder<T extends SensorFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    View closeView;

    View leftLayoutView;

    View rightLayoutView;

    View assignView;

    protected ViewHolder(T target) {
      super(target);
    }

    @Override
    protected void releaseViews(T target) {
      // The base class releases its own bindings first, then this class clears the sensor fields.
      super.releaseViews(target);
      target.mTvSensorsName = null;
      target.mIvSensorLeft = null;
      target.mTvLSensorState = null;
      target.mIvSensorRight = null;
      target.mTvRSensorState = null;
      // The listener is removed through the held view, so the view no longer refers to the
      // fragment.
      closeView.setOnClickListener(null);
      target.mIvSensorClose = null;
      target.mTvLSensorErrorTip = null;
      target.mTvRSensorErrorTip = null;
      leftLayoutView.setOnClickListener(null);
      target.mLayoutLSensor = null;
      rightLayoutView.setOnClickListener(null);
      target.mLayoutRSensor = null;
      target.mTvSensorTip = null;
      target.mLayoutSensor = null;
      target.mLayoutEmptySensor = null;
      assignView.setOnClickListener(null);
      target.mTvAssignSensor = null;
      target.mTvUserHasNoSensor = null;
      target.mTvLSensorId = null;
      target.mTvRSensorId = null;
    }
  }
}

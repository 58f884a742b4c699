/*
 * Binds the views of QuickGameOldActivity's layout into its fields, wires their click handling,
 * and undoes both on release. bind lets the base binder run first and create the holder through
 * createUnbinder. It then looks up each view by id and casts it into the matching target field.
 * Clickable views also get a debouncing listener that forwards to target.onClick, and each is kept
 * in the holder so that releaseViews can detach its listener after the base release and set the
 * target's fields back to null.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

/**
 * The type bound lets this binder serve QuickGameOldActivity and its subclasses, while the base
 * binder handles the fields that BaseActivity declares.
 */
public class QuickGameOldActivity$$ViewBinder<T extends QuickGameOldActivity> extends BaseActivity$$ViewBinder<T> {

  /**
   * Every lookup here uses findRequiredView, so a layout lacking any of these ids makes binding
   * throw with an exception whose message includes the quoted description; no view is optional.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast assumes the holder comes from createUnbinder below; any other holder type throws
    // ClassCastException.
    BindingHolder holder = (BindingHolder) super.bind(finder, target, source);
    // One local is reused for each clickable view: it is looked up once, cast into the field,
    // stored in the holder and given its listener before being overwritten.
    View view;
    // The description names both the field and the onClick method, so a missing view reports
    // everything that depended on it.
    view = finder.findRequiredView(source, R.id.tv_sensors_name, "field 'mTvSensorsName' and method 'onClick'");
    target.mTvSensorsName = finder.castView(view, R.id.tv_sensors_name, "field 'mTvSensorsName'");
    holder.sensorsNameView = view;
    // Every click listener forwards to the single target.onClick, which tells the views apart by
    // id; the debouncing wrapper drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are found and cast in one expression and are not kept in the holder,
    // since they carry no listener to detach.
    target.mIvSensorLeft = finder.castView(finder.findRequiredView(source, R.id.iv_sensor_left, "field 'mIvSensorLeft'"), R.id.iv_sensor_left, "field 'mIvSensorLeft'");
    target.mTvLSensorState = finder.castView(finder.findRequiredView(source, R.id.tv_l_sensor_state, "field 'mTvLSensorState'"), R.id.tv_l_sensor_state, "field 'mTvLSensorState'");
    target.mTvRSensorErrorTip = finder.castView(finder.findRequiredView(source, R.id.tv_r_sensor_error_tip, "field 'mTvRSensorErrorTip'"), R.id.tv_r_sensor_error_tip, "field 'mTvRSensorErrorTip'");
    target.mTvLSensorErrorTip = finder.castView(finder.findRequiredView(source, R.id.tv_l_sensor_error_tip, "field 'mTvLSensorErrorTip'"), R.id.tv_l_sensor_error_tip, "field 'mTvLSensorErrorTip'");
    view = finder.findRequiredView(source, R.id.layout_l_sensor, "field 'mLayoutLSensor' and method 'onClick'");
    target.mLayoutLSensor = finder.castView(view, R.id.layout_l_sensor, "field 'mLayoutLSensor'");
    holder.leftSensorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvSensorRight = finder.castView(finder.findRequiredView(source, R.id.iv_sensor_right, "field 'mIvSensorRight'"), R.id.iv_sensor_right, "field 'mIvSensorRight'");
    target.mTvRSensorState = finder.castView(finder.findRequiredView(source, R.id.tv_r_sensor_state, "field 'mTvRSensorState'"), R.id.tv_r_sensor_state, "field 'mTvRSensorState'");
    view = finder.findRequiredView(source, R.id.layout_r_sensor, "field 'mLayoutRSensor' and method 'onClick'");
    target.mLayoutRSensor = finder.castView(view, R.id.layout_r_sensor, "field 'mLayoutRSensor'");
    holder.rightSensorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSensorTip = finder.castView(finder.findRequiredView(source, R.id.tv_sensor_tip, "field 'mTvSensorTip'"), R.id.tv_sensor_tip, "field 'mTvSensorTip'");
    view = finder.findRequiredView(source, R.id.iv_sensor_close, "field 'mIvSensorClose' and method 'onClick'");
    target.mIvSensorClose = finder.castView(view, R.id.iv_sensor_close, "field 'mIvSensorClose'");
    holder.sensorCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLLayoutSensor = finder.castView(finder.findRequiredView(source, R.id.layout_sensor, "field 'mLLayoutSensor'"), R.id.layout_sensor, "field 'mLLayoutSensor'");
    target.mRLayoutEmptySensor = finder.castView(finder.findRequiredView(source, R.id.layout_quick_empty_sensor, "field 'mRLayoutEmptySensor'"), R.id.layout_quick_empty_sensor, "field 'mRLayoutEmptySensor'");
    target.mLLayoutEmptySensor = finder.castView(finder.findRequiredView(source, R.id.layout_empty_sensor, "field 'mLLayoutEmptySensor'"), R.id.layout_empty_sensor, "field 'mLLayoutEmptySensor'");
    view = finder.findRequiredView(source, R.id.tv_start_anyway, "field 'mTvStartAnyway' and method 'onClick'");
    target.mTvStartAnyway = finder.castView(view, R.id.tv_start_anyway, "field 'mTvStartAnyway'");
    holder.startAnywayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLvSensorList = finder.castView(finder.findRequiredView(source, R.id.lv_sensor_list, "field 'mLvSensorList'"), R.id.lv_sensor_list, "field 'mLvSensorList'");
    view = finder.findRequiredView(source, R.id.iv_sensor_list_close, "field 'mIvSensorListClose' and method 'onClick'");
    target.mIvSensorListClose = finder.castView(view, R.id.iv_sensor_list_close, "field 'mIvSensorListClose'");
    holder.sensorListCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRLayoutSensorList = finder.castView(finder.findRequiredView(source, R.id.layout_sensor_list, "field 'mRLayoutSensorList'"), R.id.layout_sensor_list, "field 'mRLayoutSensorList'");
    view = finder.findRequiredView(source, R.id.tv_start_game, "field 'mTvStartGame' and method 'onClick'");
    target.mTvStartGame = finder.castView(view, R.id.tv_start_game, "field 'mTvStartGame'");
    holder.startGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two views from here on have no field on the target, so the holder reference is the only
    // way releaseViews can reach them.
    view = finder.findRequiredView(source, R.id.iv_quick_game_sensor_close, "method 'onClick'");
    holder.quickGameSensorCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_sensor, "method 'onClick'");
    holder.addSensorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return holder;
  }

  /**
   * Returning this subclass's holder is what makes the cast at the top of bind hold.
   */
  @Override
  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<T>(target);
  }

  /**
   * Keeps the clickable views so their listeners can still be removed after the target's fields
   * are cleared.
   */
  public static class BindingHolder<T extends QuickGameOldActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    View sensorsNameView;

    View leftSensorLayoutView;

    View rightSensorLayoutView;

    View sensorCloseView;

    View startAnywayView;

    View sensorListCloseView;

    View startGameView;

    View quickGameSensorCloseView;

    View addSensorView;

    protected BindingHolder(T target) {
      super(target);
    }

    /**
     * The base release runs first. Each clickable view then loses its listener before its field is
     * nulled, and display-only fields are simply set to null.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      sensorsNameView.setOnClickListener(null);
      target.mTvSensorsName = null;
      target.mIvSensorLeft = null;
      target.mTvLSensorState = null;
      target.mTvRSensorErrorTip = null;
      target.mTvLSensorErrorTip = null;
      leftSensorLayoutView.setOnClickListener(null);
      target.mLayoutLSensor = null;
      target.mIvSensorRight = null;
      target.mTvRSensorState = null;
      rightSensorLayoutView.setOnClickListener(null);
      target.mLayoutRSensor = null;
      target.mTvSensorTip = null;
      sensorCloseView.setOnClickListener(null);
      target.mIvSensorClose = null;
      target.mLLayoutSensor = null;
      target.mRLayoutEmptySensor = null;
      target.mLLayoutEmptySensor = null;
      startAnywayView.setOnClickListener(null);
      target.mTvStartAnyway = null;
      target.mLvSensorList = null;
      sensorListCloseView.setOnClickListener(null);
      target.mIvSensorListClose = null;
      target.mRLayoutSensorList = null;
      startGameView.setOnClickListener(null);
      target.mTvStartGame = null;
      quickGameSensorCloseView.setOnClickListener(null);
      addSensorView.setOnClickListener(null);
    }
  }
}

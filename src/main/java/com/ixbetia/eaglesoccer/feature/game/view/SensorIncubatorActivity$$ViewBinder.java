/*
 * Connects the sensor screen's layout views to fields of SensorIncubatorActivity and sends their
 * clicks to one handler. bind runs the parent's binding first, then looks up each required view by
 * id, casts it and stores it on the target. For the nine clickable views it also keeps the view in
 * the returned ViewHolder and sets a debouncing listener that calls target.onViewClick. The
 * parent's bind builds that holder through createUnbinder. Later, its releaseViews reverses the
 * work: it removes the listeners and nulls the target's fields.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;
import com.ixbetia.z3a.common.view.FontTextView;

// Generated code from Butter Knife. Do not modify!
public class SensorIncubatorActivity$$ViewBinder<T extends SensorIncubatorActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent's bind creates its holder through createUnbinder below, so the cast to ViewHolder
    // holds; it also binds the base activity's views before these.
    ViewHolder unbinder = (ViewHolder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // missing from the inflated layout, so a renamed layout id shows up here at bind time.
    view = (View) finder.findRequiredView(source, R.id.tv_sensors_name, "field 'mTvSensorsName' and method 'onViewClick'");
    target.mTvSensorsName = (FontTextView) finder.castView(view, R.id.tv_sensors_name, "field 'mTvSensorsName'");
    // The raw view is kept so that releaseViews can detach its listener after the activity field
    // that points to it has been nulled.
    unbinder.sensorsNameView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables it, so a fast double tap reaches onViewClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every click target forwards to the same handler, which tells them apart by view id, so
          // a new clickable id also needs a case there.
          target.onViewClick(p0);
        }
      });
    // Views without a click handler are only looked up and cast; if the layout holds a view of
    // another class, castView fails with an error naming the field.
    target.mIvSensorLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sensor_left, "field 'mIvSensorLeft'"), R.id.iv_sensor_left, "field 'mIvSensorLeft'");
    target.mTvLSensorState = (FontTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_l_sensor_state, "field 'mTvLSensorState'"), R.id.tv_l_sensor_state, "field 'mTvLSensorState'");
    target.mTvRSensorErrorTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_r_sensor_error_tip, "field 'mTvRSensorErrorTip'"), R.id.tv_r_sensor_error_tip, "field 'mTvRSensorErrorTip'");
    target.mTvLSensorErrorTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_l_sensor_error_tip, "field 'mTvLSensorErrorTip'"), R.id.tv_l_sensor_error_tip, "field 'mTvLSensorErrorTip'");
    view = (View) finder.findRequiredView(source, R.id.layout_l_sensor, "field 'mLayoutLSensor' and method 'onViewClick'");
    target.mLayoutLSensor = (LinearLayout) finder.castView(view, R.id.layout_l_sensor, "field 'mLayoutLSensor'");
    unbinder.leftSensorLayoutView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    target.mIvSensorRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sensor_right, "field 'mIvSensorRight'"), R.id.iv_sensor_right, "field 'mIvSensorRight'");
    target.mTvRSensorState = (FontTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_r_sensor_state, "field 'mTvRSensorState'"), R.id.tv_r_sensor_state, "field 'mTvRSensorState'");
    view = (View) finder.findRequiredView(source, R.id.layout_r_sensor, "field 'mLayoutRSensor' and method 'onViewClick'");
    target.mLayoutRSensor = (LinearLayout) finder.castView(view, R.id.layout_r_sensor, "field 'mLayoutRSensor'");
    unbinder.rightSensorLayoutView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    target.mTvSensorTip = (FontTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sensor_tip, "field 'mTvSensorTip'"), R.id.tv_sensor_tip, "field 'mTvSensorTip'");
    view = (View) finder.findRequiredView(source, R.id.iv_sensor_close, "field 'mIvSensorClose' and method 'onViewClick'");
    target.mIvSensorClose = (ImageView) finder.castView(view, R.id.iv_sensor_close, "field 'mIvSensorClose'");
    unbinder.sensorCloseView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    target.mLLayoutSensor = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_sensor, "field 'mLLayoutSensor'"), R.id.layout_sensor, "field 'mLLayoutSensor'");
    target.mRLayoutEmptySensor = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_quick_empty_sensor, "field 'mRLayoutEmptySensor'"), R.id.layout_quick_empty_sensor, "field 'mRLayoutEmptySensor'");
    target.mLLayoutEmptySensor = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty_sensor, "field 'mLLayoutEmptySensor'"), R.id.layout_empty_sensor, "field 'mLLayoutEmptySensor'");
    view = (View) finder.findRequiredView(source, R.id.tv_start_anyway, "field 'mTvStartAnyway' and method 'onViewClick'");
    target.mTvStartAnyway = (TextView) finder.castView(view, R.id.tv_start_anyway, "field 'mTvStartAnyway'");
    unbinder.startAnywayView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    target.mLvSensorList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_sensor_list, "field 'mLvSensorList'"), R.id.lv_sensor_list, "field 'mLvSensorList'");
    view = (View) finder.findRequiredView(source, R.id.iv_sensor_list_close, "field 'mIvSensorListClose' and method 'onViewClick'");
    target.mIvSensorListClose = (ImageView) finder.castView(view, R.id.iv_sensor_list_close, "field 'mIvSensorListClose'");
    unbinder.sensorListCloseView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    target.mRLayoutSensorList = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_sensor_list, "field 'mRLayoutSensorList'"), R.id.layout_sensor_list, "field 'mRLayoutSensorList'");
    view = (View) finder.findRequiredView(source, R.id.tv_start_game, "field 'mTvStartGame' and method 'onViewClick'");
    target.mTvStartGame = (TextView) finder.castView(view, R.id.tv_start_game, "field 'mTvStartGame'");
    unbinder.startGameView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    // This close icon and the add-sensor icon below have no activity field; the holder reference
    // exists only so their listeners can be removed.
    view = (View) finder.findRequiredView(source, R.id.iv_quick_game_sensor_close, "method 'onViewClick'");
    unbinder.quickGameSensorCloseView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_add_sensor, "method 'onViewClick'");
    unbinder.addSensorView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    return unbinder;
  }

  /**
   * The parent's bind calls this to build the holder; returning this subclass is what makes the
   * cast at the start of bind valid.
   */
  @Override protected ViewHolder<T> createUnbinder(T target) {
    return new ViewHolder<T>(target);
  }

  /**
   * Keeps the clickable views between bind and unbind. Its fields are assigned only in bind, so
   * releaseViews relies on bind having finished for the same target.
   */
  public static class ViewHolder<T extends SensorIncubatorActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    View sensorsNameView;
    View leftSensorLayoutView;
    View rightSensorLayoutView;
    View sensorCloseView;
    View startAnywayView;
    View sensorListCloseView;
    View startGameView;
    View quickGameSensorCloseView;
    View addSensorView;

    protected ViewHolder(T target) {
      super(target);
    }

    /**
     * Releases the parent's views first, then clears each listener and nulls every field bound
     * above, so the activity keeps no view references after unbinding.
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

/*
 * Connects StatisticsDataViewWrapper to an inflated layout for ButterKnife. bind looks up each
 * resource id under the source view and writes the result straight into the wrapper's
 * package-visible fields. It then returns an UnbinderImpl that later sets those same fields back
 * to null. Only the view-more row gets a click handler, and the unbinder keeps a reference to that
 * view so it can detach the listener. bind must run before the wrapper reads any of these fields,
 * and each bind supports exactly one unbind.
 */
package com.ixbetia.eaglesoccer.feature.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;

/**
 * Assigns every card container of StatisticsDataViewWrapper as an optional view, so a layout may
 * omit any of them and the field is then left null for bind to skip.
 */
public class StatisticsDataViewWrapper$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.base.StatisticsDataViewWrapper> implements ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind in the wrapper's bindViews. source is the root view passed
   * there, and the Finder resolves every id within it.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that the click view can be recorded on it while the fields are being
    // assigned.
    UnbinderImpl<T> unbinder = createUnbinder(target);

    View view;
    // findOptionalView returns null instead of throwing when the id is absent, and a null passes
    // through castView unchanged. castView checks the found view against the field's declared type
    // and puts the quoted field name in its error message when the types differ.
    target.mHeatMapView = finder.castView(finder.findOptionalView(source, R.id.heatmap_view), R.id.heatmap_view, "field 'mHeatMapView'");
    target.mGoogleMapView = finder.castView(finder.findOptionalView(source, R.id.google_map_view), R.id.google_map_view, "field 'mGoogleMapView'");
    target.mAmapView = finder.castView(finder.findOptionalView(source, R.id.amap_view), R.id.amap_view, "field 'mAmapView'");
    target.fl_distance_container = finder.castView(finder.findOptionalView(source, R.id.fl_distance_container), R.id.fl_distance_container, "field 'fl_distance_container'");
    target.ll_distance_3_section = finder.castView(finder.findOptionalView(source, R.id.ll_distance_3_section), R.id.ll_distance_3_section, "field 'll_distance_3_section'");
    target.fl_kicks_container = finder.castView(finder.findOptionalView(source, R.id.fl_kicks_container), R.id.fl_kicks_container, "field 'fl_kicks_container'");
    target.fl_sprints_container = finder.castView(finder.findOptionalView(source, R.id.fl_sprints_container), R.id.fl_sprints_container, "field 'fl_sprints_container'");
    target.fl_possession = finder.castView(finder.findOptionalView(source, R.id.fl_possession), R.id.fl_possession, "field 'fl_possession'");
    target.ll_goal_conversion_rate = finder.castView(finder.findOptionalView(source, R.id.ll_goal_conversion_rate), R.id.ll_goal_conversion_rate, "field 'll_goal_conversion_rate'");
    // Fields declared as plain View need no cast, so the found view is assigned directly.
    target.rl_top_speed = finder.findOptionalView(source, R.id.rl_top_speed);
    target.rl_player_maker = finder.findOptionalView(source, R.id.rl_player_maker);
    target.rl_box_2_box_player = finder.findOptionalView(source, R.id.rl_box_2_box_player);
    target.rl_hustle = finder.findOptionalView(source, R.id.rl_hustle);
    target.mLlMaxSpeed = finder.findOptionalView(source, R.id.ll_max_speed);
    target.rlMaxSpeed = finder.findOptionalView(source, R.id.rl_max_speed);
    target.rlKickSpeed = finder.findOptionalView(source, R.id.rl_kick_speed);
    target.mLayoutKicksInfo = finder.findOptionalView(source, R.id.ll_kicks_info);
    target.mLLSensorPairRow = finder.castView(finder.findOptionalView(source, R.id.ll_sensor_pair_row), R.id.ll_sensor_pair_row, "field 'mLLSensorPairRow'");
    target.mLLWinRate = finder.castView(finder.findOptionalView(source, R.id.ll_win_rate), R.id.ll_win_rate, "field 'mLLWinRate'");
    target.mLLGoals = finder.castView(finder.findOptionalView(source, R.id.ll_goals), R.id.ll_goals, "field 'mLLGoals'");
    target.mLLPersonalBest = finder.castView(finder.findOptionalView(source, R.id.ll_personal_best), R.id.ll_personal_best, "field 'mLLPersonalBest'");
    // Kept in a local because it is needed twice: once for the field and once for the click
    // listener.
    view = finder.findOptionalView(source, R.id.ll_view_more_data);
    target.mLLviewMoreData = finder.castView(view, R.id.ll_view_more_data, "field 'mLLviewMoreData'");
    // When the layout has no view-more row, no listener is attached and clickTarget stays null,
    // which releaseViews checks.
    if (view != null) {
      unbinder.clickTarget = view;
      // Ignores clicks that arrive before its re-enable step has run; that step is posted to the
      // main thread after each accepted click, so a rapid double tap calls viewMoreData only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Reads target when the click happens; unbind removes this listener, so it cannot fire
          // on a released wrapper.
          target.viewMoreData();
        }
      });
    }
    target.mLLMoreDataContainer = finder.castView(finder.findOptionalView(source, R.id.ll_more_data_container), R.id.ll_more_data_container, "field 'mLLMoreDataContainer'");
    target.mLLKicks = finder.castView(finder.findOptionalView(source, R.id.ll_kicks), R.id.ll_kicks, "field 'mLLKicks'");
    target.mLLDistance = finder.castView(finder.findOptionalView(source, R.id.ll_distance), R.id.ll_distance, "field 'mLLDistance'");
    target.mLLSprints = finder.castView(finder.findOptionalView(source, R.id.ll_sprints), R.id.ll_sprints, "field 'mLLSprints'");
    target.mLLFoul = finder.castView(finder.findOptionalView(source, R.id.ll_foul), R.id.ll_foul, "field 'mLLFoul'");
    target.mLLActiveTime = finder.castView(finder.findOptionalView(source, R.id.ll_active_time), R.id.ll_active_time, "field 'mLLActiveTime'");
    target.mLlWatchActiveTimeAndCalories = finder.castView(finder.findOptionalView(source, R.id.ll_watch_active_time_and_calories), R.id.ll_watch_active_time_and_calories, "field 'mLlWatchActiveTimeAndCalories'");
    target.mCaloriesView = finder.castView(finder.findOptionalView(source, R.id.rl_calories), R.id.rl_calories, "field 'mCaloriesView'");
    target.mActiveTimeView = finder.castView(finder.findOptionalView(source, R.id.rl_active_time), R.id.rl_active_time, "field 'mActiveTimeView'");
    target.mFlHeartRateContainer = finder.castView(finder.findOptionalView(source, R.id.fl_heart_rate_container), R.id.fl_heart_rate_container, "field 'mFlHeartRateContainer'");
    target.mLlComment = finder.castView(finder.findOptionalView(source, R.id.ll_comment), R.id.ll_comment, "field 'mLlComment'");
    target.mTvComment = finder.castView(finder.findOptionalView(source, R.id.tv_comment), R.id.tv_comment, "field 'mTvComment'");
    target.mEditReport = finder.castView(finder.findOptionalView(source, R.id.btn_edit_report), R.id.btn_edit_report, "field 'mEditReport'");
    // The wrapper stores this in its unbinder field, and unbindViews later calls unbind on it.
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can override it to return its own UnbinderImpl subclass.
   */
  protected UnbinderImpl<T> createUnbinder(T target) {
    return new UnbinderImpl<T>(target);
  }

  /**
   * Holds the wrapper until unbind. Setting target to null afterwards also serves as the marker
   * that the bindings are gone.
   */
  public static class UnbinderImpl<T extends com.ixbetia.eaglesoccer.feature.base.StatisticsDataViewWrapper> implements Unbinder {
    private T target;

    /**
     * Package-visible so that bind can set it; stays null when the layout has no view-more row.
     */
    View clickTarget;

    protected UnbinderImpl(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails here instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Fields are released before target is dropped, because releaseViews needs the target to
      // reach them.
      releaseViews(target);

      this.target = null;
    }

    /**
     * Clears only the fields that bind assigned. Inner views the wrapper later found itself with
     * findViewById are not touched.
     */
    protected void releaseViews(T target) {
      target.mHeatMapView = null;
      target.mGoogleMapView = null;
      target.mAmapView = null;
      target.fl_distance_container = null;
      target.ll_distance_3_section = null;
      target.fl_kicks_container = null;
      target.fl_sprints_container = null;
      target.fl_possession = null;
      target.ll_goal_conversion_rate = null;
      target.rl_top_speed = null;
      target.rl_player_maker = null;
      target.rl_box_2_box_player = null;
      target.rl_hustle = null;
      target.mLlMaxSpeed = null;
      target.rlMaxSpeed = null;
      target.rlKickSpeed = null;
      target.mLayoutKicksInfo = null;
      target.mLLSensorPairRow = null;
      target.mLLWinRate = null;
      target.mLLGoals = null;
      target.mLLPersonalBest = null;
      // The listener is removed before the field is cleared, so the row no longer holds a handler
      // that refers to the wrapper.
      if (clickTarget != null) {
        clickTarget.setOnClickListener(null);
      }
      target.mLLviewMoreData = null;
      target.mLLMoreDataContainer = null;
      target.mLLKicks = null;
      target.mLLDistance = null;
      target.mLLSprints = null;
      target.mLLFoul = null;
      target.mLLActiveTime = null;
      target.mLlWatchActiveTimeAndCalories = null;
      target.mCaloriesView = null;
      target.mActiveTimeView = null;
      target.mFlHeartRateContainer = null;
      target.mLlComment = null;
      target.mTvComment = null;
      target.mEditReport = null;
    }
  }
}

/*
 * Wires the views of a ChargingFragment layout into the fragment's fields and click handlers, and
 * later undoes that wiring. bind lets the base binder run first and takes back a
 * ChargingViewHolder. It then looks up each required view by id and casts it into the matching
 * field. The two charging layouts and the top-bar back icon also get a listener that forwards to
 * target.onClick. The views that got listeners are kept in the holder, so releaseViews can detach
 * them after clearing the fragment's fields; releaseViews therefore expects bind to have filled
 * the holder first.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class ChargingFragment$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.setting.ChargingFragment>
    extends BaseFragment$$ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target,
                            Object source) {
    // The base binding runs first and returns the holder. The cast works only because createUnbinder
    // below builds a ChargingViewHolder.
    ChargingViewHolder<T> unbinder = (ChargingViewHolder<T>) super.bind(finder, target,
        source);
    // findRequiredView fails with the quoted description if the id is absent from the layout, and
    // castView fails the same way if the view is not of the field's type. A layout change
    // therefore shows up as an error at bind time, not as a null field later.
    View view = finder.findRequiredView(source, R.id.tv_standard_red_led_charging,
        "field 'mTvStandardRedLedCharging'");
    target.mTvStandardRedLedCharging = finder.castView(view, R.id.tv_standard_red_led_charging,
        "field 'mTvStandardRedLedCharging'");
    view = finder.findRequiredView(source, R.id.tv_standard_red_led_charging_complete,
        "field 'mTvStandardRedLedChargingComplete'");
    target.mTvStandardRedLedChargingComplete = finder.castView(view, R.id.tv_standard_red_led_charging_complete,
        "field 'mTvStandardRedLedChargingComplete'");
    view = finder.findRequiredView(source, R.id.tv_team_red_led_charging, "field 'mTvTeamRedLedCharging'");
    target.mTvTeamRedLedCharging = finder.castView(view, R.id.tv_team_red_led_charging,
        "field 'mTvTeamRedLedCharging'"
    );
    view = finder.findRequiredView(source, R.id.tv_team_red_led_charging_complete,
        "field 'mTvTeamRedLedChargingComplete'");
    target.mTvTeamRedLedChargingComplete = finder.castView(view, R.id.tv_team_red_led_charging_complete,
        "field 'mTvTeamRedLedChargingComplete'");
    view = finder.findRequiredView(source, R.id.layout_charging_standard,
        "field 'mLayoutChargingStandard' and method 'onClick'");
    target.mLayoutChargingStandard = finder.castView(view, R.id.layout_charging_standard,
        "field 'mLayoutChargingStandard'");
    // The same view goes both into the field and into the holder, so releaseViews can still reach
    // it after the field has been set to null.
    unbinder.standardLayout = view;
    // Each listener here is a DebouncingOnClickListener, which passes a click to doClick only when
    // no other debounced click has just been taken, so a quick double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        // ChargingFragment.onClick acts only on the back icon id, so taps on this layout and on
        // the team layout reach it but change nothing.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_charging_team,
        "field 'mLayoutChargingTeam' and method 'onClick'");
    target.mLayoutChargingTeam = finder.castView(view, R.id.layout_charging_team,
        "field 'mLayoutChargingTeam'");
    unbinder.teamLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_standard_step_one, "field 'mTvStandardStepOne'"
    );
    target.mTvStandardStepOne = finder.castView(view, R.id.tv_standard_step_one,
        "field 'mTvStandardStepOne'");
    view = finder.findRequiredView(source, R.id.tv_standard_step_two,
        "field 'mTvStandardStepTwo'");
    target.mTvStandardStepTwo = finder.castView(view, R.id.tv_standard_step_two,
        "field 'mTvStandardStepTwo'");
    view = finder.findRequiredView(source, R.id.tv_team_step_one,
        "field 'mTvTeamStepOne'");
    target.mTvTeamStepOne = finder.castView(view, R.id.tv_team_step_one, "field 'mTvTeamStepOne'"
    );
    view = finder.findRequiredView(source, R.id.tv_team_step_two,
        "field 'mTvTeamStepTwo'");
    target.mTvTeamStepTwo = finder.castView(view, R.id.tv_team_step_two, "field 'mTvTeamStepTwo'"
    );
    // The back icon gets a listener but no field in the fragment; the holder keeps the only
    // reference to it.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "method 'onClick'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    return unbinder;
  }

  @Override
  protected ChargingViewHolder<T> createUnbinder(T target) {
      return new ChargingViewHolder(target);
  }

  /**
   * Keeps the three views that carry listeners, so the listeners can be removed even after the
   * fragment's own fields are gone.
   */
  public static class ChargingViewHolder<T extends ChargingFragment>
      extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {

    View standardLayout;

    View teamLayout;

    View backButton;

    protected ChargingViewHolder(T target) {
        super(target);
    }

    /**
     * Nulls every field that bind set, so the fragment keeps no reference to the old views.
     * It also detaches each listener saved in bind, because each one holds target.
     */
    @Override
    protected void releaseViews(T target) {
      super.releaseViews(target);
      target.mTvStandardRedLedCharging = null;
      target.mTvStandardRedLedChargingComplete = null;
      target.mTvTeamRedLedCharging = null;
      target.mTvTeamRedLedChargingComplete = null;
      standardLayout.setOnClickListener(null);
      target.mLayoutChargingStandard = null;
      teamLayout.setOnClickListener(null);
      target.mLayoutChargingTeam = null;
      target.mTvStandardStepOne = null;
      target.mTvStandardStepTwo = null;
      target.mTvTeamStepOne = null;
      target.mTvTeamStepTwo = null;
      backButton.setOnClickListener(null);
    }
  }
}

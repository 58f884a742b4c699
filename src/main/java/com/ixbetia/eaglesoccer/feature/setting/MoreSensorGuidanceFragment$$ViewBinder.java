/*
 * Connects MoreSensorGuidanceFragment to its layout: bind looks up seven views, stores the six
 * text views in the fragment's fields, and sends clicks on all seven to the fragment's onClick.
 * Every view is also recorded in a SensorGuidanceViewHolder, which releaseViews later uses to
 * remove the listeners and null the six fields. The holder is obtained from super.bind and cast to
 * the type createUnbinder builds, so bind has to run before release.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class MoreSensorGuidanceFragment$$ViewBinder<T extends MoreSensorGuidanceFragment>
		extends BaseFragment$$ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The cast needs super.bind to return a SensorGuidanceViewHolder; any other Unbinder type
		// throws ClassCastException before a view is looked up.
		SensorGuidanceViewHolder holder = (SensorGuidanceViewHolder) super.bind(finder, target, source);

		// A missing tv_add_sensor makes findRequiredView throw IllegalStateException with the
		// quoted field and method names in the message; the same holds for each lookup below.
		View tvAddSensor = (View) finder.findRequiredView(source, R.id.tv_add_sensor,
				"field 'mTvAddSensor' and method 'onClick'");
		// castView casts to mTvAddSensor's declared FontTextView type and throws if the layout's
		// view is of another class.
		target.mTvAddSensor = finder.castView(tvAddSensor, R.id.tv_add_sensor, "field 'mTvAddSensor'");
		// The holder keeps its own reference so releaseViews can remove the listener independently
		// of the fragment field.
		holder.addSensorView = tvAddSensor;
		// Debouncing collapses a burst of taps into one onClick call.
		tvAddSensor.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		View tvCreateTeam = (View) finder.findRequiredView(source, R.id.tv_create_team,
				"field 'mTvCreateTeam' and method 'onClick'");
		target.mTvCreateTeam = finder.castView(tvCreateTeam, R.id.tv_create_team, "field 'mTvCreateTeam'");
		holder.createTeamView = tvCreateTeam;
		tvCreateTeam.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		View tvStartQuickGame = (View) finder.findRequiredView(source, R.id.tv_start_quick_game,
				"field 'mTvStartQuickGame' and method 'onClick'");
		target.mTvStartQuickGame = finder.castView(tvStartQuickGame, R.id.tv_start_quick_game, "field 'mTvStartQuickGame'");
		holder.startQuickGameView = tvStartQuickGame;
		tvStartQuickGame.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		View tvHaveTeamGame = (View) finder.findRequiredView(source, R.id.tv_have_team_game,
				"field 'mTvHaveTeamGame' and method 'onClick'");
		target.mTvHaveTeamGame = finder.castView(tvHaveTeamGame, R.id.tv_have_team_game, "field 'mTvHaveTeamGame'");
		holder.haveTeamGameView = tvHaveTeamGame;
		tvHaveTeamGame.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		View tvFirmwareUpdate = (View) finder.findRequiredView(source, R.id.tv_firmware_update,
				"field 'mTvFirmwareUpdate' and method 'onClick'");
		target.mTvFirmwareUpdate = finder.castView(tvFirmwareUpdate, R.id.tv_firmware_update, "field 'mTvFirmwareUpdate'");
		holder.firmwareUpdateView = tvFirmwareUpdate;
		tvFirmwareUpdate.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		View tvDealError = (View) finder.findRequiredView(source, R.id.tv_deal_error,
				"field 'mTvDealError' and method 'onClick'");
		target.mTvDealError = finder.castView(tvDealError, R.id.tv_deal_error, "field 'mTvDealError'");
		holder.dealErrorView = tvDealError;
		tvDealError.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		// Unlike the help screen binder, the back icon has no fragment field here; only its click
		// is bound, and the holder holds the sole reference.
		holder.topBarLeftView = (View) finder.findRequiredView(source, R.id.iv_top_bar_left, "method 'onClick'");
		holder.topBarLeftView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		return holder;
	}

	/**
	 * Gives bind the holder type it casts to.
	 */
	@Override
	protected SensorGuidanceViewHolder<T> createUnbinder(T target) {
		return new SensorGuidanceViewHolder<T>(target);
	}

	public static class SensorGuidanceViewHolder<T extends MoreSensorGuidanceFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
		View addSensorView;

		View createTeamView;

		View startQuickGameView;

		View haveTeamGameView;

		View firmwareUpdateView;

		View dealErrorView;

		View topBarLeftView;

		protected SensorGuidanceViewHolder(T target) {
			super(target);
		}

		@Override
		protected void releaseViews(T target) {
			// Base bindings are released first; then each of the seven listeners set in bind is
			// removed and the six fields are nulled.
			super.releaseViews(target);

			// All seven views are set in bind, so calling this without a prior bind throws
			// NullPointerException.
			addSensorView.setOnClickListener(null);
			target.mTvAddSensor = null;

			createTeamView.setOnClickListener(null);
			target.mTvCreateTeam = null;

			startQuickGameView.setOnClickListener(null);
			target.mTvStartQuickGame = null;

			haveTeamGameView.setOnClickListener(null);
			target.mTvHaveTeamGame = null;

			firmwareUpdateView.setOnClickListener(null);
			target.mTvFirmwareUpdate = null;

			dealErrorView.setOnClickListener(null);
			target.mTvDealError = null;

			// The back icon has only its listener removed, as bind set no field for it.
			topBarLeftView.setOnClickListener(null);
		}
	}
}

/*
 * Connects HelpSensorInstructionFragment to its inflated layout: bind looks up six views by id,
 * stores four of them in the fragment's fields, and routes clicks on all six to the fragment's
 * onClick. Each view is also kept in a SensorInstructionViewHolder so that releaseViews can later
 * detach the listeners and null the fragment's fields. The holder comes from super.bind, which
 * this class expects to return the object built by createUnbinder, and bind must run before any
 * release.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class HelpSensorInstructionFragment$$ViewBinder<T extends HelpSensorInstructionFragment>
		extends BaseFragment$$ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The cast needs super.bind to return a SensorInstructionViewHolder; any other Unbinder
		// type throws ClassCastException here, before any view is touched.
		SensorInstructionViewHolder holder = (SensorInstructionViewHolder) super.bind(finder, target, source);

		// findRequiredView throws IllegalStateException if the id is absent from source, and the
		// quoted text names the field and method in that message, so a layout without this id
		// fails here rather than later.
		View tvTopBarLeft = (View) finder.findRequiredView(source, R.id.iv_top_bar_left,
				"field 'mIvTopBarLeft' and method 'onClick'");
		// castView casts to the field's declared ImageView type and throws if the view is of
		// another class.
		target.mIvTopBarLeft = finder.castView(tvTopBarLeft, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
		// Kept in the holder because releaseViews reaches the view through the holder, not through
		// the fragment field.
		holder.topBarLeftView = tvTopBarLeft;
		// DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a
		// double tap triggers one onClick.
		tvTopBarLeft.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		View tvCharging = (View) finder.findRequiredView(source, R.id.tv_charging,
				"field 'mTvCharging' and method 'onClick'");
		target.mTvCharging = finder.castView(tvCharging, R.id.tv_charging, "field 'mTvCharging'");
		holder.chargingView = tvCharging;
		tvCharging.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		View tvWearSensor = (View) finder.findRequiredView(source, R.id.tv_wear_sensor,
				"field 'mTvWearSensor' and method 'onClick'");
		target.mTvWearSensor = finder.castView(tvWearSensor, R.id.tv_wear_sensor, "field 'mTvWearSensor'");
		holder.wearSensorView = tvWearSensor;
		tvWearSensor.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		View tvSupportCenter = (View) finder.findRequiredView(source, R.id.tv_support_center,
				"field 'mTvSupportCenter' and method 'onClick'");
		target.mTvSupportCenter = finder.castView(tvSupportCenter, R.id.tv_support_center, "field 'mTvSupportCenter'");
		holder.supportCenterView = tvSupportCenter;
		tvSupportCenter.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		// These two layouts have no fragment field; they are found only to receive clicks, and the
		// holder is their only reference.
		holder.guideAboutSensorView = (View) finder.findRequiredView(source, R.id.layout_guide_about_sensor, "method 'onClick'");
		holder.guideAboutSensorView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		holder.customerServiceView = (View) finder.findRequiredView(source, R.id.layout_customer_service, "method 'onClick'");
		holder.customerServiceView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		return holder;
	}

	/**
	 * Supplies the holder type that bind casts to.
	 */
	@Override
	protected SensorInstructionViewHolder<T> createUnbinder(T target) {
		return new SensorInstructionViewHolder<T>(target);
	}

	public static class SensorInstructionViewHolder<T extends HelpSensorInstructionFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
		View topBarLeftView;

		View chargingView;

		View wearSensorView;

		View supportCenterView;

		View guideAboutSensorView;

		View customerServiceView;

		protected SensorInstructionViewHolder(T target) {
			super(target);
		}

		@Override
		protected void releaseViews(T target) {
			// Releases the base class's bindings first, then undoes each of bind's six listener
			// attachments and nulls the four fragment fields it set.
			super.releaseViews(target);

			// Every view used here is set in bind, so releasing without a prior bind throws
			// NullPointerException.
			topBarLeftView.setOnClickListener(null);
			target.mIvTopBarLeft = null;

			chargingView.setOnClickListener(null);
			target.mTvCharging = null;

			wearSensorView.setOnClickListener(null);
			target.mTvWearSensor = null;

			supportCenterView.setOnClickListener(null);
			target.mTvSupportCenter = null;

			guideAboutSensorView.setOnClickListener(null);

			customerServiceView.setOnClickListener(null);
		}
	}
}

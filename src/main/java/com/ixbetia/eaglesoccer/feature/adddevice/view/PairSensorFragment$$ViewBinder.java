/*
 * Binder for PairSensorFragment. It adds three required click targets, skip, add sensor and add
 * box, to the inherited back-button binding. Each target gets a debounced listener that calls the
 * fragment, and the holder removes all three listeners when views are released.
 */
package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class PairSensorFragment$$ViewBinder<T extends PairSensorFragment> extends
        AddDeviceBaseFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast holds because createUnbinder returns a PairSensorViewHolder via the typed
        // createUnbinder.
        PairSensorViewHolder<T> holder = (PairSensorViewHolder<T>) super.bind(finder, target, source);

        View view;

        // A required lookup, so binding fails if the skip view is missing. That is why release
        // needs no null check for it.
        view = (View) finder.findRequiredView(source, R.id.iv_top_bar_right_tv, "method 'skip'");
        holder.skipButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skip(p0);
            }
        });

        // Both add buttons call go2SetupSensor, which tells them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.fl_add_a_sensor, "method 'go2SetupSensor'");
        holder.addSensorButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.go2SetupSensor(p0);
            }
        });

        // The box button shares the sensor handler. fl_add_a_box selects sensor type 2.
        view = (View) finder.findRequiredView(source, R.id.fl_add_a_box, "method 'go2SetupSensor'");
        holder.addBoxButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.go2SetupSensor(p0);
            }
        });

        return holder;
    }

    @Override
    protected PairSensorViewHolder<T> createUnbinder(T target) {
        return new PairSensorViewHolder<T>(target);
    }

    /**
     * Keeps the three bound views so their listeners can be cleared on release.
     */
    public static class PairSensorViewHolder<T extends PairSensorFragment> extends AddDeviceBaseFragment$$ViewBinder.AddDeviceViewHolder<T> {
        View skipButton;
        View addSensorButton;
        View addBoxButton;

        protected PairSensorViewHolder(T target)
        {
            super(target);
        }

        @Override
        protected void releaseViews(T target) {
            // No null checks are needed, because all three views were required in bind.
            super.releaseViews(target);
            skipButton.setOnClickListener(null);
            addSensorButton.setOnClickListener(null);
            addBoxButton.setOnClickListener(null);
        }
    }
}

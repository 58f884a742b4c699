/*
 * View binder for AddDeviceBaseFragment. bind takes the holder built by the parent binder and adds
 * the optional back button to it, and the holder clears that button's listener when views are
 * released.
 */
package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

/**
 * Binds the optional back button after the base fragment bindings. Subclass binders extend this
 * one and call super.bind, so they form a single chain.
 */
public class AddDeviceBaseFragment$$ViewBinder<T extends AddDeviceBaseFragment> extends
        BaseFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast relies on super.bind returning the holder made by createUnbinder below.
        AddDeviceViewHolder<T> holder = (AddDeviceViewHolder<T>) super.bind(finder, target, source);

        View view;

        // The lookup is optional, so layouts without iv_top_bar_left still bind and leftButton
        // stays null.
        view = (View) finder.findOptionalView(source, R.id.iv_top_bar_left);
        if (view != null) {
            holder.leftButton = view;
            // Debouncing drops rapid repeat taps. Each accepted tap calls the fragment's goBack.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.goBack();
                }
            });
        }

        return holder;
    }

    @Override
    protected AddDeviceViewHolder<T> createUnbinder(T target) {
        return new AddDeviceViewHolder<T>(target);
    }

    /**
     * Keeps the bound back button so its listener can be removed on release.
     */
    public static class AddDeviceViewHolder<T extends AddDeviceBaseFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
        View leftButton;

        protected AddDeviceViewHolder(T target) {
            super(target);
        }

        @Override
        protected void releaseViews(T target) {
            super.releaseViews(target);
            // The null check matches the optional lookup in bind.
            if (this.leftButton != null) {
                this.leftButton.setOnClickListener(null);
            }
        }
    }
}

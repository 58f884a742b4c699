/*
 * Binder for FnCodeFragment. It adds the required pin entry to the back-button binding it
 * inherits, and clears that field when views are released.
 */
package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;
import com.alimuzaffar.lib.pin.PinEntryEditText;

/**
 * Binds the pin entry after the base bindings; createUnbinder supplies the holder that bind casts to.
 */
public class FnCodeFragment$$ViewBinder<T extends FnCodeFragment> extends
        AddDeviceBaseFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        FnCodeViewHolder<T> holder = (FnCodeViewHolder<T>) super.bind(finder, target, source);

        // findRequiredView fails with a message naming mEditText when pin_entry is missing, and
        // castView checks that the view is a PinEntryEditText.
        target.mEditText = (PinEntryEditText) finder.castView((View) finder.findRequiredView(source, R.id.pin_entry,
                "field 'mEditText'"), R.id.pin_entry, "field 'mEditText'");

        return holder;
    }

    @Override
    protected FnCodeViewHolder<T> createUnbinder(T target) {
        return new FnCodeViewHolder<T>(target);
    }

    public static class FnCodeViewHolder<T extends FnCodeFragment> extends AddDeviceBaseFragment$$ViewBinder.AddDeviceViewHolder<T> {
        protected FnCodeViewHolder(T target)
        {
            super(target);
        }

        @Override
        protected void releaseViews(T target) {
            // The parent releases the back button first. Then the field is nulled so the fragment
            // does not hold the old view.
            super.releaseViews(target);
            target.mEditText = null;
        }
    }
}

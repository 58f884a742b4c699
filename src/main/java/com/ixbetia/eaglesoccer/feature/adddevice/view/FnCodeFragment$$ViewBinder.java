package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;
import com.ixbetia.z3a.common.view.PinEntryEditText;

/**
 * Routes the base overloads to the typed bindViews and createHolder below.
 */
public class FnCodeFragment$$ViewBinder<T extends FnCodeFragment> extends
        AddDeviceBaseFragment$$ViewBinder {

    @Override
    public Unbinder bindViews(Finder finder, BaseFragment target, Object source) {
        return bindViews(finder, (T) target, source);
    }

    @Override
    public Unbinder bindViews(Finder finder, AddDeviceBaseFragment target, Object source) {
        return bindViews(finder, (T) target, source);
    }

    @Override
    public BaseFragment$$ViewBinder.FragmentUnbinder createUnbinder(BaseFragment target) {
        return createHolder((T) target);
    }

    /**
     * Makes the base createHolder build a FnCodeViewHolder, which the cast in bindViews depends
     * on.
     */
    @Override
    protected AddDeviceBaseFragment$$ViewBinder.AddDeviceViewHolder createHolder(AddDeviceBaseFragment target) {
        return createHolder((T) target);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindViews(finder, (T) target, source);
    }

    public Unbinder bindViews(Finder finder, final T target, Object source) {
        FnCodeViewHolder<T> holder = (FnCodeViewHolder<T>) super.bindViews(finder, target, source);

        // Required lookup: a layout without pin_entry throws with a message naming mEditText.
        target.mEditText = (PinEntryEditText) finder.castView((View) finder.findRequiredView(source, R.id.pin_entry,
                "field 'mEditText'"), R.id.pin_entry, "field 'mEditText'");

        return holder;
    }

    protected FnCodeViewHolder<T> createHolder(T target) {
        return new FnCodeViewHolder<T>(target);
    }

    public static class FnCodeViewHolder<T extends FnCodeFragment> extends AddDeviceBaseFragment$$ViewBinder.AddDeviceViewHolder<T> {
        protected FnCodeViewHolder(T target)
        {
            super(target);
        }

        @Override
        protected void releaseViews(T target) {
            super.releaseViews(target);
            // mEditText is null after unbind, so any use of it after that throws.
            target.mEditText = null;
        }
    }
}

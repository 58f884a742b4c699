package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

/**
 * Every generic overload funnels into the typed bindViews, so subclass binders extend a single
 * chain.
 */
public class AddDeviceBaseFragment$$ViewBinder<T extends AddDeviceBaseFragment> extends
        BaseFragment$$ViewBinder {

    @Override
    public Unbinder bindViews(Finder finder, BaseFragment target, Object source) {
        return bindViews(finder, (T) target, source);
    }

    @Override
    public BaseFragment$$ViewBinder.FragmentUnbinder createUnbinder(BaseFragment target) {
        return createHolder((T) target);
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return bindViews(finder, (T) target, source);
    }

    public Unbinder bindViews(Finder finder, final T target, Object source) {
        // The cast holds only while createUnbinder returns an AddDeviceViewHolder. Subclasses must
        // return a subtype.
        AddDeviceViewHolder<T> holder = (AddDeviceViewHolder<T>) super.bindViews(finder, target, source);

        View view;

        // Optional lookup: layouts without a left top-bar icon bind no listener here.
        view = (View) finder.findOptionalView(source, R.id.iv_top_bar_left, null);
        if (view != null) {
            holder.leftButton = view;
            // DebouncingOnClickListener ignores rapid repeat clicks.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.goBack();
                }
            });
        }

        return holder;
    }

    protected AddDeviceViewHolder<T> createHolder(T target) {
        return new AddDeviceViewHolder<T>(target);
    }

    public static class AddDeviceViewHolder<T extends AddDeviceBaseFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
        View leftButton;

        protected AddDeviceViewHolder(T target) {
            super(target);
        }

        @Override
        protected void releaseViews(T target) {
            super.releaseViews(target);
            // Null check needed because the view is optional.
            if (this.leftButton != null) {
                this.leftButton.setOnClickListener(null);
            }
        }
    }
}

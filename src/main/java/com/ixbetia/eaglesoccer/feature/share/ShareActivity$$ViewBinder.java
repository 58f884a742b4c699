/*
 * Binds ShareActivity's view fields to their layout ids and routes clicks on six views to the
 * activity's single onClick method. bind first lets the base binder do its work, then looks up
 * each view, casts it to its field type and stores it on the activity. It also keeps each clicked
 * view on a ShareViewUnbinder. Later, releaseViews uses those stored views to remove their
 * listeners and null the activity's fields, so it depends on bind having run first.
 */
package com.ixbetia.eaglesoccer.feature.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;
import com.ixbetia.z3a.common.view.FontTextView;

public class ShareActivity$$ViewBinder<T extends ShareActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast holds only when super.bind returns the object built by the createUnbinder
        // override below; base fields are bound there before any of the share views.
        ShareActivity$$ViewBinder.ShareViewUnbinder unbinder = (ShareActivity$$ViewBinder.ShareViewUnbinder)super.bind(finder, target, source);
        // findRequiredView fails with the given description when the id is not in the layout, and
        // castView fails when the view has another type, so every view bound here must exist in
        // the inflated layout with a matching class.
        target.mIvFirstShare = (ImageView)finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_first_share, "field 'mIvFirstShare'"), R.id.iv_first_share, "field 'mIvFirstShare'");
        View view = finder.<View>findRequiredView(source, R.id.layout_first_share, "field 'mLayoutFirstShare' and method 'onClick'");
        target.mLayoutFirstShare = (LinearLayout)finder.<LinearLayout>castView(view, R.id.layout_first_share, "field 'mLayoutFirstShare'");
        // Each clickable view is kept on the unbinder so releaseViews can remove its listener
        // later.
        unbinder.firstShareLayout = view;
        // The debouncing listener keeps a quick double tap from reaching onClick twice. Every
        // listener in this method calls the same target.onClick, which tells the views apart by
        // their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mIvSecondShare = (ImageView)finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_second_share, "field 'mIvSecondShare'"), R.id.iv_second_share, "field 'mIvSecondShare'");
        view = finder.<View>findRequiredView(source, R.id.layout_second_share, "field 'mLayoutSecondShare' and method 'onClick'");
        target.mLayoutSecondShare = (LinearLayout)finder.<LinearLayout>castView(view, R.id.layout_second_share, "field 'mLayoutSecondShare'");
        unbinder.secondShareLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mIvThirdShare = (ImageView)finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_third_share, "field 'mIvThirdShare'"), R.id.iv_third_share, "field 'mIvThirdShare'");
        view = finder.<View>findRequiredView(source, R.id.layout_third_share, "field 'mLayoutThirdShare' and method 'onClick'");
        target.mLayoutThirdShare = (LinearLayout)finder.<LinearLayout>castView(view, R.id.layout_third_share, "field 'mLayoutThirdShare'");
        unbinder.thirdShareLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mIvMore = (ImageView)finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_more, "field 'mIvMore'"), R.id.iv_more, "field 'mIvMore'");
        view = finder.<View>findRequiredView(source, R.id.layout_more, "field 'mLayoutMore' and method 'onClick'");
        target.mLayoutMore = (LinearLayout)finder.<LinearLayout>castView(view, R.id.layout_more, "field 'mLayoutMore'");
        unbinder.moreLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The cancel text is both a field and a click target, so it goes through the shared view
        // variable like the layouts do.
        view = finder.<View>findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = (FontTextView)finder.<FontTextView>castView(view, R.id.tv_cancel, "field 'mTvCancel'");
        unbinder.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvFirstShare = (FontTextView)finder.<FontTextView>castView(finder.<View>findRequiredView(source, R.id.tv_first_share, "field 'mTvFirstShare'"), R.id.tv_first_share, "field 'mTvFirstShare'");
        target.mTvSecondShare = (FontTextView)finder.<FontTextView>castView(finder.<View>findRequiredView(source, R.id.tv_second_share, "field 'mTvSecondShare'"), R.id.tv_second_share, "field 'mTvSecondShare'");
        target.mTvThirdShare = (FontTextView)finder.<FontTextView>castView(finder.<View>findRequiredView(source, R.id.tv_third_share, "field 'mTvThirdShare'"), R.id.tv_third_share, "field 'mTvThirdShare'");
        target.mTvMore = (FontTextView)finder.<FontTextView>castView(finder.<View>findRequiredView(source, R.id.tv_more, "field 'mTvMore'"), R.id.tv_more, "field 'mTvMore'");
        // The root layout has no field on ShareActivity and is bound only for its click, which
        // onClick handles the same way as cancel.
        view = finder.<View>findRequiredView(source, R.id.r_layout_share, "method 'onClick'");
        unbinder.rootLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        return unbinder;
    }

    @Override
    protected ShareActivity$$ViewBinder.ShareViewUnbinder<T> createUnbinder(T target) {
        // Returns the subclass that bind casts the base result to; if this returned a plain
        // ActivityUnbinder, that cast would fail.
        return new ShareActivity$$ViewBinder.ShareViewUnbinder<T>(target);
    }

    /**
     * Holds the six views that got click listeners in bind: four share layouts, the cancel text
     * and the root layout.
     */
    public static class ShareViewUnbinder<T extends ShareActivity> extends ActivityUnbinder<T> {
        View cancelView;
        View firstShareLayout;
        View moreLayout;
        View rootLayoutView;
        View secondShareLayout;
        View thirdShareLayout;

        protected ShareViewUnbinder(T target) {
            super(target);
        }

        /**
         * Calls the base release first, then clears the listeners set in bind and nulls the
         * activity's bound fields. A stored view left null because bind never ran would throw
         * here.
         */
        @Override
        protected void releaseViews(T target) {
            super.releaseViews(target);
            target.mIvFirstShare = null;
            this.firstShareLayout.setOnClickListener(null);
            target.mLayoutFirstShare = null;
            target.mIvSecondShare = null;
            this.secondShareLayout.setOnClickListener(null);
            target.mLayoutSecondShare = null;
            target.mIvThirdShare = null;
            this.thirdShareLayout.setOnClickListener(null);
            target.mLayoutThirdShare = null;
            target.mIvMore = null;
            this.moreLayout.setOnClickListener(null);
            target.mLayoutMore = null;
            this.cancelView.setOnClickListener(null);
            target.mTvCancel = null;
            target.mTvFirstShare = null;
            target.mTvSecondShare = null;
            target.mTvThirdShare = null;
            target.mTvMore = null;
            this.rootLayoutView.setOnClickListener(null);
        }
    }
}

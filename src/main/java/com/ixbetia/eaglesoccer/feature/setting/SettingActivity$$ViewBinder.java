/*
 * Looks up each settings-screen view the activity needs, stores it in the matching field of the
 * target activity, and routes clicks from ten of these views to the activity's single
 * onClick(View) method. bind first lets the base binder do its own work and obtain the unbinder,
 * then fills the fields. The unbinder keeps each clickable view so releaseViews can later detach
 * the listeners and null the activity fields. Views that only carry a click handler are held by
 * the unbinder alone and are never stored on the activity.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

public class SettingActivity$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.setting.SettingActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast only succeeds when the base bind returns the object built by createUnbinder
        // below, so that override must stay in step with this class.
        SettingActivity$$ViewBinder.SettingActivityUnbinder unbinder = (SettingActivity$$ViewBinder.SettingActivityUnbinder) super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an error naming the quoted description if the layout lacks
        // this id, so every id here must exist in the inflated layout; castView likewise fails
        // when the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'onClick'");
        target.mIvTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
        // Kept on the unbinder so releaseViews can clear this listener even after the activity
        // field has been nulled.
        unbinder.topBarLeftView = view;
        // The debouncing listener drops a second click that arrives before it re-enables itself,
        // so a quick double tap reaches target.onClick once; each handler passes the clicked view
        // so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Display-only views are cast and assigned in one step and are not kept on the unbinder,
        // since they have no listener to remove.
        target.mTvTopBarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'"), R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
        view = finder.findRequiredView(source, R.id.tv_my_account, "field 'mTvMyAccount' and method 'onClick'");
        target.mTvMyAccount = finder.castView(view, R.id.tv_my_account, "field 'mTvMyAccount'");
        unbinder.myAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvVideoCachedSize = finder.castView(finder.findRequiredView(source, R.id.tv_video_cached_size, "field 'mTvVideoCachedSize'"), R.id.tv_video_cached_size, "field 'mTvVideoCachedSize'");
        target.mSbSyncOnWifi = finder.castView(finder.findRequiredView(source, R.id.sb_sync_on_wifi, "field 'mSbSyncOnWifi'"), R.id.sb_sync_on_wifi, "field 'mSbSyncOnWifi'");
        target.mTvCaptureLength = finder.castView(finder.findRequiredView(source, R.id.tv_capture_length, "field 'mTvCaptureLength'"), R.id.tv_capture_length, "field 'mTvCaptureLength'");
        view = finder.findRequiredView(source, R.id.layout_capture_length, "field 'mLayoutCaptureLength' and method 'onClick'");
        target.mLayoutCaptureLength = finder.castView(view, R.id.layout_capture_length, "field 'mLayoutCaptureLength'");
        unbinder.captureLengthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_help, "field 'mTvHelp' and method 'onClick'");
        target.mTvHelp = finder.castView(view, R.id.tv_help, "field 'mTvHelp'");
        unbinder.helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_feedback, "field 'mTvFeedback' and method 'onClick'");
        target.mTvFeedback = finder.castView(view, R.id.tv_feedback, "field 'mTvFeedback'");
        unbinder.feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvVersion = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'"), R.id.tv_version, "field 'mTvVersion'");
        view = finder.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onClick'");
        target.mTvLogout = finder.castView(view, R.id.tv_logout, "field 'mTvLogout'");
        unbinder.logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mWheelPicker = finder.castView(finder.findRequiredView(source, R.id.wheel_date_picker_day, "field 'mWheelPicker'"), R.id.wheel_date_picker_day, "field 'mWheelPicker'");
        target.mRLayoutPicker = finder.castView(finder.findRequiredView(source, R.id.layout_picker, "field 'mRLayoutPicker'"), R.id.layout_picker, "field 'mRLayoutPicker'");
        target.mTvUnitInfo = finder.castView(finder.findRequiredView(source, R.id.tv_unit_info, "field 'mTvUnitInfo'"), R.id.tv_unit_info, "field 'mTvUnitInfo'");
        // From here on the views have no activity field, so the unbinder reference is the only
        // handle used to detach their listeners.
        view = finder.findRequiredView(source, R.id.layout_clear_video_cache, "method 'onClick'");
        unbinder.clearVideoCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pick_cancel, "method 'onClick'");
        unbinder.pickCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pick_done, "method 'onClick'");
        unbinder.pickDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_unit, "method 'onClick'");
        unbinder.unitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The same unbinder object, now holding every clickable view, is handed back to the
        // caller.
        return unbinder;
    }

    /**
     * Supplies the subclassed unbinder so it has slots for this screen's clickable views; a plain
     * base unbinder would make the cast in bind fail.
     */
    @Override
    protected SettingActivity$$ViewBinder.SettingActivityUnbinder<T> createUnbinder(T target) {
        return new SettingActivity$$ViewBinder.SettingActivityUnbinder<T>(target);
    }

    /**
     * Holds the clickable views between bind and release; its fields are package-private so bind
     * in the enclosing class can set them directly.
     */
    public static class SettingActivityUnbinder<T extends com.ixbetia.eaglesoccer.feature.setting.SettingActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        View topBarLeftView;

        View myAccountView;

        View captureLengthView;

        View helpView;

        View feedbackView;

        View logoutView;

        View clearVideoCacheView;

        View pickCancelView;

        View pickDoneView;

        View unitView;

        protected SettingActivityUnbinder(T target) {
            super(target);
        }

        /**
         * Runs the base release first, then for each bound view either clears its click listener
         * or nulls the activity field, dropping the references from the views' listeners back to
         * the activity. Each stored view must have been set by bind, otherwise setOnClickListener
         * here would throw a NullPointerException.
         */
        @Override
        protected void releaseViews(T target) {
            super.releaseViews(target);
            topBarLeftView.setOnClickListener(null);
            target.mIvTopBarLeft = null;
            target.mTvTopBarTitle = null;
            myAccountView.setOnClickListener(null);
            target.mTvMyAccount = null;
            target.mTvVideoCachedSize = null;
            target.mSbSyncOnWifi = null;
            target.mTvCaptureLength = null;
            captureLengthView.setOnClickListener(null);
            target.mLayoutCaptureLength = null;
            helpView.setOnClickListener(null);
            target.mTvHelp = null;
            feedbackView.setOnClickListener(null);
            target.mTvFeedback = null;
            target.mTvVersion = null;
            logoutView.setOnClickListener(null);
            target.mTvLogout = null;
            target.mWheelPicker = null;
            target.mRLayoutPicker = null;
            target.mTvUnitInfo = null;
            clearVideoCacheView.setOnClickListener(null);
            pickCancelView.setOnClickListener(null);
            pickDoneView.setOnClickListener(null);
            unitView.setOnClickListener(null);
        }
    }
}

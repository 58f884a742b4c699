/*
 * Wires SyncProgressActivity's views and click handlers after the base binder has run, and undoes
 * that wiring on release. bind asks the base class for the unbinder, which comes from
 * createUnbinder, then looks up five views into the activity's fields and two buttons whose clicks
 * both go to the activity's onClick. The buttons are also kept on the unbinder, so releaseViews
 * can detach their listeners after nulling the fields.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

public class SyncProgressActivity$$ViewBinder<T extends SyncProgressActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // This cast holds only while the base bind returns the unbinder built by
        // createUnbinder below.
        SyncProgressUnbinder<T> viewBinding = (SyncProgressUnbinder<T>) super.bind(finder, target, source);
        // Each required lookup fails if the id is missing from the inflated layout. The quoted
        // text only names the binding in that error, and castView converts the view to the field's
        // type.
        target.mLayoutBeforeStart = finder.castView(finder.findRequiredView(source,
                                                                            R.id.layout_before_start,
                                                                            "field 'mLayoutBeforeStart'"),
                                                    R.id.layout_before_start,
                                                    "field 'mLayoutBeforeStart'");
        // mViewProgress is declared as a plain View, so no cast is needed.
        target.mViewProgress = finder.findRequiredView(source, R.id.view_progress, "field 'mViewProgress'");
        target.mPbWaiting = finder.castView(finder.findRequiredView(source, R.id.pb_waiting, "field 'mPbWaiting'"),
                                            R.id.pb_waiting,
                                            "field 'mPbWaiting'");
        target.mTvProgress = finder.castView(finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'"),
                                             R.id.tv_progress,
                                             "field 'mTvProgress'");
        target.mLayoutProgress = finder.castView(finder.findRequiredView(source,
                                                                         R.id.layout_progress,
                                                                         "field 'mLayoutProgress'"),
                                                 R.id.layout_progress,
                                                 "field 'mLayoutProgress'");
        View view;
        // The two buttons have no activity field. The unbinder keeps them instead, so their
        // listeners can be removed later.
        view = finder.findRequiredView(source, R.id.btn_sync_data, "method 'onClick'");
        viewBinding.btnSyncData = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding the view to
        // onClick, which tells the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_discard, "method 'onClick'");
        viewBinding.btnDiscard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return viewBinding;
    }

    @Override
    protected SyncProgressUnbinder<T> createUnbinder(T target) {
        return new SyncProgressUnbinder<>(target);
    }

    public static class SyncProgressUnbinder<T extends SyncProgressActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        /**
         * Set during bind and read in releaseViews, so releasing before bind would hit a null
         * here.
         */
        View btnSyncData;
        View btnDiscard;

        protected SyncProgressUnbinder(T target) {
            super(target);
        }

        @Override
        protected void releaseViews(T target) {
            // Base fields are released first, then this activity's views, so the target holds no
            // view references from this binder after unbinding.
            super.releaseViews(target);
            target.mLayoutBeforeStart = null;
            target.mViewProgress = null;
            target.mPbWaiting = null;
            target.mTvProgress = null;
            target.mLayoutProgress = null;
            btnSyncData.setOnClickListener(null);
            btnDiscard.setOnClickListener(null);
        }
    }
}

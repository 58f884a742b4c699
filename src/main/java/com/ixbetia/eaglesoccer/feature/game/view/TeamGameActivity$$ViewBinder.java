/*
 * Binds TeamGameActivity's back arrow, title text and ready button, and sends clicks on both the
 * arrow and the ready button to the activity's onViewClick. The two clickable views are stored in
 * activity fields and also on the unbinder. After the base class releases its own views,
 * releaseViews detaches their listeners and nulls all three fields.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

public class TeamGameActivity$$ViewBinder<T extends TeamGameActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        TeamGameUnbinder<T> viewBinding = (TeamGameUnbinder<T>) super.bind(finder, target, source);
        View view;
        // The description names both the field and the method because this single required lookup
        // serves both bindings.
        view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvLeft' and method 'onViewClick'");
        target.mIvLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvLeft'");
        viewBinding.topBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTvTitleBar = finder.castView(finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitleBar'"), R.id.tv_top_bar_title, "field 'mTvTitleBar'");
        // The ready button is bound into the field named mBtnCreateTeam. onViewClick tells it
        // apart from the back arrow by its id.
        view = finder.findRequiredView(source, R.id.btn_ready, "field 'mBtnCreateTeam' and method 'onViewClick'");
        target.mBtnCreateTeam = finder.castView(view, R.id.btn_ready, "field 'mBtnCreateTeam'");
        viewBinding.btnReadyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        return viewBinding;
    }

    @Override
    protected TeamGameUnbinder<T> createUnbinder(T target) {
        return new TeamGameUnbinder<T>(target);
    }

    public static class TeamGameUnbinder<T extends TeamGameActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        View topBarLeftView;
        View btnReadyView;

        protected TeamGameUnbinder(T target) {
            super(target);
        }

        @Override
        protected void releaseViews(T target) {
            super.releaseViews(target);
            // Listeners are cleared through the unbinder's own references, which stay set even
            // after the activity fields are nulled.
            topBarLeftView.setOnClickListener(null);
            target.mIvLeft = null;
            target.mTvTitleBar = null;
            btnReadyView.setOnClickListener(null);
            target.mBtnCreateTeam = null;
        }
    }
}

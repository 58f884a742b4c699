/*
 * Binds TeamAvatarActivity's back arrow, avatar grid and title view, and routes back-arrow clicks
 * to the activity's onClick. The back arrow is stored in an activity field and also kept on the
 * unbinder, whose releaseViews removes its listener and nulls the three fields.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

public class TeamAvatarActivity$$ViewBinder<T extends TeamAvatarActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        TeamAvatarUnbinder<T> viewBinding = (TeamAvatarUnbinder<T>) super.bind(finder, target, source);
        View view;
        // One lookup feeds both the field and the click listener, so the same view object is also
        // kept on the unbinder.
        view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'onClick'");
        target.mIvTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
        viewBinding.topBarLeftView = view;
        // Rapid repeated taps are filtered before reaching onClick, which finishes the activity
        // for this id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mGvAvatar = finder.castView(finder.findRequiredView(source, R.id.gv_avatar, "field 'mGvAvatar'"), R.id.gv_avatar, "field 'mGvAvatar'");
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'"), R.id.tv_top_bar_title, "field 'mTvTitle'");
        return viewBinding;
    }

    @Override
    protected TeamAvatarUnbinder<T> createUnbinder(T target) {
        return new TeamAvatarUnbinder<T>(target);
    }

    public static class TeamAvatarUnbinder<T extends TeamAvatarActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        View topBarLeftView;

        protected TeamAvatarUnbinder(T target) {
            super(target);
        }

        @Override
        protected void releaseViews(T target) {
            super.releaseViews(target);
            // The kept reference is set during bind, and its listener is cleared before the fields
            // are nulled.
            topBarLeftView.setOnClickListener(null);
            target.mIvTopBarLeft = null;
            target.mGvAvatar = null;
            target.mTvTitle = null;
        }
    }
}

/*
 * Looks up the report screen's header and filter views in the given source after the base binder
 * has run, and stores them in GameReportActivity's fields. It also wires debounced clicks on the
 * filter container, the share icon and the back icon to showPlayerFilter, share and goBack. The
 * unbinder returned from bind keeps those three clickable views so that releaseViews can detach
 * their listeners and null the activity's fields when the binding is released.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;
import com.ixbetia.z3a.common.view.FontTextView;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowIconText;

public class GameReportActivity$$ViewBinder<T extends GameReportActivity>
        extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The base binder runs first, and this cast relies on createUnbinder below returning a
        // ViewsUnbinder.
        GameReportActivity$$ViewBinder.ViewsUnbinder<T> unbinder =
                (GameReportActivity$$ViewBinder.ViewsUnbinder<T>) super.bind(finder, target,
                        source);

        View view;
        // A required lookup fails with the quoted description when the id is absent, so each of
        // these ids must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.ftv_filter_title, "field 'mFtvFilterTitle'");
        target.mFtvFilterTitle = finder.castView(view, R.id.ftv_filter_title, "field 'mFtvFilterTitle'");
        view = finder.findRequiredView(source, R.id.rl_filter_container, "field 'mRlFilterContainer' and method 'showPlayerFilter'");
        target.mRlFilterContainer = finder.castView(view, R.id.rl_filter_container, "field 'mRlFilterContainer'");
        // Kept on the unbinder so that releaseViews can remove this click listener later.
        unbinder.filterContainerView = view;
        // DebouncingOnClickListener drops a click that follows right after another, so a double
        // tap opens the filter popup only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.showPlayerFilter();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_filter, "field 'iv_filter'");
        target.iv_filter = finder.castView(view, R.id.iv_filter, "field 'iv_filter'");
        view = finder.findRequiredView(source, R.id.iv_share, "method 'share'");
        target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
        unbinder.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.share();
            }
        });
        view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'");
        target.collapsing_toolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsing_toolbar'");
        // These two lookups are optional: when the layout has no such id the field stays null,
        // which is why refreshHeader checks both containers before using them.
        view = finder.findOptionalView(source, R.id.ll_team_left_container);
        target.mLLTeamLeftContainer = finder.castView(view, R.id.ll_team_left_container, "field 'mLLTeamLeftContainer'");
        view = finder.findOptionalView(source, R.id.ll_team_right_container);
        target.mLLTeamRightContainer = finder.castView(view, R.id.ll_team_right_container, "field 'mLLTeamRightContainer'");
        view = finder.findRequiredView(source, R.id.ftv_score, "field 'mFtvScore'");
        target.mFtvScore = finder.castView(view, R.id.ftv_score, "field 'mFtvScore'");
        view = finder.findRequiredView(source, R.id.ftv_date, "field 'mFtvDate'");
        target.mFtvDate = finder.castView(view, R.id.ftv_date, "field 'mFtvDate'");
        view = finder.findRequiredView(source, R.id.ftv_site, "field 'mFtvSite'");
        target.mFtvSite = finder.castView(view, R.id.ftv_site, "field 'mFtvSite'");
        // The back icon gets no field on the activity; only its view is kept for unbinding, plus a
        // click handler that calls goBack.
        view = finder.findRequiredView(source, R.id.iv_left_icon, "method 'goBack'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.goBack();
            }
        });
        return unbinder;
    }

    @Override
    protected ViewsUnbinder<T> createUnbinder(T target) {
        // Supplies the unbinder subclass that has slots for the three clickable views.
        return new ViewsUnbinder<>(target);
    }

    public static class ViewsUnbinder<T extends GameReportActivity>
            extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        View filterContainerView;
        View shareView;
        View backView;

        protected ViewsUnbinder(T target) {
            super(target);
        }

        /**
         * Base fields are released first; then the listeners set in bind are removed and this
         * screen's fields are nulled.
         */
        @Override protected void releaseViews(T target) {
            super.releaseViews(target);
            target.mFtvFilterTitle = null;
            filterContainerView.setOnClickListener(null);
            target.mRlFilterContainer = null;
            target.iv_filter = null;
            shareView.setOnClickListener(null);
            target.mIvShare = null;

            target.collapsing_toolbar = null;
            target.mLLTeamLeftContainer = null;
            target.mLLTeamRightContainer = null;
            target.mFtvScore = null;
            target.mFtvDate = null;
            target.mFtvSite = null;
            backView.setOnClickListener(null);
        }
    }
}

/*
 * Wires the views of ViewGameActivity's layout to its fields and sends clicks on four of them to
 * the activity's onClick, building on the base activity binder. bind lets the superclass bind
 * first, which also creates the unbinder through createUnbinder. For each id it then finds the
 * required view and casts it into the target field; for clickable views it also stores the view on
 * the unbinder and attaches a debouncing listener. releaseViews undoes this by clearing the four
 * stored listeners and nulling every field, so it relies on bind having filled the same unbinder.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

public class ViewGameActivity$$ViewBinder<T extends ViewGameActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast holds because super.bind returns the object built by createUnbinder below,
        // which is always this class's ActivityUnbinder; the cast is what allows the clickable
        // views to be stored on it.
        ActivityUnbinder<T> unbinder = (ActivityUnbinder<T>) super.bind(finder, target, source);
        View view;
        // findRequiredView throws when the id is missing from the layout rather than returning
        // null; the description string names the field and method that need the view, for that
        // error message.
        view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'onClick'");
        target.mIvTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
        // The view is kept on the unbinder so releaseViews can still detach its listener after the
        // target field has been nulled.
        unbinder.topBarLeftView = view;
        // ButterKnife's debouncing listener ignores a repeated click until the first has been
        // handled, so a fast double tap calls target.onClick once; the anonymous listener captures
        // target, which is why the listener is removed on release.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_top_edit_right, "field 'mIvTopEditRight' and method 'onClick'");
        target.mIvTopEditRight = finder.castView(view, R.id.iv_top_edit_right, "field 'mIvTopEditRight'");
        unbinder.topEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_top_bar_share_right, "field 'mIvTopShareRight' and method 'onClick'");
        target.mIvTopShareRight = finder.castView(view, R.id.iv_top_bar_share_right, "field 'mIvTopShareRight'");
        unbinder.topShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, views that have no click handler are only cast into their fields and are
        // not recorded on the unbinder.
        view = finder.findRequiredView(source, R.id.tv_time_range, "field 'mTvTimeRange'");
        target.mTvTimeRange = finder.castView(view, R.id.tv_time_range, "field 'mTvTimeRange'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
        target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
        view = finder.findRequiredView(source, R.id.iv_game_status, "field 'mIvGameStatus'");
        target.mIvGameStatus = finder.castView(view, R.id.iv_game_status, "field 'mIvGameStatus'");
        view = finder.findRequiredView(source, R.id.tv_game_status, "field 'mTvGameStatus'");
        target.mTvGameStatus = finder.castView(view, R.id.tv_game_status, "field 'mTvGameStatus'");
        view = finder.findRequiredView(source, R.id.tv_next_to_activate_sensor, "field 'mTvNextToActivateSensor' and method 'onClick'");
        target.mTvNextToActivateSensor = finder.castView(view, R.id.tv_next_to_activate_sensor, "field 'mTvNextToActivateSensor'");
        unbinder.activateSensorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_is_live, "field 'mIvIsLive'");
        target.mIvIsLive = finder.castView(view, R.id.iv_is_live, "field 'mIvIsLive'");
        view = finder.findRequiredView(source, R.id.line_up_view, "field 'mLineUpView'");
        target.mLineUpView = finder.castView(view, R.id.line_up_view, "field 'mLineUpView'");
        view = finder.findRequiredView(source, R.id.ll_team_left_container, "field 'mLTeamLeftContainer'");
        target.mLTeamLeftContainer = finder.castView(view, R.id.ll_team_left_container, "field 'mLTeamLeftContainer'");
        view = finder.findRequiredView(source, R.id.ll_team_right_container, "field 'mLTeamRightContainer'");
        target.mLTeamRightContainer = finder.castView(view, R.id.ll_team_right_container, "field 'mLTeamRightContainer'");
        return unbinder;
    }

    /**
     * The superclass bind calls this, and returning the subclass is what makes the cast at the
     * start of bind valid.
     */
    @Override
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<T>(target);
    }

    /**
     * Holds exactly the four views that received click listeners, namely back, edit, share and
     * activate-sensor, so release can detach them.
     */
    public static class ActivityUnbinder<T extends ViewGameActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        View topBarLeftView;

        View topEditView;

        View topShareView;

        View activateSensorView;

        protected ActivityUnbinder(T target) {
            super(target);
        }

        @Override
        protected void releaseViews(T target) {
            // The base class releases its own views first; then each stored view's listener is set
            // to null so the view no longer references the target through the captured listener,
            // and every field is nulled.
            super.releaseViews(target);
            this.topBarLeftView.setOnClickListener(null);
            target.mIvTopBarLeft = null;
            this.topEditView.setOnClickListener(null);
            target.mIvTopEditRight = null;
            this.topShareView.setOnClickListener(null);
            target.mIvTopShareRight = null;
            target.mTvTimeRange = null;
            target.mTvLocation = null;
            target.mIvGameStatus = null;
            target.mTvGameStatus = null;
            this.activateSensorView.setOnClickListener(null);
            target.mTvNextToActivateSensor = null;
            target.mIvIsLive = null;
            target.mLineUpView = null;
            target.mLTeamLeftContainer = null;
            target.mLTeamRightContainer = null;
        }
    }
}

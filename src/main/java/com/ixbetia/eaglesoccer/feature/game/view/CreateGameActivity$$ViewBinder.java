/*
 * Binds every view of the game setup screen into the activity's fields and sends clicks on twelve
 * of them to the activity's single onClick method. bind first runs the base binder. Then, for each
 * view, it looks the view up by id and casts it to the field's type. For clickable views it also
 * attaches a debouncing listener and records the view in the returned unbinder.
 * CreateGameActivityUnbinder keeps those references so releaseViews can drop the listeners and
 * null the fields, which means bind and releaseViews must stay in step, view for view.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

/**
 * View binding for {@link CreateGameActivity}.
 */
public class CreateGameActivity$$ViewBinder<T extends CreateGameActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * Returns the unbinder that later undoes every binding made here. If a view is missing from
     * the layout, the required-view error stops binding at that point, so the fields after it stay
     * unset.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast requires super.bind to hand back a CreateGameActivityUnbinder. createUnbinder
        // below is the override that builds one for this target.
        CreateGameActivityUnbinder<T> unbinder = (CreateGameActivityUnbinder<T>)super.bind(finder, target, source);

        // One local is reused for every clickable view, because each listener captures target, not
        // the view variable.
        View view;
        // The description string only feeds the error thrown when the id is absent from source. It
        // names both the field and the handler that needed the view.
        view = (View) finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'onClick'");
        // castView checks the found view against the field's declared type and reports a mismatch
        // with this id and description, rather than failing later when the field is used.
        target.mIvTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
        // Kept in the unbinder because the listener must later be removed from this exact view.
        unbinder.topBarLeftView = view;
        // The debouncing listener drops a click that arrives while an earlier click from any
        // debounced view is still pending, so a double tap cannot run onClick twice in one frame.
        // Every handler passes the clicked view on, and onClick tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that take no clicks are found and cast in one expression and are not stored in the
        // unbinder, since they have no listener to remove.
        target.mIvTopBarRight = finder.castView(finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvTopBarRight'"), R.id.iv_top_bar_right, "field 'mIvTopBarRight'");

        view = (View) finder.findRequiredView(source, R.id.iv_top_bar_right_tv, "field 'mTvTopBarRight' and method 'onClick'");
        target.mTvTopBarRight = finder.castView(view, R.id.iv_top_bar_right_tv, "field 'mTvTopBarRight'");
        unbinder.topBarRightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTopBarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'"), R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");

        // The live and private layouts both report to onClick, which switches the screen between
        // the two modes.
        view = (View) finder.findRequiredView(source, R.id.layout_live, "field 'mLayoutLive' and method 'onClick'");
        target.mLayoutLive = finder.castView(view, R.id.layout_live, "field 'mLayoutLive'");
        unbinder.layoutLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.layout_private, "field 'mLayoutPrivate' and method 'onClick'");
        target.mLayoutPrivate = finder.castView(view, R.id.layout_private, "field 'mLayoutPrivate'");
        unbinder.layoutPrivateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two pickers supply the hour, minute, month, day and year that the tv_done branch of
        // onClick reads.
        target.mDatePicker = finder.castView(finder.findRequiredView(source, R.id.date_picker, "field 'mDatePicker'"), R.id.date_picker, "field 'mDatePicker'");
        target.mTimePicker = finder.castView(finder.findRequiredView(source, R.id.time_picker, "field 'mTimePicker'"), R.id.time_picker, "field 'mTimePicker'");

        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
        unbinder.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onClick'");
        target.mTvDone = finder.castView(view, R.id.tv_done, "field 'mTvDone'");
        unbinder.doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLayoutStartTime = finder.castView(finder.findRequiredView(source, R.id.layout_start_time, "field 'mLayoutStartTime'"), R.id.layout_start_time, "field 'mLayoutStartTime'");
        target.mLineUpView = finder.castView(finder.findRequiredView(source, R.id.line_up_view, "field 'mLineUpView'"), R.id.line_up_view, "field 'mLineUpView'");
        target.mTvLiveTitle = finder.castView(finder.findRequiredView(source, R.id.tv_live_title, "field 'mTvLiveTitle'"), R.id.tv_live_title, "field 'mTvLiveTitle'");
        target.mTvLiveMsg = finder.castView(finder.findRequiredView(source, R.id.tv_live_msg, "field 'mTvLiveMsg'"), R.id.tv_live_msg, "field 'mTvLiveMsg'");
        target.mTvPrivateTitle = finder.castView(finder.findRequiredView(source, R.id.tv_private_title, "field 'mTvPrivateTitle'"), R.id.tv_private_title, "field 'mTvPrivateTitle'");
        target.mTvPrivateMsg = finder.castView(finder.findRequiredView(source, R.id.tv_private_msg, "field 'mTvPrivateMsg'"), R.id.tv_private_msg, "field 'mTvPrivateMsg'");

        // The delete button is bound and wired like the others, but the activity shows it only
        // once a game has been loaded.
        view = (View) finder.findRequiredView(source, R.id.tv_delete_game, "field 'mTvDeleteGame' and method 'onClick'");
        target.mTvDeleteGame = finder.castView(view, R.id.tv_delete_game, "field 'mTvDeleteGame'");
        unbinder.deleteGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mWheelPicker = finder.castView(finder.findRequiredView(source, R.id.wheel_date_picker_day, "field 'mWheelPicker'"), R.id.wheel_date_picker_day, "field 'mWheelPicker'");
        target.mRLayoutPicker = finder.castView(finder.findRequiredView(source, R.id.layout_picker, "field 'mRLayoutPicker'"), R.id.layout_picker, "field 'mRLayoutPicker'");

        // The my-team and start-time cells are clickable, while the opponent and location cells
        // are bound as fields only.
        view = (View) finder.findRequiredView(source, R.id.view_myteam, "field 'mViewMyTeam' and method 'onClick'");
        target.mViewMyTeam = finder.castView(view, R.id.view_myteam, "field 'mViewMyTeam'");
        unbinder.myTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mViewOpponent = finder.castView(finder.findRequiredView(source, R.id.view_opponent, "field 'mViewOpponent'"), R.id.view_opponent, "field 'mViewOpponent'");

        view = (View) finder.findRequiredView(source, R.id.view_startTime, "field 'mViewStartTime' and method 'onClick'");
        target.mViewStartTime = finder.castView(view, R.id.view_startTime, "field 'mViewStartTime'");
        unbinder.startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mViewLocation = finder.castView(finder.findRequiredView(source, R.id.view_location, "field 'mViewLocation'"), R.id.view_location, "field 'mViewLocation'");

        // These last three views have click handling but no activity field, so the unbinder is the
        // only holder of a reference to them.
        view = (View) finder.findRequiredView(source, R.id.view_lineup_shader, "method 'onClick'");
        unbinder.lineUpShaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_pick_cancel, "method 'onClick'");
        unbinder.pickCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_pick_done, "method 'onClick'");
        unbinder.pickDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });

        return unbinder;
    }

    /**
     * Supplies the CreateGameActivityUnbinder type that bind casts its base result to, so the
     * twelve view fields exist on the object bind fills in.
     */
    @Override
    protected CreateGameActivityUnbinder<T> createUnbinder(T target){
        return new CreateGameActivityUnbinder<>(target);
    }

    /**
     * Holds the views that got click listeners so releaseViews can detach them.
     */
    public static class CreateGameActivityUnbinder<T extends CreateGameActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {

        /**
         * Each field holds one view that received a listener in bind. releaseViews dereferences
         * all twelve without a null check, so each must have been set before unbinding.
         */
        View topBarLeftView;
        View topBarRightTvView;
        View layoutLiveView;
        View layoutPrivateView;
        View cancelView;
        View doneView;
        View deleteGameView;
        View myTeamView;
        View startTimeView;
        View lineUpShaderView;
        View pickCancelView;
        View pickDoneView;

        /**
         * Only passes the target up; bind fills in the view fields afterwards.
         */
        protected CreateGameActivityUnbinder(T target) {
            super(target);
        }

        @Override
        protected void releaseViews(T target) {
            // The base class unbinds first. Then this clears every listener and nulls every field
            // bound above, so the activity keeps no views or click callbacks after unbinding. Any
            // view added to bind needs a matching line here.
            super.releaseViews(target);
            topBarLeftView.setOnClickListener(null);
            target.mIvTopBarLeft = null;
            target.mIvTopBarRight = null;
            topBarRightTvView.setOnClickListener(null);
            target.mTvTopBarRight = null;
            target.mTvTopBarTitle = null;
            layoutLiveView.setOnClickListener(null);
            target.mLayoutLive = null;
            layoutPrivateView.setOnClickListener(null);
            target.mLayoutPrivate = null;
            target.mDatePicker = null;
            target.mTimePicker = null;
            cancelView.setOnClickListener(null);
            target.mTvCancel = null;
            doneView.setOnClickListener(null);
            target.mTvDone = null;
            target.mLayoutStartTime = null;
            target.mLineUpView = null;
            target.mTvLiveTitle = null;
            target.mTvLiveMsg = null;
            target.mTvPrivateTitle = null;
            target.mTvPrivateMsg = null;
            deleteGameView.setOnClickListener(null);
            target.mTvDeleteGame = null;
            target.mWheelPicker = null;
            target.mRLayoutPicker = null;
            myTeamView.setOnClickListener(null);
            target.mViewMyTeam = null;
            target.mViewOpponent = null;
            startTimeView.setOnClickListener(null);
            target.mViewStartTime = null;
            target.mViewLocation = null;
            // These three have no activity field, so unbinding only clears their listeners.
            lineUpShaderView.setOnClickListener(null);
            pickCancelView.setOnClickListener(null);
            pickDoneView.setOnClickListener(null);
        }
    }
}

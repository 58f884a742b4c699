/*
 * Looks up every view the game tracking screen needs by id, stores each one in the matching field
 * of the activity, and sends taps on nine of them to the activity's single onClick(View). bind()
 * first lets the BaseActivity$$ViewBinder parent do its own binding and return an unbinder, then
 * casts that unbinder to ViewUnbinder to keep the clickable views. Calling unbind on the returned
 * Unbinder later runs releaseViews, which detaches those nine listeners and nulls every field
 * bind() set. bind() must therefore run before the activity reads any of these fields.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

/**
 * Binds GameTrackingActivity or a subclass; T keeps the field assignments and the onClick calls
 * typed to the activity.
 */
public class GameTrackingActivity$$ViewBinder<T extends GameTrackingActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast holds as long as the parent's bind() returns the unbinder made by
        // createUnbinder, which here always builds a ViewUnbinder; any other unbinder type would
        // throw ClassCastException at this line.
        ViewUnbinder unbinder = (ViewUnbinder) super.bind(finder, target, source);

        // findRequiredView throws when the id is missing from the layout, naming the field from
        // the description string, and castView throws when the found view is not of the field's
        // type, so a layout mismatch fails at bind time rather than at first use.
        target.mTvTopBarTitle = finder.castView((View)finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'"), R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
        target.mTvScore = finder.castView((View) finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'"), R.id.tv_score, "field 'mTvScore'");
        target.mTvGameTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_game_time, "field 'mTvGameTime'"), R.id.tv_game_time, "field 'mTvGameTime'");
        // Each clickable view is held in a local so that one instance is assigned to the field,
        // stored in the unbinder and given the listener; releaseViews later clears the listener
        // through the unbinder's copy.
        View takeVideoView = finder.findRequiredView(source, R.id.layout_take_video, "field 'mLayoutTakeVideo' and method 'onClick'");
        target.mLayoutTakeVideo = finder.castView(takeVideoView, R.id.layout_take_video, "field 'mLayoutTakeVideo'");
        unbinder.takeVideoView = takeVideoView;
        // DebouncingOnClickListener drops a second click that arrives before its posted re-enable
        // step has run, so a fast double tap calls onClick once; every clickable view here goes to
        // the same target.onClick, which tells them apart by view id.
        takeVideoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View substitutionView = finder.findRequiredView(source, R.id.layout_substitution, "field 'mLayoutSubstitution' and method 'onClick'");
        target.mLayoutSubstitution = finder.castView(substitutionView, R.id.layout_substitution, "field 'mLayoutSubstitution'");
        unbinder.substitutionView = substitutionView;

        substitutionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tagEventView = finder.findRequiredView(source, R.id.layout_tag_event, "field 'mLayoutTagEvent' and method 'onClick'");
        target.mLayoutTagEvent = finder.castView(tagEventView, R.id.layout_tag_event, "field 'mLayoutTagEvent'");
        unbinder.tagEventView = tagEventView;

        tagEventView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View kickOffView = finder.findRequiredView(source, R.id.layout_kick_off, "field 'mLayoutKickOff' and method 'onClick'");
        target.mLayoutKickOff = finder.castView(kickOffView, R.id.layout_kick_off, "field 'mLayoutKickOff'");
        unbinder.kickOffView = kickOffView;

        kickOffView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View halftimeView = finder.findRequiredView(source, R.id.layout_halftime, "field 'mLayoutHalftime' and method 'onClick'");
        target.mLayoutHalftime = finder.castView(halftimeView, R.id.layout_halftime, "field 'mLayoutHalftime'");
        unbinder.halftimeView = halftimeView;

        halftimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View endGameView = finder.findRequiredView(source, R.id.layout_end_game, "field 'mLayoutEndGame' and method 'onClick'");
        target.mLayoutEndGame = finder.castView(endGameView, R.id.layout_end_game, "field 'mLayoutEndGame'");
        unbinder.endGameView = endGameView;

        endGameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Labels and icons that only change colour or alpha are bound without listeners.
        target.mTvTakeVideo = finder.castView((View) finder.findRequiredView(source, R.id.tv_take_video, "field 'mTvTakeVideo'"), R.id.tv_take_video, "field 'mTvTakeVideo'");
        target.mTvSubstitution = finder.castView((View) finder.findRequiredView(source, R.id.tv_substitution, "field 'mTvSubstitution'"), R.id.tv_substitution, "field 'mTvSubstitution'");
        target.mTvTagEvent = finder.castView((View) finder.findRequiredView(source, R.id.tv_tag_event, "field 'mTvTagEvent'"), R.id.tv_tag_event, "field 'mTvTagEvent'");
        View teamGameScoreView = finder.findRequiredView(source, R.id.layout_team_game_score, "field 'mLayoutTeamGameScore' and method 'onClick'");
        target.mLayoutTeamGameScore = finder.castView(teamGameScoreView, R.id.layout_team_game_score, "field 'mLayoutTeamGameScore'");
        unbinder.teamGameScoreView = teamGameScoreView;

        teamGameScoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvKickOff = finder.castView((View) finder.findRequiredView(source, R.id.tv_kick_off, "field 'mTvKickOff'"), R.id.tv_kick_off, "field 'mTvKickOff'");

        target.mIvTagEvent = finder.castView((View) finder.findRequiredView(source, R.id.iv_tag_event, "field 'mIvTagEvent'"), R.id.iv_tag_event, "field 'mIvTagEvent'");
        target.mIvTakeVideo = finder.castView((View) finder.findRequiredView(source, R.id.iv_take_video, "field 'mIvTakeVideo'"), R.id.iv_take_video, "field 'mIvTakeVideo'");
        target.mIvSubstitution = finder.castView((View) finder.findRequiredView(source, R.id.iv_substitution, "field 'mIvSubstitution'"), R.id.iv_substitution, "field 'mIvSubstitution'");
        // Both team containers are CommonTwoRowIconText fields; castView turns the found View into
        // that type.
        target.mLTeamLeftContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_team_left_container, "field 'mLTeamLeftContainer'"), R.id.ll_team_left_container, "field 'mLTeamLeftContainer'");
        target.mLTeamRightContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_team_right_container, "field 'mLTeamRightContainer'"), R.id.ll_team_right_container, "field 'mLTeamRightContainer'");
        // The broadcast control is a text view rather than a layout, but it is wired to onClick
        // the same way.
        View startBroadcastView = finder.findRequiredView(source, R.id.tv_start_broadcast, "field 'mTvStartBroadcast' and method 'onClick'");
        target.mTvStartBroadcast = finder.castView(startBroadcastView, R.id.tv_start_broadcast, "field 'mTvStartBroadcast'");
        unbinder.startBroadcastView = startBroadcastView;

        startBroadcastView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mIvTopBarLeft = finder.castView((View) finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'"), R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
        // The top bar right icon is stored under mIvRight, the field the activity uses to set the
        // players icon and to anchor the guide dialog.
        View topBarRightView = finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvRight' and method 'onClick'");
        target.mIvRight = finder.castView(topBarRightView, R.id.iv_top_bar_right, "field 'mIvRight'");
        unbinder.topBarRightView = topBarRightView;

        topBarRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Returned so the caller can release these bindings later.
        return unbinder;
    }

    /**
     * Returns the subclass that keeps the nine clickable views, matching the cast in bind().
     */
    @Override protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    /**
     * On top of what ActivityUnbinder releases, remembers the nine views that received click
     * listeners so those listeners can be removed.
     */
    public static class ViewUnbinder<T extends GameTrackingActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
        /**
         * Set in bind(); releaseViews reads all nine, so bind() must have run before release.
         */
        View takeVideoView;
        View substitutionView;
        View tagEventView;
        View kickOffView;
        View halftimeView;
        View endGameView;
        View teamGameScoreView;
        View startBroadcastView;
        View topBarRightView;

        /**
         * Instances come from createUnbinder.
         */
        protected ViewUnbinder(T target) {
            super(target);
        }

        /**
         * The parent's release runs first, then each listener is removed before its field is
         * nulled; each anonymous listener holds the target, so removing it stops the views from
         * keeping a path back to the activity.
         */
        @Override protected void releaseViews(T target) {
            super.releaseViews(target);

            target.mTvTopBarTitle = null;
            target.mTvScore = null;
            target.mTvGameTime = null;
            takeVideoView.setOnClickListener(null);
            target.mLayoutTakeVideo = null;
            substitutionView.setOnClickListener(null);
            target.mLayoutSubstitution = null;
            tagEventView.setOnClickListener(null);
            target.mLayoutTagEvent = null;
            kickOffView.setOnClickListener(null);
            target.mLayoutKickOff = null;
            halftimeView.setOnClickListener(null);
            target.mLayoutHalftime = null;
            endGameView.setOnClickListener(null);
            target.mLayoutEndGame = null;
            target.mTvTakeVideo = null;
            target.mTvSubstitution = null;
            target.mTvTagEvent = null;
            teamGameScoreView.setOnClickListener(null);
            target.mLayoutTeamGameScore = null;
            target.mTvKickOff = null;
            target.mIvTagEvent = null;
            target.mIvTakeVideo = null;
            target.mIvSubstitution = null;
            target.mLTeamLeftContainer = null;
            target.mLTeamRightContainer = null;
            startBroadcastView.setOnClickListener(null);
            target.mTvStartBroadcast = null;
            target.mIvTopBarLeft = null;
            topBarRightView.setOnClickListener(null);
            target.mIvRight = null;
        }
    }
}

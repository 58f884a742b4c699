/*
 * Binds the quick game tracking screen's layout views to the activity's fields and sends taps on
 * six of them to the activity's single onClick handler. bind first lets the base binder bind its
 * own fields and obtain the unbinder through createUnbinder. It then looks up each view by id,
 * casts it to the field's type and stores it on the target. The six clickable views are also kept
 * on the unbinder, so releaseViews can detach their listeners later before every bound field is
 * set back to null.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

public class QuickGameTrackingActivity$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.game.view.QuickGameTrackingActivity> extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception naming the field if the id is not in the
   * inflated layout. castView throws the same way if the view's type does not match the field. The
   * quoted descriptions exist only for those error messages.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binder creates the unbinder by calling createUnbinder, which is overridden below to
    // return a ViewUnbinder, so this cast holds. The base call also binds the fields declared on
    // the base activity before this class binds its own.
    ViewUnbinder unbinder = (ViewUnbinder) super.bind(finder, target, source);
    target.mTvTopBarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_top_bar_title,
        "field 'mTvTopBarTitle'"), R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
    target.mTvGameTime = finder.castView(finder.findRequiredView(source, R.id.tv_game_time,
        "field 'mTvGameTime'"), R.id.tv_game_time, "field 'mTvGameTime'");
    target.mTvTakeVideo = finder.castView(finder.findRequiredView(source, R.id.tv_take_video,
        "field 'mTvTakeVideo'"), R.id.tv_take_video, "field 'mTvTakeVideo'");

    // A clickable view is fetched once into a local so the same instance can be cast into the
    // field, saved on the unbinder and given a listener.
    View takeVideoView = finder.findRequiredView(source, R.id.layout_take_video,
        "field 'mLayoutTakeVideo' and method 'onClick'");
    target.mLayoutTakeVideo = finder.castView(takeVideoView, R.id.layout_take_video, "field 'mLayoutTakeVideo'");
    // Saved here so releaseViews can still clear the listener after the target's field has been
    // nulled.
    unbinder.takeVideoView = takeVideoView;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled. It hands the rest to target.onClick, which picks the action by the view's id.
    takeVideoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    target.mTvKickOff = finder.castView(finder.findRequiredView(source, R.id.tv_kick_off,
        "field 'mTvKickOff'"), R.id.tv_kick_off, "field 'mTvKickOff'");

    View kickOffView = finder.findRequiredView(source, R.id.layout_kick_off,
        "field 'mLayoutKickOff' and method 'onClick'");
    target.mLayoutKickOff = finder.castView(kickOffView, R.id.layout_kick_off, "field 'mLayoutKickOff'");
    unbinder.kickOffView = kickOffView;
    kickOffView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    View halftimeView = finder.findRequiredView(source, R.id.layout_halftime,
        "field 'mLayoutHalftime' and method 'onClick'");
    target.mLayoutHalftime = finder.castView(halftimeView, R.id.layout_halftime, "field 'mLayoutHalftime'");
    unbinder.halftimeView = halftimeView;
    halftimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    View endGameView = finder.findRequiredView(source, R.id.layout_end_game,
        "field 'mLayoutEndGame' and method 'onClick'");
    target.mLayoutEndGame = finder.castView(endGameView, R.id.layout_end_game, "field 'mLayoutEndGame'");
    unbinder.endGameView = endGameView;
    endGameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    target.mTvTagEvent = finder.castView(finder.findRequiredView(source, R.id.tv_tag_event,
        "field 'mTvTagEvent'"), R.id.tv_tag_event, "field 'mTvTagEvent'");

    View tagEventView = finder.findRequiredView(source, R.id.layout_tag_event,
        "field 'mLayoutTagEvent' and method 'onClick'");
    target.mLayoutTagEvent = finder.castView(tagEventView, R.id.layout_tag_event, "field 'mLayoutTagEvent'");
    unbinder.tagEventView = tagEventView;
    tagEventView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    target.mTvGameCode = finder.castView(finder.findRequiredView(source, R.id.tv_game_code,
        "field 'mTvGameCode'"), R.id.tv_game_code, "field 'mTvGameCode'");
    target.mTvGameCodeTip = finder.castView(finder.findRequiredView(source, R.id.tv_game_code_tip,
        "field 'mTvGameCodeTip'"), R.id.tv_game_code_tip, "field 'mTvGameCodeTip'");
    target.mSbPublish = finder.castView(finder.findRequiredView(source, R.id.sb_quick_game_publish,
        "field 'mSbPublish'"), R.id.sb_quick_game_publish, "field 'mSbPublish'");
    target.mIvGameTrackingLive = finder.castView(finder.findRequiredView(source,
        R.id.iv_game_tracking_live, "field 'mIvGameTrackingLive'"), R.id.iv_game_tracking_live,
        "field 'mIvGameTrackingLive'");
    target.mFlGameMember = finder.castView(finder.findRequiredView(source, R.id.fl_game_member,
        "field 'mFlGameMember'"), R.id.fl_game_member, "field 'mFlGameMember'");
    target.mFtvGameMemberDescription = finder.castView(finder.findRequiredView(source,
        R.id.ftv_game_member_description, "field 'mFtvGameMemberDescription'"),
        R.id.ftv_game_member_description, "field 'mFtvGameMemberDescription'");
    target.mLayoutCode = finder.castView(finder.findRequiredView(source, R.id.layout_code,
        "field 'mLayoutCode'"), R.id.layout_code, "field 'mLayoutCode'");
    target.mIvTagEvent = finder.castView(finder.findRequiredView(source, R.id.iv_tag_event,
        "field 'mIvTagEvent'"), R.id.iv_tag_event, "field 'mIvTagEvent'");
    target.mIvTakeVideo = finder.castView(finder.findRequiredView(source, R.id.iv_take_video,
        "field 'mIvTakeVideo'"), R.id.iv_take_video, "field 'mIvTakeVideo'");

    // Unlike the other clickable views this one is a text view; its id R.id.tv_start_broadcast is
    // what onClick switches on to start or share the broadcast.
    View startBroadcastView = finder.findRequiredView(source, R.id.tv_start_broadcast,
        "field 'mTvStartBroadcast' and method 'onClick'");
    target.mTvStartBroadcast = finder.castView(startBroadcastView, R.id.tv_start_broadcast,
        "field 'mTvStartBroadcast'");
    unbinder.startBroadcastView = startBroadcastView;
    startBroadcastView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    target.mIvTopBarLeft = finder.castView(finder.findRequiredView(source, R.id.iv_top_bar_left,
        "field 'mIvTopBarLeft'"), R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
    return unbinder;
  }

  /**
   * Called by the base binder during bind; returning the subclass lets bind store the six
   * clickable views on it.
   */
  @Override protected QuickGameTrackingActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(
      T target) {
    return new com.ixbetia.eaglesoccer.feature.game.view.QuickGameTrackingActivity$$ViewBinder.ViewUnbinder<T>(target);
  }

  /**
   * Holds the target through the base unbinder, plus the six views that got click listeners. These
   * fields are filled only during bind, so releaseViews relies on bind having completed.
   */
  public static class ViewUnbinder<T extends QuickGameTrackingActivity> extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    View takeVideoView;

    View kickOffView;

    View halftimeView;

    View endGameView;

    View tagEventView;

    View startBroadcastView;

    protected ViewUnbinder(T target) {
      super(target);
    }

    /**
     * Lets the base class release its own fields first. It then removes each click listener, so
     * the views stop reaching the activity through the anonymous listeners, and nulls every field
     * bind assigned.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);

      target.mTvTopBarTitle = null;
      target.mTvGameTime = null;
      target.mTvTakeVideo = null;
      takeVideoView.setOnClickListener(null);

      target.mLayoutTakeVideo = null;
      target.mTvKickOff = null;
      kickOffView.setOnClickListener(null);

      target.mLayoutKickOff = null;
      halftimeView.setOnClickListener(null);

      target.mLayoutHalftime = null;
      endGameView.setOnClickListener(null);

      target.mLayoutEndGame = null;
      target.mTvTagEvent = null;
      tagEventView.setOnClickListener(null);

      target.mLayoutTagEvent = null;
      target.mTvGameCode = null;
      target.mTvGameCodeTip = null;
      target.mSbPublish = null;
      target.mIvGameTrackingLive = null;
      target.mFlGameMember = null;
      target.mFtvGameMemberDescription = null;
      target.mLayoutCode = null;
      target.mIvTagEvent = null;
      target.mIvTakeVideo = null;
      startBroadcastView.setOnClickListener(null);

      target.mTvStartBroadcast = null;
      target.mIvTopBarLeft = null;
    }
  }
}

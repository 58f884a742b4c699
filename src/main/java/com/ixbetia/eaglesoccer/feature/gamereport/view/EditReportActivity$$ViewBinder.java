/*
 * Binds EditReportActivity's layout views to its fields and wires its click handlers, and later
 * undoes both. bind first calls super.bind, which binds the base activity views and creates the
 * unbinder through createUnbinder, so the cast to this file's ActivityUnbinder always holds. Every
 * view that gets a click listener is also stored in that unbinder. releaseViews uses those stored
 * views to detach listeners after the base release runs and the target's fields are nulled. Bind
 * must run before the activity touches any m* field, and release after its last use.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

public class EditReportActivity$$ViewBinder<T extends EditReportActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // super.bind obtains its unbinder from the createUnbinder override below, so this cast cannot
    // fail while that override returns ActivityUnbinder.
    ActivityUnbinder unbinder = (ActivityUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws with this description in the message if the id is absent from the
    // layout, so every id listed here must exist in activity_edit_report.
    view = finder.findRequiredView(source, R.id.view_your_team, "field 'mViewYourTeam'");
    target.mViewYourTeam = finder.castView(view, R.id.view_your_team, "field 'mViewYourTeam'");
    view = finder.findRequiredView(source, R.id.view_opponent, "field 'mViewOpponent'");
    target.mViewOpponent = finder.castView(view, R.id.view_opponent, "field 'mViewOpponent'");
    view = finder.findRequiredView(source, R.id.view_score, "field 'mViewScore' and method 'onScoreClick'");
    target.mViewScore = finder.castView(view, R.id.view_score, "field 'mViewScore'");
    // The unbinder keeps its own reference to each clickable view, so releaseViews can still clear
    // the listener after target.mViewScore is set to null.
    unbinder.viewScore = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // handled click, so a quick double tap calls onScoreClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScoreClick();
      }
    });
    view = finder.findRequiredView(source, R.id.view_location, "field 'mViewLocation'");
    target.mViewLocation = finder.castView(view, R.id.view_location, "field 'mViewLocation'");
    view = finder.findRequiredView(source, R.id.view_position, "field 'mViewPosition' and method 'onPositionClick'");
    target.mViewPosition = finder.castView(view, R.id.view_position, "field 'mViewPosition'");
    unbinder.viewPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositionClick();
      }
    });
    view = finder.findRequiredView(source, R.id.view_comment, "field 'mViewComment' and method 'editComment'");
    target.mViewComment = finder.castView(view, R.id.view_comment, "field 'mViewComment'");
    unbinder.viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editComment();
      }
    });
    view = finder.findRequiredView(source, R.id.wheel_date_picker_day, "field 'mWheelPicker'");
    target.mWheelPicker = finder.castView(view, R.id.wheel_date_picker_day, "field 'mWheelPicker'");
    view = finder.findRequiredView(source, R.id.layout_picker, "field 'mRLayoutPicker'");
    target.mRLayoutPicker = finder.castView(view, R.id.layout_picker, "field 'mRLayoutPicker'");
    view = finder.findRequiredView(source, R.id.layout_score_picker, "field 'mRlScorePicker'");
    target.mRlScorePicker = finder.castView(view, R.id.layout_score_picker, "field 'mRlScorePicker'");
    view = finder.findRequiredView(source, R.id.wp_score_ours, "field 'mScoreOurPicker'");
    target.mScoreOurPicker = finder.castView(view, R.id.wp_score_ours, "field 'mScoreOurPicker'");
    view = finder.findRequiredView(source, R.id.wp_score_theirs, "field 'mScoreTheirPicker'");
    target.mScoreTheirPicker = finder.castView(view, R.id.wp_score_theirs, "field 'mScoreTheirPicker'");
    // Views bound only for a method have no target field, so the unbinder field is the only
    // reference used to detach their listener.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "method 'back'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pick_cancel, "method 'pickCancel'");
    unbinder.pickCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickCancel();
      }
    });
    // The date picker and the score picker each have their own cancel button, but both call
    // pickCancel, which hides both overlays.
    view = finder.findRequiredView(source, R.id.tv_score_pick_cancel, "method 'pickCancel'");
    unbinder.scorePickCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pick_done, "method 'pickDone'");
    unbinder.pickDoneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickDone();
      }
    });
    // The two done buttons differ: tv_pick_done finishes the position wheel and tv_score_pick_done
    // finishes the two score wheels.
    view = finder.findRequiredView(source, R.id.tv_score_pick_done, "method 'scorePickDone'");
    unbinder.scorePickDoneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scorePickDone();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save_changes, "method 'saveChanges'");
    unbinder.saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveChanges();
      }
    });
    return unbinder;
  }

  @Override
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds every view that received a click listener in bind, one field per listener, so
   * releaseViews can remove them.
   */
  public static class ActivityUnbinder<T extends EditReportActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    View viewScore;

    View viewPosition;

    View viewComment;

    View backButton;

    View pickCancelButton;

    View scorePickCancelButton;

    View pickDoneButton;

    View scorePickDoneButton;

    View saveButton;

    protected ActivityUnbinder(T target) {
      super(target);
    }

    @Override
    protected void releaseViews(T target) {
      // The base release runs first, so the base activity's views are released before this
      // screen's views.
      super.releaseViews(target);
      target.mViewYourTeam = null;
      target.mViewOpponent = null;
      // Removing the listener drops the anonymous listener's reference to target, so the view no
      // longer keeps the activity reachable.
      viewScore.setOnClickListener(null);
      target.mViewScore = null;
      target.mViewLocation = null;
      viewPosition.setOnClickListener(null);
      target.mViewPosition = null;
      viewComment.setOnClickListener(null);
      target.mViewComment = null;
      target.mWheelPicker = null;
      target.mRLayoutPicker = null;
      target.mRlScorePicker = null;
      target.mScoreOurPicker = null;
      target.mScoreTheirPicker = null;
      backButton.setOnClickListener(null);
      pickCancelButton.setOnClickListener(null);
      scorePickCancelButton.setOnClickListener(null);
      pickDoneButton.setOnClickListener(null);
      scorePickDoneButton.setOnClickListener(null);
      saveButton.setOnClickListener(null);
    }
  }
}

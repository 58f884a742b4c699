/*
 * Binds the views and click handlers of TrackingPracticeActivity on top of what the base activity
 * binder binds, and later undoes that binding. bind takes the holder returned by the base bind,
 * looks up each required view by id and casts it into the matching activity field. Five clickable
 * layouts are also stored in the holder and given a debouncing listener that calls the matching
 * activity method. createUnbinder supplies the holder type that bind casts to, so the two must
 * stay in step. The holder's releaseViews clears those listeners through the stored views and
 * nulls every field that bind set.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;
import com.ixbetia.z3a.common.view.FontTextView;

public class TrackingPracticeActivity$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.game.view.TrackingPracticeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast requires the base binder to return the TrackingPracticeHolder made by createUnbinder.
    TrackingPracticeHolder holder = (TrackingPracticeHolder) super.bind(finder, target, source);

    // One local is reused for every lookup; findRequiredView fails with the given description when
    // the id is not found in the source.
    View view;
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
    // castView casts to the field's declared type, and the description names the field if that
    // cast fails.
    target.mIvTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
    view = finder.findRequiredView(source, R.id.clock, "field 'mClock'");
    target.mClock = finder.castView(view, R.id.clock, "field 'mClock'");
    // The description names both the field and the method because this view backs both the
    // mLlTakeVideo field and the takeVideo click handler.
    view = finder.findRequiredView(source, R.id.ll_take_video, "field 'mLlTakeVideo' and method 'takeVideo'");
    target.mLlTakeVideo = finder.castView(view, R.id.ll_take_video, "field 'mLlTakeVideo'");
    // Storing the view in the holder lets release clear its listener even after the activity field
    // has been nulled.
    holder.takeVideoClick = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a double tap runs takeVideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takeVideo();
      }
    });
    // The same lookup, store and listener steps repeat for each clickable layout: kick-off calls
    // kickOff, tag event calls addTag, resume calls resumeTracking and end calls endTracking.
    view = finder.findRequiredView(source, R.id.ll_kick_off, "field 'mLlKickOff' and method 'kickOff'");
    target.mLlKickOff = finder.castView(view, R.id.ll_kick_off, "field 'mLlKickOff'");
    holder.kickOffClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.kickOff();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tag_event, "field 'mLlTagEvent' and method 'addTag'");
    target.mLlTagEvent = finder.castView(view, R.id.ll_tag_event, "field 'mLlTagEvent'");
    holder.tagEventClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTag();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
    target.mTvTopBarTitle = finder.castView(view, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
    view = finder.findRequiredView(source, R.id.iv_kickoff, "field 'mIvKickOff'");
    target.mIvKickOff = finder.castView(view, R.id.iv_kickoff, "field 'mIvKickOff'");
    // The tv_kick_off view is bound into the mFtvKickOff field.
    view = finder.findRequiredView(source, R.id.tv_kick_off, "field 'mFtvKickOff'");
    target.mFtvKickOff = finder.castView(view, R.id.tv_kick_off, "field 'mFtvKickOff'");
    view = finder.findRequiredView(source, R.id.ll_resume, "field 'mLLResume' and method 'resumeTracking'");
    target.mLLResume = finder.castView(view, R.id.ll_resume, "field 'mLLResume'");
    holder.resumeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resumeTracking();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_resume, "field 'mIvResume'");
    target.mIvResume = finder.castView(view, R.id.iv_resume, "field 'mIvResume'");
    view = finder.findRequiredView(source, R.id.ftv_resume, "field 'mFtvResume'");
    target.mFtvResume = finder.castView(view, R.id.ftv_resume, "field 'mFtvResume'");
    view = finder.findRequiredView(source, R.id.ll_end, "field 'mLLEnd' and method 'endTracking'");
    target.mLLEnd = finder.castView(view, R.id.ll_end, "field 'mLLEnd'");
    holder.endClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.endTracking();
      }
    });

    // The returned holder is what the activity keeps and later uses to release these bindings.
    return holder;
  }

  @Override
  protected TrackingPracticeHolder<T> createUnbinder(T target) {
    return new TrackingPracticeHolder<>(target);
  }

  /**
   * Keeps the five clickable views so their listeners can be removed on release; the other bound
   * views need no holder entry because they get no listener.
   */
  public static class TrackingPracticeHolder<T extends TrackingPracticeActivity> extends ActivityUnbinder<T> {
    View takeVideoClick;
    View kickOffClick;
    View tagEventClick;
    View resumeClick;
    View endClick;

    protected TrackingPracticeHolder(T target) {
      super(target);
    }

    @Override
    protected void releaseViews(T target) {
      // The base release runs first, then the fields are nulled. These holder fields are only set
      // by bind, so release must follow a bind.
      super.releaseViews(target);
      // For each clickable view the listener is cleared through the holder before the activity
      // field is nulled.
      target.mIvTopBarLeft = null;
      target.mClock = null;
      takeVideoClick.setOnClickListener(null);
      target.mLlTakeVideo = null;
      kickOffClick.setOnClickListener(null);
      target.mLlKickOff = null;
      tagEventClick.setOnClickListener(null);
      target.mLlTagEvent = null;
      target.mTvTopBarTitle = null;
      target.mIvKickOff = null;
      target.mFtvKickOff = null;
      resumeClick.setOnClickListener(null);
      target.mLLResume = null;
      target.mIvResume = null;
      target.mFtvResume = null;
      endClick.setOnClickListener(null);
      target.mLLEnd = null;
    }
  }
}

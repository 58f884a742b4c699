/*
 * Binds the fullscreen player activity's views from its layout into the activity's fields, and
 * sends clicks on six of them (close, title, delete, saved, tag, share) to the activity's single
 * onClick. bind builds on the base activity binder: the superclass creates the holder through
 * createUnbinder, and bind then fills in the holder's view references. Those references let
 * releaseViews detach each click listener after the matching field on the activity has been set to
 * null.
 */
package com.ixbetia.eaglesoccer.feature.fullscreenplayer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class FullscreenVideoPlayerActivity$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.fullscreenplayer.FullscreenVideoPlayerActivity> extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder<T> {
  /**
   * The superclass bind creates the holder through createUnbinder, so the cast holds only while
   * that override returns a ViewHolder. Each findRequiredView fails if the layout lacks the id,
   * and the quoted text names the field for that error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolder unbinder = (ViewHolder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.video_player, "field 'mVideoPlayer'");
    target.mVideoPlayer = finder.castView(view, R.id.video_player, "field 'mVideoPlayer'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    // The view is also kept in the holder so its listener can still be removed after the activity
    // field is cleared.
    unbinder.viewClose = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first
    // click's reset runs on the main thread. A double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ftv_title, "field 'mFtvTitle' and method 'onClick'");
    target.mFtvTitle = finder.castView(view, R.id.ftv_title, "field 'mFtvTitle'");
    unbinder.viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    unbinder.viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_saved, "field 'mIvSaved' and method 'onClick'");
    target.mIvSaved = finder.castView(view, R.id.iv_saved, "field 'mIvSaved'");
    unbinder.viewSaved = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'mIvTag' and method 'onClick'");
    target.mIvTag = finder.castView(view, R.id.iv_tag, "field 'mIvTag'");
    unbinder.viewTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    unbinder.viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The root container gets no click binding, so the holder has no field for it.
    view = finder.findRequiredView(source, R.id.fl_root_container, "field 'mFlRootLayout'");
    target.mFlRootLayout = finder.castView(view, R.id.fl_root_container, "field 'mFlRootLayout'");
    return unbinder;
  }

  /**
   * The superclass calls this during bind. Returning ViewHolder is what makes the cast in bind
   * valid.
   */
  @Override
  protected ViewHolder<T> createUnbinder(T target) {
    return new ViewHolder<T>(target);
  }

  /**
   * Holds the six clickable views so their listeners can be removed independently of the
   * activity's fields.
   */
  public static class ViewHolder<T extends com.ixbetia.eaglesoccer.feature.fullscreenplayer.FullscreenVideoPlayerActivity> extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    View viewClose;
    View viewTitle;
    View viewDelete;
    View viewSaved;
    View viewTag;
    View viewShare;

    protected ViewHolder(final T target) {
      super(target);
    }

    /**
     * The superclass releases its own bindings first. Each clickable view is then detached through
     * the holder's reference, and every bound field on the activity is set to null.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      target.mVideoPlayer = null;
      viewClose.setOnClickListener(null);
      target.mIvClose = null;
      viewTitle.setOnClickListener(null);
      target.mFtvTitle = null;
      viewDelete.setOnClickListener(null);
      target.mIvDelete = null;
      viewSaved.setOnClickListener(null);
      target.mIvSaved = null;
      viewTag.setOnClickListener(null);
      target.mIvTag = null;
      viewShare.setOnClickListener(null);
      target.mIvShare = null;
      target.mFlRootLayout = null;
    }
  }
}

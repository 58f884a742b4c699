/*
 * Connects PostCollectionActivity to its layout for ButterKnife. bind finds each required view in
 * source and casts it into the matching activity field. For the clickable views it also attaches a
 * debounced listener that calls target.onClick, and it records that view on the unbinder. The
 * fields declared on BaseActivity are bound first through super, and the unbinder returned there
 * carries the recorded views. releaseViews later nulls every field set here and clears each
 * recorded listener, so the activity stops referencing its views.
 */
package com.ixbetia.eaglesoccer.feature.collection.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;

/**
 * Binds the views and click listeners of {@link PostCollectionActivity}.
 */
public class PostCollectionActivity$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.collection.view.PostCollectionActivity> extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Super binds the BaseActivity fields before this class's own. Its result is cast to this
    // ActivityUnbinder so the views that get listeners below can be stored on it.
    ActivityUnbinder unbinder = (ActivityUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing from the inflated
    // layout. castView does the same when the view's type does not match the field. So every id
    // below must exist, with a matching type, in the layout set before bind runs.
    view = finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.video_view, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.video_controller, "field 'mVideoController'");
    target.mVideoController = finder.castView(view, R.id.video_controller, "field 'mVideoController'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_post, "field 'mTvPost' and method 'onClick'");
    target.mTvPost = finder.castView(view, R.id.tv_post, "field 'mTvPost'");
    // A view with a listener is also kept on the unbinder, because its activity field is nulled on
    // release and the listener could no longer be cleared through it.
    unbinder.postButton = view;
    // Every listener calls the single target.onClick, which tells the views apart by id. The
    // debouncing base drops a click that arrives before the re-enable posted after the previous
    // click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'onClick'");
    target.mIvTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
    unbinder.topBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
    target.mTvTopBarTitle = finder.castView(view, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
    view = finder.findRequiredView(source, R.id.iv_player_icon, "field 'mIvPlayerIcon'");
    target.mIvPlayerIcon = finder.castView(view, R.id.iv_player_icon, "field 'mIvPlayerIcon'");
    // The share slots are bound by position. The first, second and third share ids and the more
    // ids fill the fields named mIvWechat, mIvMoment, mIvqq and mIvWeibo, and their layouts and
    // labels follow the same order.
    view = finder.findRequiredView(source, R.id.iv_first_share, "field 'mIvWechat'");
    target.mIvWechat = finder.castView(view, R.id.iv_first_share, "field 'mIvWechat'");
    view = finder.findRequiredView(source, R.id.layout_first_share, "field 'mLayoutWechat' and method 'onClick'");
    target.mLayoutWechat = finder.castView(view, R.id.layout_first_share, "field 'mLayoutWechat'");
    unbinder.firstShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_second_share, "field 'mIvMoment'");
    target.mIvMoment = finder.castView(view, R.id.iv_second_share, "field 'mIvMoment'");
    view = finder.findRequiredView(source, R.id.layout_second_share, "field 'mLayoutMoment' and method 'onClick'");
    target.mLayoutMoment = finder.castView(view, R.id.layout_second_share, "field 'mLayoutMoment'");
    unbinder.secondShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_third_share, "field 'mIvqq'");
    target.mIvqq = finder.castView(view, R.id.iv_third_share, "field 'mIvqq'");
    view = finder.findRequiredView(source, R.id.layout_third_share, "field 'mLayoutqq' and method 'onClick'");
    target.mLayoutqq = finder.castView(view, R.id.layout_third_share, "field 'mLayoutqq'");
    unbinder.thirdShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvWeibo'");
    target.mIvWeibo = finder.castView(view, R.id.iv_more, "field 'mIvWeibo'");
    view = finder.findRequiredView(source, R.id.layout_more, "field 'mLayoutWeibo' and method 'onClick'");
    target.mLayoutWeibo = finder.castView(view, R.id.layout_more, "field 'mLayoutWeibo'");
    unbinder.moreShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_first_share, "field 'mTvWehcat'");
    target.mTvWehcat = finder.castView(view, R.id.tv_first_share, "field 'mTvWehcat'");
    view = finder.findRequiredView(source, R.id.tv_second_share, "field 'mTvMoment'");
    target.mTvMoment = finder.castView(view, R.id.tv_second_share, "field 'mTvMoment'");
    view = finder.findRequiredView(source, R.id.tv_third_share, "field 'mTvQQ'");
    target.mTvQQ = finder.castView(view, R.id.tv_third_share, "field 'mTvQQ'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvWeibo'");
    target.mTvWeibo = finder.castView(view, R.id.tv_more, "field 'mTvWeibo'");
    // video_container has no activity field and is bound only for its click, so the unbinder holds
    // the only reference to it.
    view = finder.findRequiredView(source, R.id.video_container, "method 'onClick'");
    unbinder.videoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Must return this subclass, since bind casts the result to it.
   */
  @Override protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Holds the seven views that got click listeners in bind. These fields are set only by bind, so
   * releaseViews depends on bind having run on this same instance.
   */
  public static class ActivityUnbinder<T extends com.ixbetia.eaglesoccer.feature.collection.view.PostCollectionActivity> extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    View postButton;

    View topBarLeftView;

    View firstShareView;

    View secondShareView;

    View thirdShareView;

    View moreShareView;

    View videoContainerView;

    protected ActivityUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are released first through super. Then every bound field is nulled so the
     * activity stops referencing the views, and each click listener set in bind is cleared.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);

      target.mVideoView = null;
      target.mVideoController = null;
      target.mTvTitle = null;
      target.mTvDate = null;
      postButton.setOnClickListener(null);
      target.mTvPost = null;
      topBarLeftView.setOnClickListener(null);
      target.mIvTopBarLeft = null;
      target.mTvTopBarTitle = null;
      target.mIvPlayerIcon = null;
      target.mIvWechat = null;
      firstShareView.setOnClickListener(null);
      target.mLayoutWechat = null;
      target.mIvMoment = null;
      secondShareView.setOnClickListener(null);
      target.mLayoutMoment = null;
      target.mIvqq = null;
      thirdShareView.setOnClickListener(null);
      target.mLayoutqq = null;
      target.mIvWeibo = null;
      moreShareView.setOnClickListener(null);
      target.mLayoutWeibo = null;
      target.mTvWehcat = null;
      target.mTvMoment = null;
      target.mTvQQ = null;
      target.mTvWeibo = null;
      // Nothing is nulled for video_container, since the activity has no field for it.
      videoContainerView.setOnClickListener(null);
    }
  }
}

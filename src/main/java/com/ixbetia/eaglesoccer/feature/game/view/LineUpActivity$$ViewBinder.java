/*
 * Binds the line-up screen's views by id, wires three of them to the activity's onClick, and
 * undoes both when the unbinder releases its views. Each clickable view is also stored on the
 * unbinder, so its listener can still be removed after the target's fields are nulled.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import com.ixbetia.eaglesoccer.R;

public class LineUpActivity$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.game.view.LineUpActivity> extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    com.ixbetia.eaglesoccer.feature.game.view.LineUpActivity$$ViewBinder.LineUpActivityUnbinder<T> unbinder = (com.ixbetia.eaglesoccer.feature.game.view.LineUpActivity$$ViewBinder.LineUpActivityUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'onClick'");
    target.mIvTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
    // Stored so releaseViews can clear this listener through its own reference rather than the
    // target field.
    unbinder.topLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // next main-thread pass. All three click handlers forward to target.onClick, which switches on
    // the view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvTopBarRight' and method 'onClick'");
    target.mIvTopBarRight = finder.castView(view, R.id.iv_top_bar_right, "field 'mIvTopBarRight'");
    unbinder.topRightView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.layout_empty_start_line_up, "field 'mRLayoutEmpty'");
    target.mRLayoutEmpty = finder.castView(view, R.id.layout_empty_start_line_up, "field 'mRLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.iv_empty_icon, "field 'mIvEmptyIcon'");
    target.mIvEmptyIcon = finder.castView(view, R.id.iv_empty_icon, "field 'mIvEmptyIcon'");
    view = finder.findRequiredView(source, R.id.tv_empty_msg, "field 'mTvEmptyMsg'");
    target.mTvEmptyMsg = finder.castView(view, R.id.tv_empty_msg, "field 'mTvEmptyMsg'");
    // The view with id tv_create_team is bound to the field mTvAddPlayer, and
    // LineUpActivity.onClick handles it under case R.id.tv_create_team.
    view = finder.findRequiredView(source, R.id.tv_create_team, "field 'mTvAddPlayer' and method 'onClick'");
    target.mTvAddPlayer = finder.castView(view, R.id.tv_create_team, "field 'mTvAddPlayer'");
    unbinder.addPlayerView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_line_up, "field 'mLineUpView'");
    target.mLineUpView = finder.castView(view, R.id.layout_line_up, "field 'mLineUpView'");
    return unbinder;
  }

  @Override protected LineUpActivityUnbinder<T> createUnbinder(T target) {
    return new LineUpActivityUnbinder<>(target);
  }

  public static class LineUpActivityUnbinder<T extends com.ixbetia.eaglesoccer.feature.game.view.LineUpActivity> extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    View topLeftView;

    View topRightView;

    View addPlayerView;

    protected LineUpActivityUnbinder(T target) {
      super(target);
    }

    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      // Listeners are removed through the unbinder's stored views, so the release does not read
      // the target fields it nulls.
      topLeftView.setOnClickListener(null);
      target.mIvTopBarLeft = null;
      topRightView.setOnClickListener(null);
      target.mIvTopBarRight = null;
      target.mTvTitle = null;
      target.mRLayoutEmpty = null;
      target.mIvEmptyIcon = null;
      target.mTvEmptyMsg = null;
      addPlayerView.setOnClickListener(null);
      target.mTvAddPlayer = null;
      target.mLineUpView = null;
    }
  }
}

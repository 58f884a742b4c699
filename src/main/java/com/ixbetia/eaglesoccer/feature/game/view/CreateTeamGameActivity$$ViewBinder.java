/*
 * Binds CreateTeamGameActivity's close icon, title and create-team text through ButterKnife on top
 * of the base activity binder. Both clickable views send debounced clicks to the activity's
 * onClick. The holder keeps those two views so that releaseViews can clear their listeners after
 * the base release, and it also nulls the activity's fields.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

public class CreateTeamGameActivity$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.game.view.CreateTeamGameActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolder<CreateTeamGameActivity> holder = (ViewHolder<CreateTeamGameActivity>) super.bind(finder, target, source);
    // The lookup fails with this description if the id is absent from the activity's layout.
    View view = (View) finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'onClick'");
    target.mIvTopBarLeft = (ImageView) finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
    holder.leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTopbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopbarTitle'"), R.id.tv_top_bar_title, "field 'mTvTopbarTitle'");
    // The create-team text is bound only for its click. Although the holder names it titleView, it
    // is the tv_create_team view, not the title.
    holder.titleView = (View) finder.findRequiredView(source, R.id.tv_create_team, "method 'onClick'");
    holder.titleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return holder;
  }

  @Override
  protected ViewHolder<T> createUnbinder(T target) {
    return new ViewHolder(target);
  }

  public static class ViewHolder<T extends com.ixbetia.eaglesoccer.feature.game.view.CreateTeamGameActivity>  extends ActivityUnbinder<T> {
    View leftView;

    View titleView;

    protected ViewHolder(T target) {
      super(target);
    }

    @Override
    protected void releaseViews(T target) {
      // Base views are released first, then this screen's listeners and fields.
      super.releaseViews(target);
      leftView.setOnClickListener(null);
      target.mIvTopBarLeft = null;
      target.mTvTopbarTitle = null;
      titleView.setOnClickListener(null);
    }
  }
}

/*
 * Butter Knife binder for NearByAdapter's row holder. bind looks up five required views in the
 * inflated row by id, casts four of them to their field types and stores all five on the holder.
 * It returns an unbinder that later nulls the same five fields. NearByViewHolder's constructor
 * runs this through ButterKnife.bind.
 */
package com.ixbetia.eaglesoccer.feature.game.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;

public class NearByAdapter$NearByViewHolder$$ViewBinder<T extends NearByAdapter.NearByViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so each
    // listed id must exist in quick_game_item.
    view = finder.findRequiredView(source, R.id.tv_start_a_game, "field 'tvStartGame'");
    target.tvStartGame = finder.castView(view, R.id.tv_start_a_game, "field 'tvStartGame'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_join_count, "field 'tvJoinCount'");
    target.tvJoinCount = finder.castView(view, R.id.tv_join_count, "field 'tvJoinCount'");
    view = finder.findRequiredView(source, R.id.tv_time_range, "field 'tvTimeRange'");
    target.tvTimeRange = finder.castView(view, R.id.tv_time_range, "field 'tvTimeRange'");
    view = finder.findRequiredView(source, R.id.layout_start_a_game, "field 'mLayoutStartGame'");
    // The field is a plain View, so no cast is needed.
    target.mLayoutStartGame = view;
    return unbinder;
  }

  protected NearByViewHolderUnbinder<T> createUnbinder(T target) {
    return new NearByViewHolderUnbinder<>(target);
  }

  public static class NearByViewHolderUnbinder<T extends NearByAdapter.NearByViewHolder> implements Unbinder {
    private T target;

    protected NearByViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.tvStartGame = null;
      target.ivUserIcon = null;
      target.tvJoinCount = null;
      target.tvTimeRange = null;
      target.mLayoutStartGame = null;
    }
  }
}

/*
 * Butter Knife binder for TeamGameAdapter's time-divider holder. bind finds the required header
 * text view by id and stores it as tvTimeLine, and the returned unbinder nulls that field once.
 */
package com.ixbetia.eaglesoccer.feature.game.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;

public class TeamGameAdapter$TimeDividlingViewHolder$$ViewBinder<T extends TeamGameAdapter.TimeDividlingViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // This lookup fails with an error naming tvTimeLine if soccer_game_split_header lacks this id.
    view = finder.findRequiredView(source, R.id.tv_soccer_game_split_header, "field 'tvTimeLine'");
    target.tvTimeLine = finder.castView(view, R.id.tv_soccer_game_split_header, "field 'tvTimeLine'");
    return unbinder;
  }

  protected TimeDividlingViewHolderUnbinder<T> createUnbinder(T target) {
    return new TimeDividlingViewHolderUnbinder<>(target);
  }

  public static class TimeDividlingViewHolderUnbinder<T extends TeamGameAdapter.TimeDividlingViewHolder> implements Unbinder {
    private T target;

    protected TimeDividlingViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.tvTimeLine = null;
    }
  }
}

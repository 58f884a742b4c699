/*
 * Butter Knife binder for TeamGameAdapter's game-row holder. bind finds nine required views by id
 * in the row and casts each to the type of its holder field, including two CommonTwoRowIconText
 * team blocks and a LinearLayout. It returns an unbinder that nulls all nine fields.
 * TeamGameViewHolder's constructor runs it through ButterKnife.bind.
 */
package com.ixbetia.eaglesoccer.feature.game.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowIconText;

public class TeamGameAdapter$TeamGameViewHolder$$ViewBinder<T extends TeamGameAdapter.TeamGameViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target until unbind is called.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing from
    // team_game_item, so the layout ids and the binder ids must stay in step.
    view = finder.findRequiredView(source, R.id.iv_delayed, "field 'ivDelayed'");
    target.ivDelayed = finder.castView(view, R.id.iv_delayed, "field 'ivDelayed'");
    view = finder.findRequiredView(source, R.id.iv_ongoing, "field 'ivOnGoing'");
    target.ivOnGoing = finder.castView(view, R.id.iv_ongoing, "field 'ivOnGoing'");
    view = finder.findRequiredView(source, R.id.tv_game_status, "field 'tvGameState'");
    // The id tv_game_status goes to the field tvGameState; the quoted description follows the
    // field name, not the id.
    target.tvGameState = finder.castView(view, R.id.tv_game_status, "field 'tvGameState'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.iv_start, "field 'ivStart'");
    target.ivStart = finder.castView(view, R.id.iv_start, "field 'ivStart'");
    view = finder.findRequiredView(source, R.id.tv_time_range, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time_range, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_team_right_container, "field 'lTeamRightContainer'");
    target.lTeamRightContainer = finder.castView(view, R.id.ll_team_right_container, "field 'lTeamRightContainer'");
    view = finder.findRequiredView(source, R.id.ll_team_left_container, "field 'lTeamLeftContainer'");
    target.lTeamLeftContainer = finder.castView(view, R.id.ll_team_left_container, "field 'lTeamLeftContainer'");
    view = finder.findRequiredView(source, R.id.layout_recently_team_game, "field 'layoutRecentlyTeamGame'");
    target.layoutRecentlyTeamGame = finder.castView(view, R.id.layout_recently_team_game, "field 'layoutRecentlyTeamGame'");
    return unbinder;
  }

  protected TeamGameViewHolderUnbinder<T> createUnbinder(T target) {
    return new TeamGameViewHolderUnbinder<>(target);
  }

  public static class TeamGameViewHolderUnbinder<T extends TeamGameAdapter.TeamGameViewHolder> implements Unbinder {
    private T target;

    protected TeamGameViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulling every bound field drops the holder's references to the row's views; a subclass may
     * override this method to release more.
     */
    protected void releaseViews(T target) {
      target.ivDelayed = null;
      target.ivOnGoing = null;
      target.tvGameState = null;
      target.tvLocation = null;
      target.ivStart = null;
      target.tvTime = null;
      target.lTeamRightContainer = null;
      target.lTeamLeftContainer = null;
      target.layoutRecentlyTeamGame = null;
    }
  }
}

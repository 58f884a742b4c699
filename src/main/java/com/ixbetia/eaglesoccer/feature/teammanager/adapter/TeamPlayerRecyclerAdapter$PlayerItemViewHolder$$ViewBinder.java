/*
 * Binds the six views of a team player row onto a PlayerItemViewHolder and returns an Unbinder
 * that clears them again. bind looks up each view by its resource id in source, casts it to the
 * field's type and stores it on the target. The Unbinder it creates keeps the target until unbind
 * is called, which may happen once.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;

public class TeamPlayerRecyclerAdapter$PlayerItemViewHolder$$ViewBinder<T extends TeamPlayerRecyclerAdapter.PlayerItemViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, so the row layout must hold all six
   * ids; the quoted field names only feed that error message.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from createUnbinder before any lookup, so a subclass can return its own
    // unbinder whose releaseViews clears the same fields set below.
    TeamPlayerRecyclerAdapter$PlayerItemViewHolder$$ViewBinder.PlayerItemViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each view is found first and then cast to the type of
    // the field it is stored in.
    View view;
    view = finder.findRequiredView(source, R.id.iv_circle, "field 'mIvCircle'");
    target.mIvCircle = finder.castView(view, R.id.iv_circle, "field 'mIvCircle'");
    view = finder.findRequiredView(source, R.id.ftv_player_name, "field 'mFtvPlayerName'");
    target.mFtvPlayerName = finder.castView(view, R.id.ftv_player_name, "field 'mFtvPlayerName'");
    view = finder.findRequiredView(source, R.id.ftv_player_number, "field 'mFtvPlayerNumber'");
    target.mFtvPlayerNumber = finder.castView(view, R.id.ftv_player_number, "field 'mFtvPlayerNumber'");
    view = finder.findRequiredView(source, R.id.ftv_player_position_sensor_position, "field 'mFtvPlayerPositionSensorPosition'");
    target.mFtvPlayerPositionSensorPosition = finder.castView(view, R.id.ftv_player_position_sensor_position, "field 'mFtvPlayerPositionSensorPosition'");
    view = finder.findRequiredView(source, R.id.cb_select, "field 'mCbSelect'");
    target.mCbSelect = finder.castView(view, R.id.cb_select, "field 'mCbSelect'");
    view = finder.findRequiredView(source, R.id.iv_enter, "field 'mIvEnter'");
    target.mIvEnter = finder.castView(view, R.id.iv_enter, "field 'mIvEnter'");
    return unbinder;
  }

  protected PlayerItemViewHolderUnbinder<T> createUnbinder(T target) {
    return new PlayerItemViewHolderUnbinder<T>(target);
  }

  public static class PlayerItemViewHolderUnbinder<T extends TeamPlayerRecyclerAdapter.PlayerItemViewHolder> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected PlayerItemViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of passing silently, so each Unbinder serves exactly one
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Dropping the reference releases the holder and arms the check above for any later call.
      target = null;
    }

    /**
     * Must null every field set in bind. A field added there has to be cleared here too.
     */
    protected void releaseViews(T target) {
      target.mIvCircle = null;
      target.mFtvPlayerName = null;
      target.mFtvPlayerNumber = null;
      target.mFtvPlayerPositionSensorPosition = null;
      target.mCbSelect = null;
      target.mIvEnter = null;
    }
  }
}

/*
 * Binds the seven views of a leaderboard row into a LeaderBoardItemViewHolder and returns an
 * unbinder that later nulls them. bind looks up each view by id in source through Butter Knife's
 * Finder, casts it and stores it straight into the holder's field. The unbinder is made first and
 * holds the target until unbind clears both the fields and its own reference.
 */
package com.ixbetia.eaglesoccer.feature.leaderboard.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;

public class LeaderBoardRecyclerAdapter$LeaderBoardItemViewHolder$$ViewBinder<T extends LeaderBoardRecyclerAdapter.LeaderBoardItemViewHolder> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source){
		// The unbinder is created before any lookup; if a required view is missing,
		// findRequiredView throws and no unbinder is returned.
		LeaderBoardItemViewHolderUnbinder<T> holderUnbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.ftv_index, "field 'mFtvIndex'");
		target.mFtvIndex = finder.castView(view, R.id.ftv_index, "field 'mFtvIndex'");
		view = finder.findRequiredView(source, R.id.iv_circle, "field 'mIvCircle'");
		target.mIvCircle = finder.castView(view, R.id.iv_circle, "field 'mIvCircle'");
		view = finder.findRequiredView(source, R.id.ftv_player_name, "field 'mFtvPlayerName'");
		target.mFtvPlayerName = finder.castView(view, R.id.ftv_player_name, "field 'mFtvPlayerName'");
		view = finder.findRequiredView(source, R.id.ftv_player_number, "field 'mFtvPlayerNumber'");
		target.mFtvPlayerNumber = finder.castView(view, R.id.ftv_player_number, "field 'mFtvPlayerNumber'");
		view = finder.findRequiredView(source, R.id.fl_number_container, "field 'mFlNumberContainer'");
		target.mFlNumberContainer = finder.castView(view, R.id.fl_number_container, "field 'mFlNumberContainer'");
		view = finder.findRequiredView(source, R.id.ftv_player_position_sensor_position, "field 'mFtvPlayerPositionSensorPosition'");
		target.mFtvPlayerPositionSensorPosition = finder.castView(view, R.id.ftv_player_position_sensor_position, "field 'mFtvPlayerPositionSensorPosition'");
		view = finder.findRequiredView(source, R.id.ftv_value, "field 'mFtvValue'");
		target.mFtvValue = finder.castView(view, R.id.ftv_value, "field 'mFtvValue'");

		return holderUnbinder;
	}

	/**
	 * Subclasses can override this to return an unbinder that releases more fields.
	 */
	protected LeaderBoardItemViewHolderUnbinder<T> createUnbinder (T target) {
		return new LeaderBoardItemViewHolderUnbinder<>(target);
	}

	/** Simple unbinder, clear target field. */
	public static class LeaderBoardItemViewHolderUnbinder<T extends LeaderBoardRecyclerAdapter.LeaderBoardItemViewHolder> implements Unbinder {
		/**
		 * Set to null by unbind, which also marks the bindings as already cleared.
		 */
		private T target;

		protected LeaderBoardItemViewHolderUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			// A second unbind call fails here instead of silently doing nothing.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			releaseViews(target);
			this.target = null;
		}

		/**
		 * Nulls exactly the seven fields that bind set, so the holder no longer references the row
		 * views.
		 */
		protected void releaseViews(T target) {
			target.mFtvIndex = null;
			target.mIvCircle = null;
			target.mFtvPlayerName = null;
			target.mFtvPlayerNumber = null;
			target.mFlNumberContainer = null;
			target.mFtvPlayerPositionSensorPosition = null;
			target.mFtvValue = null;
		}
	}
}

package com.ixbetia.eaglesoccer.feature.leaderboard.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;
import com.ixbetia.eaglesoccer.feature.base.RecyclerViewBaseFragment;
import com.ixbetia.eaglesoccer.feature.base.RecyclerViewBaseFragment$$ViewBinder;

/**
 * Adds the two header labels to the base fragment binding. bind calls super.bind first, so the
 * base fields are bound as well.
 */
public class LeaderBoardFragment$$ViewBinder<T extends LeaderBoardFragment> extends RecyclerViewBaseFragment$$ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source){
		// The cast relies on super.bind building its unbinder through createUnbinder, which
		// here returns LeaderBoardFragmentUnbinder.
		LeaderBoardFragmentUnbinder<T> holderUnbinder = (LeaderBoardFragmentUnbinder<T>) super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.tv_leaderboard_from, "field 'mTvFrom'");
		target.mTvFrom = finder.castView(view, R.id.tv_leaderboard_from, "field 'mTvFrom'");
		view = finder.findRequiredView(source, R.id.tv_leaderboard_unit, "field 'mTvUnit'");
		target.mTvUnit = finder.castView(view, R.id.tv_leaderboard_unit, "field 'mTvUnit'");

		return holderUnbinder;
	}

	@Override
	protected LeaderBoardFragmentUnbinder<T> createUnbinder (T target) {
		return new LeaderBoardFragmentUnbinder<>(target);
	}

	/** Simple unbinder, clear target field. */
	public static class LeaderBoardFragmentUnbinder<T extends LeaderBoardFragment> extends RecyclerViewBaseFragment$$ViewBinder.RecyclerViewBinding<T> {
		protected LeaderBoardFragmentUnbinder(T target) {
			super(target);
		}
		@Override
		protected void releaseViews(T target) {
			// The base views are released first, then the two labels bound here.
			super.releaseViews(target);
			target.mTvFrom = null;
			target.mTvUnit = null;
		}
	}
}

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
 * Adds the two header labels to the base fragment binding. Both base overloads cast to T so every
 * entry point reaches the method that binds these fields.
 */
public class LeaderBoardFragment$$ViewBinder<T extends LeaderBoardFragment> extends RecyclerViewBaseFragment$$ViewBinder {
	@Override
	public Unbinder bindViews(Finder finder, BaseFragment target, Object source) {
		return bindViews(finder, (T) target, source);
	}

	@Override
	public Unbinder bindViews(Finder finder, RecyclerViewBaseFragment target, Object source) {
		return bindViews(finder, (T) target, source);
	}

	@Override
	public BaseFragment$$ViewBinder.FragmentUnbinder createUnbinder(BaseFragment target) {
		return createUnbinder((T) target);
	}

	@Override
	public RecyclerViewBaseFragment$$ViewBinder.RecyclerViewBinding createUnbinder(RecyclerViewBaseFragment target) {
		return createUnbinder((T) target);
	}

	@Override
	public Unbinder bind(Finder finder, Object target, Object source) {
		return bindViews(finder, (T) target, source);
	}

	public Unbinder bindViews(Finder finder, T target, Object source){
		// The cast relies on super.bindViews building its unbinder through createUnbinder, which
		// here returns LeaderBoardFragmentUnbinder.
		LeaderBoardFragmentUnbinder<T> holderUnbinder = (LeaderBoardFragmentUnbinder<T>) super.bindViews(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.tv_leaderboard_from, "field 'mTvFrom'");
		target.mTvFrom = finder.castView(view, R.id.tv_leaderboard_from, "field 'mTvFrom'");
		view = finder.findRequiredView(source, R.id.tv_leaderboard_unit, "field 'mTvUnit'");
		target.mTvUnit = finder.castView(view, R.id.tv_leaderboard_unit, "field 'mTvUnit'");

		return holderUnbinder;
	}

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

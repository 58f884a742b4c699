/*
 * Binds the score-editing fragment's views to its fields once its layout exists, and undoes that
 * binding on release. bind first runs the parent binder and casts the unbinder it returns to
 * EditScoreBinderHolder, which createUnbinder below builds. It then looks up each required view by
 * id and casts it into the matching target field. For the six clickable views it also stores the
 * view in the holder and attaches a listener that forwards to target.onClick. releaseViews later
 * clears the same fields and listeners, so it expects bind to have filled the holder.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;

public class EditScoreFragment$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.game.view.EditScoreFragment>
		extends com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder<T> {
	@Override public butterknife.Unbinder bind(final Finder finder, final T target, Object source) {
		// The cast holds only if the parent's bind hands back the object made by createUnbinder,
		// which here is always an EditScoreBinderHolder.
		com.ixbetia.eaglesoccer.feature.game.view.EditScoreFragment$$ViewBinder.EditScoreBinderHolder holder = (com.ixbetia.eaglesoccer.feature.game.view.EditScoreFragment$$ViewBinder.EditScoreBinderHolder)super.bind(finder, target, source);

		View view;
		// findRequiredView fails with an error that quotes the description string when the id is
		// absent from the inflated layout, so every id used here must exist in
		// fragment_edit_score.
		view = finder.findRequiredView(source, R.id.tv_our_team_name, "field 'mTvOurTeamName'");
		target.mTvOurTeamName = finder.castView(view, R.id.tv_our_team_name, "field 'mTvOurTeamName'");
		view = finder.findRequiredView(source, R.id.tv_their_team_name, "field 'mTvTheirTeamName'");
		target.mTvTheirTeamName = finder.castView(view, R.id.tv_their_team_name, "field 'mTvTheirTeamName'");
		view = finder.findRequiredView(source, R.id.iv_our_score_minus, "field 'mIvOurScoreMinus' and method 'onClick'");
		target.mIvOurScoreMinus = finder.castView(view, R.id.iv_our_score_minus, "field 'mIvOurScoreMinus'");
		// The holder keeps its own reference to the clickable view so releaseViews can detach the
		// listener even after the target field has been nulled.
		holder.ourScoreMinusView = (View) view;
		// Every click handler in this binder routes to the single target.onClick(View), which
		// tells the buttons apart by view id; the debouncing base class drops a second click that
		// arrives before the first has been handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_our_score, "field 'mTvOurScore'");
		target.mTvOurScore = finder.castView(view, R.id.tv_our_score, "field 'mTvOurScore'");
		view = finder.findRequiredView(source, R.id.iv_our_score_plus, "field 'mIvOurScorePlus' and method 'onClick'");
		target.mIvOurScorePlus = finder.castView(view, R.id.iv_our_score_plus, "field 'mIvOurScorePlus'");
		holder.ourScorePlusView = (View) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_their_score_minus, "field 'mIvTheirScoreMinus' and method 'onClick'");
		target.mIvTheirScoreMinus = finder.castView(view, R.id.iv_their_score_minus, "field 'mIvTheirScoreMinus'");
		holder.theirScoreMinusView = (View) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_their_score, "field 'mTvTheirScore'");
		target.mTvTheirScore = finder.castView(view, R.id.tv_their_score, "field 'mTvTheirScore'");
		view = finder.findRequiredView(source, R.id.iv_their_score_plus, "field 'mIvTheirScorePlus' and method 'onClick'");
		target.mIvTheirScorePlus = finder.castView(view, R.id.iv_their_score_plus, "field 'mIvTheirScorePlus'");
		holder.theirScorePlusView = (View) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
		target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
		holder.closeView = (View) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onClick'");
		target.mTvDone = finder.castView(view, R.id.tv_done, "field 'mTvDone'");
		holder.doneView = (View) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The two team containers have no click handler, so they are only assigned to fields and
		// are not kept in the holder.
		view = finder.findRequiredView(source, R.id.ll_team_left_container, "field 'mLTeamLeftContainer'");
		target.mLTeamLeftContainer = finder.castView(view, R.id.ll_team_left_container, "field 'mLTeamLeftContainer'");
		view = finder.findRequiredView(source, R.id.ll_team_right_container, "field 'mLTeamRightContainer'");
		target.mLTeamRightContainer = finder.castView(view, R.id.ll_team_right_container, "field 'mLTeamRightContainer'");
		return holder;
	}

	@Override
	protected  EditScoreBinderHolder<T> createUnbinder(T target) {
		return new EditScoreBinderHolder<>(target);
	}

	/**
	 * Holds the clickable views between bind and release; a holder pairs with one bind call on one
	 * target.
	 */
	public static class EditScoreBinderHolder<T extends com.ixbetia.eaglesoccer.feature.game.view.EditScoreFragment>
			extends FragmentUnbinder<T> {
		View ourScoreMinusView;
		View ourScorePlusView;
		View theirScoreMinusView;
		View theirScorePlusView;
		View closeView;
		View doneView;

		protected EditScoreBinderHolder(T target) {
			super(target);
		}

		/**
		 * The parent's views are released first, then this fragment's fields are nulled and each
		 * listener is removed.
		 */
		@Override protected void releaseViews(T target) {
			super.releaseViews(target);

			target.mTvOurTeamName = null;

			target.mTvTheirTeamName = null;

			// The anonymous listener captures the target, so clearing it drops the view's
			// reference back to the fragment.
			ourScoreMinusView.setOnClickListener(null);
			target.mIvOurScoreMinus = null;

			target.mTvOurScore = null;
			ourScorePlusView.setOnClickListener(null);
			target.mIvOurScorePlus = null;

			theirScoreMinusView.setOnClickListener(null);
			target.mIvTheirScoreMinus = null;

			target.mTvTheirScore = null;
			theirScorePlusView.setOnClickListener(null);
			target.mIvTheirScorePlus = null;

			closeView.setOnClickListener(null);
			target.mIvClose = null;

			doneView.setOnClickListener(null);
			target.mTvDone = null;

			target.mLTeamLeftContainer = null;

			target.mLTeamRightContainer = null;
		}
	}
}

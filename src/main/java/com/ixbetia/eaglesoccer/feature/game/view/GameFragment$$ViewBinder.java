/*
 * Wires GameFragment's layout views into its fields, and sends taps on the create-game image to
 * the fragment's onClick. bind lets the BaseFragment binder run first, which yields the unbinder
 * through createUnbinder. It then looks up each required view by id, casts it into the matching
 * target field and keeps the clickable view in the unbinder. releaseViews later runs the parent
 * release, detaches that click listener and nulls every field bind set. bind must have run before
 * releaseViews, because releaseViews uses createGameView directly.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;

public class GameFragment$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.game.view.GameFragment> extends com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only when the parent's bind returns the object built by createUnbinder, which
    // this class overrides to produce a GameFragmentUnbinder.
    GameFragmentUnbinder unbinder = (GameFragmentUnbinder) super.bind(finder, target, source);

    View view;
    // ButterKnife's findRequiredView fails with an error naming this description if the id is not
    // in the inflated layout, so a renamed layout id breaks binding at runtime.
    view = finder.findRequiredView(source, R.id.iv_create_game, "field 'mIvCreateGame' and method 'onClick'");
    target.mIvCreateGame = finder.castView(view, R.id.iv_create_game, "field 'mIvCreateGame'");
    // Kept in the unbinder so releaseViews can still detach the listener after
    // target.mIvCreateGame has been nulled.
    unbinder.createGameView = view;
    // ButterKnife's debouncing listener ignores clicks that follow too closely on one just
    // handled, so rapid taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views only get fields and no listeners, so releaseViews just nulls them.
    target.mRLayoutEmptyGame = finder.castView(finder.findRequiredView(source, R.id.layout_empty_game, "field 'mRLayoutEmptyGame'"), R.id.layout_empty_game, "field 'mRLayoutEmptyGame'");
    target.mRecommendedView = finder.castView(finder.findRequiredView(source, R.id.view_recommend_game, "field 'mRecommendedView'"), R.id.view_recommend_game, "field 'mRecommendedView'");
    target.mRecordingGameView = finder.castView(finder.findRequiredView(source, R.id.view_recording_game, "field 'mRecordingGameView'"), R.id.view_recording_game, "field 'mRecordingGameView'");
    target.mUpcomingGamesView = finder.castView(finder.findRequiredView(source, R.id.view_upcoming_game, "field 'mUpcomingGamesView'"), R.id.view_upcoming_game, "field 'mUpcomingGamesView'");
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
    target.mLayoutReviewState = finder.castView(finder.findRequiredView(source, R.id.layout_review_state, "field 'mLayoutReviewState'"), R.id.layout_review_state, "field 'mLayoutReviewState'");
    target.mLayoutShareTimeline = finder.castView(finder.findRequiredView(source, R.id.layout_share_timeline, "field 'mLayoutShareTimeline'"), R.id.layout_share_timeline, "field 'mLayoutShareTimeline'");
    target.mLayoutCapture = finder.castView(finder.findRequiredView(source, R.id.layout_capture, "field 'mLayoutCapture'"), R.id.layout_capture, "field 'mLayoutCapture'");
    target.mLayoutHighlightReel = finder.castView(finder.findRequiredView(source, R.id.layout_highlight_reel, "field 'mLayoutHighlightReel'"), R.id.layout_highlight_reel, "field 'mLayoutHighlightReel'");
    return unbinder;
  }

  /**
   * The parent binder calls this hook to build its unbinder, and overriding it is what makes the
   * cast in bind valid.
   */
  @Override protected GameFragmentUnbinder<T> createUnbinder(T target) {
    return new GameFragmentUnbinder<T>(target);
  }

  /**
   * Records the one view that has a listener, and knows the full set of fields this binder assigns
   * so it can clear them.
   */
  public static class GameFragmentUnbinder<T extends com.ixbetia.eaglesoccer.feature.game.view.GameFragment> extends com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    View createGameView;

    protected GameFragmentUnbinder(T target) {
      super(target);
    }

    /**
     * The parent release runs first, then this class's own listener and fields are cleared, in the
     * reverse order of bind.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      createGameView.setOnClickListener(null);
      target.mIvCreateGame = null;
      target.mRLayoutEmptyGame = null;
      target.mRecommendedView = null;
      target.mRecordingGameView = null;
      target.mUpcomingGamesView = null;
      target.mScrollView = null;
      target.mLayoutReviewState = null;
      target.mLayoutShareTimeline = null;
      target.mLayoutCapture = null;
      target.mLayoutHighlightReel = null;
    }
  }
}

/*
 * Connects HomeFragment's three cards (quick_game, team_game, practice) to its fields and routes
 * taps on all of them to onViewClicks, which tells them apart by view id. The
 * RecyclerViewBaseFragment binder binds first and supplies the unbinder through createUnbinder.
 * Each clickable view is also kept in that unbinder, so that releaseViews can clear its listener
 * after the parent release has run.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.base.RecyclerViewBaseFragment$$ViewBinder;

public class HomeFragment$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.game.view.HomeFragment> extends com.ixbetia.eaglesoccer.feature.base.RecyclerViewBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast depends on createUnbinder below returning a HomeFragmentUnbinder, since that is
    // what the parent binder hands back.
    HomeFragmentUnbinder unbinder = (HomeFragmentUnbinder) super.bind(finder, target, source);

    // One local is reused for all three lookups, so each view is saved into the unbinder before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.quick_game, "field 'mQuickGame' and method 'onViewClicks'");
    target.mQuickGame = finder.castView(view, R.id.quick_game, "field 'mQuickGame'");
    unbinder.quickGameView = view;
    // Each card gets its own debouncing listener, and all three forward to the same onViewClicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.team_game, "field 'mTeamGame' and method 'onViewClicks'");
    target.mTeamGame = finder.castView(view, R.id.team_game, "field 'mTeamGame'");
    unbinder.teamGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.practice, "field 'mPractice' and method 'onViewClicks'");
    target.mPractice = finder.castView(view, R.id.practice, "field 'mPractice'");
    unbinder.practiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicks(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook the parent binder calls to create its unbinder; overriding it keeps the cast in bind
   * valid.
   */
  @Override protected HomeFragmentUnbinder<T> createUnbinder(T target) {
    return new HomeFragmentUnbinder<T>(target);
  }

  /**
   * Holds the three clickable views so their listeners can be removed even after the target fields
   * are nulled.
   */
  public static class HomeFragmentUnbinder<T extends com.ixbetia.eaglesoccer.feature.game.view.HomeFragment> extends RecyclerViewBaseFragment$$ViewBinder.RecyclerViewBinding<T> {
    View quickGameView;

    View teamGameView;

    View practiceView;

    protected HomeFragmentUnbinder(T target) {
      super(target);
    }

    /**
     * Parent views are released first, then each listener is detached before its field is cleared.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      quickGameView.setOnClickListener(null);
      target.mQuickGame = null;
      teamGameView.setOnClickListener(null);
      target.mTeamGame = null;
      practiceView.setOnClickListener(null);
      target.mPractice = null;
    }
  }
}

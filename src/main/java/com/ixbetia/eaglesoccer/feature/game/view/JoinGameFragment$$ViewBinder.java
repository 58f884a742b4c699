/*
 * Binds the join-game fragment's four views by resource id on top of whatever the base fragment
 * binder binds, and nulls them again when the returned unbinder releases its views. The unbinder
 * is the one built by createUnbinder and handed back from super.bind, so these fields are released
 * together with the base ones.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import com.ixbetia.eaglesoccer.R;

public class JoinGameFragment$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.game.view.JoinGameFragment> extends com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The cast assumes super.bind returned the object made by createUnbinder; any other unbinder
    // type would throw ClassCastException here.
    com.ixbetia.eaglesoccer.feature.game.view.JoinGameFragment$$ViewBinder.JoinGameFragmentUnbinder<T> unbinder = (com.ixbetia.eaglesoccer.feature.game.view.JoinGameFragment$$ViewBinder.JoinGameFragmentUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted field name goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.tv_check_result, "field 'mTvCheckResult'");
    target.mTvCheckResult = finder.castView(view, R.id.tv_check_result, "field 'mTvCheckResult'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot'");
    // The root is kept as a plain View, so no cast is needed.
    target.mLayoutRoot = view;
    view = finder.findRequiredView(source, R.id.view_my_team, "field 'mLayoutMyTeam'");
    target.mLayoutMyTeam = finder.castView(view, R.id.view_my_team, "field 'mLayoutMyTeam'");
    view = finder.findRequiredView(source, R.id.pin_entry, "field 'mPinEntryEditText'");
    target.mPinEntryEditText = finder.castView(view, R.id.pin_entry, "field 'mPinEntryEditText'");
    return unbinder;
  }

  @Override protected JoinGameFragmentUnbinder<T> createUnbinder(T target) {
    return new JoinGameFragmentUnbinder<>(target);
  }

  public static class JoinGameFragmentUnbinder<T extends com.ixbetia.eaglesoccer.feature.game.view.JoinGameFragment> extends com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    protected JoinGameFragmentUnbinder(T target) {
      super(target);
    }

    @Override protected void releaseViews(T target) {
      // Base-class fields are released first, then this fragment's four views.
      super.releaseViews(target);
      target.mTvCheckResult = null;
      target.mLayoutRoot = null;
      target.mLayoutMyTeam = null;
      target.mPinEntryEditText = null;
    }
  }
}

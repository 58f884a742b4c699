/*
 * Binds the team list fragment's views on top of the base recycler bindings. The board text, board
 * icon and empty-state layout go into the fragment's fields, and the top bar's right icon calls
 * addTeam through a debouncing click listener. The returned ListFragmentBindings keeps that icon
 * so that releaseViews can clear its listener along with the three fields.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.base.RecyclerViewBaseFragment$$ViewBinder;

public class TeamManagerListFragment$$ViewBinder<T extends TeamManagerListFragment> extends RecyclerViewBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // This cast only succeeds if super.bind returns the object built by createUnbinder below; any
    // other Unbinder type throws ClassCastException here.
    ListFragmentBindings unbinder = (ListFragmentBindings) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_board_content, "field 'mTvBoardContent'");
    target.mTvBoardContent = finder.castView(view, R.id.tv_board_content, "field 'mTvBoardContent'");
    view = finder.findRequiredView(source, R.id.iv_board_icon, "field 'mIvBoardIcon'");
    target.mIvBoardIcon = finder.castView(view, R.id.iv_board_icon, "field 'mIvBoardIcon'");
    // No castView step is needed because the field is a plain View.
    target.mLayoutEmpty = finder.findRequiredView(source, R.id.layout_empty_team_list, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.iv_top_bar_right, "method 'addTeam'");
    // The icon is not a fragment field, so it is kept here only so that releaseViews can detach
    // its click listener.
    unbinder.addTeamButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTeam();
      }
    });
    return unbinder;
  }

  protected static class ListFragmentBindings<T extends TeamManagerListFragment> extends RecyclerViewBinding<T> {
    View addTeamButton;

    protected ListFragmentBindings(T target) {
      super(target);
    }

    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      target.mTvBoardContent = null;
      target.mIvBoardIcon = null;
      target.mLayoutEmpty = null;

      addTeamButton.setOnClickListener(null);
    }
  }

  @Override
  protected ListFragmentBindings<T> createUnbinder(T target) {
    return new ListFragmentBindings<T>(target);
  }
}

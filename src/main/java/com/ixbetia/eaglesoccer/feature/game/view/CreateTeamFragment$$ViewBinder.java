/*
 * Binds CreateTeamFragment's views and click handlers with ButterKnife, then returns a holder that
 * can undo the binding. bind first runs the base binder and casts its result to this class's
 * ViewHolder. It then looks up each required view by id and casts it into the fragment's field.
 * Clicks on the avatar, the delete text, the close icon and the top-right text are routed through
 * debouncing listeners to the fragment's single onClick. releaseViews later clears those listeners
 * and nulls the fields.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;
import com.ixbetia.z3a.common.view.FontEditText;
import com.ixbetia.z3a.common.view.FontTextView;

public class CreateTeamFragment$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.game.view.CreateTeamFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolder<CreateTeamFragment> holder = (ViewHolder<CreateTeamFragment>) super.bind(finder, target, source);
    // findRequiredView fails with this description when the id is not in the inflated layout, so
    // every id used here must exist in the fragment's layout. The same view serves as a field and
    // as a click source.
    View view = (View) finder.findRequiredView(source, R.id.iv_create_team_avatar, "field 'mIvCreateTeamAvatar' and method 'onClick'");
    target.mIvCreateTeamAvatar = (ImageView) finder.castView(view, R.id.iv_create_team_avatar, "field 'mIvCreateTeamAvatar'");
    // The holder keeps its own reference to the view so that releaseViews can still detach the
    // listener after the fragment's field is nulled.
    holder.avatarView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name field gets no click listener here. The fragment attaches its own editor-action
    // listener to it in onViewCreated.
    target.mEtCreateTeamName = (FontEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_create_team_name, "field 'mEtCreateTeamName'"), R.id.et_create_team_name, "field 'mEtCreateTeamName'");
    view = (View) finder.findRequiredView(source, R.id.tv_create_team_delete, "field 'mTvCreateTeamDelete' and method 'onClick'");
    target.mTvCreateTeamDelete = (FontTextView) finder.castView(view, R.id.tv_create_team_delete, "field 'mTvCreateTeamDelete'");
    holder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'onClick'");
    target.mIvTopBarLeft = (ImageView) finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
    holder.leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTopTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopTitle'"), R.id.tv_top_bar_title, "field 'mTvTopTitle'");
    // The top-right text has no field on the fragment, so the holder's rightView is the only
    // reference that releaseViews can use to clear its listener.
    holder.rightView = (View) finder.findRequiredView(source, R.id.iv_top_bar_right_tv, "method 'onClick'");
    holder.rightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return holder;
  }

  @Override
  protected ViewHolder<T> createUnbinder(T target) {
    return new ViewHolder(target);
  }

  public static class ViewHolder<T extends com.ixbetia.eaglesoccer.feature.game.view.CreateTeamFragment>  extends FragmentUnbinder<T> {
    View avatarView;

    View deleteView;

    View leftView;

    View rightView;

    protected ViewHolder(T target) {
      super(target);
    }

    @Override
    protected void releaseViews(T target) {
      super.releaseViews(target);
      avatarView.setOnClickListener(null);
      target.mIvCreateTeamAvatar = null;
      target.mEtCreateTeamName = null;
      deleteView.setOnClickListener(null);
      target.mTvCreateTeamDelete = null;
      leftView.setOnClickListener(null);
      target.mIvTopBarLeft = null;
      target.mTvTopTitle = null;
      rightView.setOnClickListener(null);
    }
  }
}

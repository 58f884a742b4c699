/*
 * Binds UserProfileFragment's header, team, position and root layout views to its fields by
 * resource id and sends clicks on four views to the fragment's onClick. Two of those four, the
 * edit icon and the right top-bar icon, get no field and are reachable later only through the
 * holder. bind builds on the holder returned by the parent binder. releaseViews runs the parent's
 * release, then detaches every listener set here and nulls each field.
 */
package com.ixbetia.eaglesoccer.feature.userprofile.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class UserProfileFragment$$ViewBinder<T extends UserProfileFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    UnbindHolder holder = (UnbindHolder) super.bind(finder, target, source);
    // Views without click handling go straight into fields; nothing is stored in the holder since
    // there is no listener to detach.
    target.mIvHeaderBg = finder.castView(finder.findRequiredView(source, R.id.iv_header_bg, "field 'mIvHeaderBg'"), R.id.iv_header_bg, "field 'mIvHeaderBg'");
    target.mIvUserAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'"), R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    target.mFtvUsername = finder.castView(finder.findRequiredView(source, R.id.ftv_user_name, "field 'mFtvUsername'"), R.id.ftv_user_name, "field 'mFtvUsername'");
    View view;
    // findRequiredView throws if the id is absent, so each id bound here must exist in the bound
    // view hierarchy.
    view = finder.findRequiredView(source, R.id.ll_team_manager, "field 'mLLTeamManager' and method 'onClick'");
    target.mLLTeamManager = finder.castView(view, R.id.ll_team_manager, "field 'mLLTeamManager'");
    holder.llTeamManagerView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.mCTRITTeamInfo = finder.castView(finder.findRequiredView(source, R.id.ctrit_team_info, "field 'mCTRITTeamInfo'"), R.id.ctrit_team_info, "field 'mCTRITTeamInfo'");
    view = finder.findRequiredView(source, R.id.ll_sensor_manager, "field 'mLLSensorManager' and method 'onClick'");
    target.mLLSensorManager = finder.castView(view, R.id.ll_sensor_manager, "field 'mLLSensorManager'");
    holder.llSensorManagerView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.mCTRITPosition = finder.castView(finder.findRequiredView(source, R.id.ctrit_user_position, "field 'mCTRITPosition'"), R.id.ctrit_user_position, "field 'mCTRITPosition'");
    target.mLayoutRoot = finder.castView(finder.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot'"), R.id.layout_root, "field 'mLayoutRoot'");
    // No field receives this view, so the holder reference is the only way releaseViews can reach
    // it to clear its listener.
    view = finder.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    holder.ivEditView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    // UserProfileFragment's onClick has no case for this id, so clicks here fall to its default
    // branch.
    view = finder.findRequiredView(source, R.id.iv_top_bar_right, "method 'onClick'");
    holder.ivTopBarRightView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    return holder;
  }

  @Override
  protected UnbindHolder<T> createUnbinder(T target) {
    return new UnbindHolder<>(target);
  }

  public static class UnbindHolder<T extends UserProfileFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    View llTeamManagerView;

    View llSensorManagerView;

    View ivEditView;

    View ivTopBarRightView;

    protected UnbindHolder(T target) {
      super(target);
    }

    @Override protected void releaseViews(T target) {
      // The parent's release runs first; afterwards the four stored views lose their listeners and
      // the eight fields are nulled.
      super.releaseViews(target);
      target.mIvHeaderBg = null;
      target.mIvUserAvatar = null;
      target.mFtvUsername = null;
      llTeamManagerView.setOnClickListener(null);
      target.mLLTeamManager = null;
      target.mCTRITTeamInfo = null;
      llSensorManagerView.setOnClickListener(null);
      target.mLLSensorManager = null;
      target.mCTRITPosition = null;
      target.mLayoutRoot = null;
      ivEditView.setOnClickListener(null);
      ivTopBarRightView.setOnClickListener(null);
    }
  }
}

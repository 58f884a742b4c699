/*
 * Binds the team profile wrapper's seven extra views (blurred avatar, mask, team info, member
 * list, concedes, golden boot and kick speed) onto its fields, and clears them again on unbind.
 * bind first lets the parent binder fill the inherited fields and hand back its unbinder, then
 * looks each view up here. The cast of that unbinder to ViewReleaser relies on the parent
 * returning the object made by createUnbinder, which this class overrides. On unbind, ViewReleaser
 * lets the parent null its own fields first, then nulls these seven.
 */
package com.ixbetia.eaglesoccer.feature.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowIconText;

public class TeamProfileStatisticsDataViewWrapper$$ViewBinder<T extends TeamProfileStatisticsDataViewWrapper> extends StatisticsDataViewWrapper$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Parent fields are bound before this class's views, so the target is fully populated only
    // after this call returns.
    TeamProfileStatisticsDataViewWrapper$$ViewBinder.ViewReleaser viewReleaser = (TeamProfileStatisticsDataViewWrapper$$ViewBinder.ViewReleaser)(super.bind(finder, target, source));

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted field text goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.iv_blur_avatar, "field 'mIvBlurAvatar'");
    target.mIvBlurAvatar = finder.castView(view, R.id.iv_blur_avatar, "field 'mIvBlurAvatar'");
    view = finder.findRequiredView(source, R.id.fl_mask, "field 'mFlMask'");
    target.mFlMask = finder.castView(view, R.id.fl_mask, "field 'mFlMask'");
    view = finder.findRequiredView(source, R.id.ctrit_user_info, "field 'mCTRITUserInfo'");
    target.mCTRITUserInfo = finder.castView(view, R.id.ctrit_user_info, "field 'mCTRITUserInfo'");
    view = finder.findRequiredView(source, R.id.ll_team_members, "field 'mLLTeamMemebersContainer'");
    target.mLLTeamMemebersContainer = finder.castView(view, R.id.ll_team_members, "field 'mLLTeamMemebersContainer'");
    view = finder.findRequiredView(source, R.id.ll_concedes, "field 'mLLConcedes'");
    target.mLLConcedes = finder.castView(view, R.id.ll_concedes, "field 'mLLConcedes'");
    view = finder.findRequiredView(source, R.id.rl_golden_boot, "field 'mRlGoldenBoot'");
    target.mRlGoldenBoot = finder.castView(view, R.id.rl_golden_boot, "field 'mRlGoldenBoot'");
    view = finder.findRequiredView(source, R.id.rl_kick_speed, "field 'mRlKickSpeed'");
    target.mRlKickSpeed = finder.castView(view, R.id.rl_kick_speed, "field 'mRlKickSpeed'");
    // The same unbinder object serves both the parent's fields and these, so one unbind call
    // releases all of them.
    return viewReleaser;
  }

  @Override protected StatisticsDataViewWrapper$$ViewBinder.UnbinderImpl createUnbinder(
      T target) {
    return new TeamProfileStatisticsDataViewWrapper$$ViewBinder.ViewReleaser<T>(target);
  }

  /**
   * Unbinder kept per target; the type bound keeps it from being built for a plain parent wrapper.
   */
  public static class ViewReleaser<T extends TeamProfileStatisticsDataViewWrapper> extends StatisticsDataViewWrapper$$ViewBinder.UnbinderImpl<T> {
    protected ViewReleaser(T target) {
      super(target);
    }

    @Override protected void releaseViews(T target) {
      // The parent's fields are released before this class's own, the reverse of the order used in
      // bind.
      super.releaseViews(target);
      target.mIvBlurAvatar = null;
      target.mFlMask = null;
      target.mCTRITUserInfo = null;
      target.mLLTeamMemebersContainer = null;
      target.mLLConcedes = null;
      target.mRlGoldenBoot = null;
      target.mRlKickSpeed = null;
    }
  }
}

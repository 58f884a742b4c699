/*
 * Shows one team's profile inside TeamManagerActivity, driven by the TeamManagerCardItem passed
 * under "teamItem". Comparing the user id with the team's creator id picks the layout: the creator
 * sees the edit and QR controls, and everyone else sees a quit button. On resume the activity's
 * team presenter is asked to load and refresh the profile. showProfile hands the resulting
 * statistics to TeamProfileStatisticsDataViewWrapper. Clicks open the QR page, the player list,
 * the edit screen or a quit confirmation.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamProfileEntity;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.base.TeamProfileStatisticsDataViewWrapper;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.helper.ReportType;
import com.ixbetia.eaglesoccer.feature.teammanager.data.viewmodel.TeamManagerCardItem;
import com.ixbetia.z3a.common.view.FontButton;

import unnamed.UserSession;
import unnamed.BasePresenter;
import unnamed.TeamPlayerReport;
import unnamed.DialogHelper;

/**
 * 团队概况管理页面
 */
public class TeamProfileFragment extends BaseFragment {

    ImageView mIvQrDisplay; // 二维码图标（点击进入二维码显示页面）
    FontButton mFBQuitTeam; // 退出当前团队按钮

    /**
     * Read in onViewCreated and dereferenced by every later action, so the arguments must hold a
     * non-null TeamManagerCardItem.
     */
    private TeamManagerCardItem teamItem; // 列表中的一个团队的item
    TeamProfileStatisticsDataViewWrapper statisticsWrapper;
    TeamManagerActivity activity;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (TeamManagerActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (TeamManagerActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new wrapper is created and bound for each inflated view, so showProfile writes into
        // the current view.
        statisticsWrapper = new TeamProfileStatisticsDataViewWrapper(getActivity());
        statisticsWrapper.bindViews(view);
        setTopRightIcon(R.drawable.common_topnav_share);
        hideTopRight();
        teamItem = (TeamManagerCardItem) getArguments().getSerializable("teamItem");
        // initTopBar must run after teamItem is read and after binding has filled mIvQrDisplay and
        // mFBQuitTeam.
        initTopBar();
    }

    private void initTopBar() {
        // 获取用户id
        String userId = UserSession.getInstance().getUserId();
        // 根据是否是Team的创建者，分别显示不同的布局
        if (teamItem.creatorId == null || !userId.equals(teamItem.creatorId)) {
            hideEditButton();
            mIvQrDisplay.setVisibility(View.GONE);
            mFBQuitTeam.setVisibility(View.VISIBLE);
        } else {
            showEditButton();
            mIvQrDisplay.setVisibility(View.VISIBLE);
            mFBQuitTeam.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        activity.setCurrentFragment(this);
        super.onResume();
        // Both presenter calls use the same team id, in this order.
        activity.getTeamPresenter().loadTeamProfile(teamItem.teamId);
        activity.getTeamPresenter().refreshTeamProfile(teamItem.teamId);
    }

    @Override
    public String getTitle() {
        return getString(R.string.s_team_profile);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    public void share() {}

    public void edit() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("teamId", teamItem.teamId);
        intent.putExtras(bundle);
        intent.setClass(getActivity(), CreateTeamActivity.class);
        // Request code 100 is the one checked in onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result 101 for request 100 leaves this page. Any other pair, such as a cancelled
        // edit, keeps the profile open, and super is not called.
        if (requestCode == 100 && resultCode == 101) {
            goBack();
        }
    }

    public void go2qrpic() {
        String teamId = teamItem.teamId;
        Bundle args = new Bundle();
        args.putString("teamId", teamId);
        replaceFragment(QRCodeDisplayFragment.newInstance2(QRCodeDisplayFragment.class, args));
    }

    public void go2playerList() {
        Bundle args = new Bundle();
        args.putString("teamId", teamItem.teamId);
        // Uses the same creator test as initTopBar; equals returns false when creatorId is null.
        args.putBoolean("is_team_creator", UserSession.getInstance().getUserId().equals(teamItem.creatorId));
        args.putBoolean("is_read_only", false);
        BaseFragment playerListFragment = PlayerListFragment.newInstance2(PlayerListFragment.class, args);
        // As in the list's onCardClick, the new fragment is registered as current before the
        // replacement.
        activity.setCurrentFragment(playerListFragment);
        replaceFragment(playerListFragment);
    }

    // 退出团队
    public void quitTeam() {
        // Both labels are uppercased. Only the positive button asks the presenter to quit the
        // team; the negative button does nothing.
        DialogHelper.showConfirmDialog(getActivity(), getString(R.string.s_quit_team),
                getString(R.string.s_quit_team_content), getString(R.string.s_quit).toUpperCase(), getString(R.string.str_cancel).toUpperCase(),
                new DialogHelper.DialogCallback() {
                    @Override public void onPositive() {
                        activity.getTeamPresenter().quitTeam(teamItem.teamId);
                    }

                    @Override public void onNegative() {
                    }
                });
    }

    // 更新界面，团队的数据
    public void showProfile(TeamProfileEntity entity) {
        TeamProfileEntity.Result result = entity.getResult();
        // getResult must not be null. Team stats, team and player stats are packed into a
        // TEAM_PROFILE report for the wrapper.
        TeamPlayerReport data = new TeamPlayerReport(ReportType.TEAM_PROFILE, result.getTeamStats(), result.getTeam(), result.getPlayersStats());
        statisticsWrapper.setProfileData(data);
    }
}

/*
 * Shows a player's profile header above two tabs holding a statistics fragment and a video
 * collection fragment. The header shows avatar and name, plus either team and position rows or
 * links to team and sensor management. onViewCreated works out whose profile it is and whether it
 * is in team mode from the arguments, sets up the top bar and tabs, and creates the presenter;
 * onResume and onReady ask that presenter to load stats, videos and the profile. The presenter's
 * callbacks redraw the header or push data only into whichever tab fragment is current. Team mode
 * decides the layout, title, top-left icon, and whether going back pops the screen or opens
 * settings.
 */
package com.ixbetia.eaglesoccer.feature.userprofile.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamInfo;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.main.MainActivity;
import com.ixbetia.eaglesoccer.feature.sensor.view.SensorMgtActivity;
import com.ixbetia.eaglesoccer.feature.setting.SettingActivity;
import com.ixbetia.eaglesoccer.feature.teammanager.view.TeamManagerActivity;
import com.ixbetia.z3a.common.view.FontTextView;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowIconText;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsTracker2;
import unnamed.BasePresenter;
import unnamed.CollectionVideosFragment;
import unnamed.DensityHelper;
import unnamed.FontManager2;
import unnamed.ImageLoader;
import unnamed.PlayerPositionHelper;
import unnamed.PlayerStatsContract;
import unnamed.PlayerStatsContract.PlayerStatsPresenter;
import unnamed.PlayerProfilePresenter;
import unnamed.TabbedFragment;
import unnamed.UserSession;

public class UserProfileFragment extends TabbedFragment<PlayerStatsPresenter> implements PlayerStatsContract.PlayerStatsView {

    /**
     * Whose profile is shown: the playerId argument, or the signed-in user when that argument is
     * empty.
     */
    private String userId;
    private String teamId;
    /**
     * Set in onViewCreated; drives the header layout, title, top-left icon, goBack and the
     * reaction to load errors.
     */
    private boolean isTeamMode = false;
    /**
     * Set in onAttach, which runs before onViewCreated reads it for the top padding.
     */
    private boolean isInMainActivity = false;

    ImageView mIvHeaderBg;
    ImageView mIvUserAvatar;
    FontTextView mFtvUsername;
    LinearLayout mLLTeamManager;
    CommonTwoRowIconText mCTRITTeamInfo;
    LinearLayout mLLSensorManager;
    CommonTwoRowIconText mCTRITPosition;
    LinearLayout mLayoutRoot;

    /**
     * Only assigned through setPresenter; the lifecycle methods below dereference it without a
     * null check.
     */
    private PlayerStatsContract.PlayerStatsPresenter presenter;

    @Override
    public BasePresenter getPresenter() {
        return getUserProfilePresenter();
    }

    public PlayerStatsContract.PlayerStatsPresenter getUserProfilePresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            isInMainActivity = true;
        } else {
            isInMainActivity = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_profile, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are required: getArguments() is dereferenced directly, so a fragment built
        // without them fails here.
        String playerId = getArguments().getString("playerId");
        teamId = getArguments().getString("teamId");
        // An empty or missing playerId shows the signed-in user's own profile.
        userId = TextUtils.isEmpty(playerId) ? UserSession.getInstance().getUserId() : playerId;
        // teamId null or "-1" gives personal mode; any other value, such as "42", gives team mode.
        isTeamMode = teamId != null && !teamId.equals("-1");

        if (isInMainActivity) {
            // Only inside MainActivity does the root get top padding, computed by
            // DensityHelper.dpToPx from 23.0; elsewhere the padding is reset to zero.
            mLayoutRoot.setPadding(0, DensityHelper.dpToPx(getActivity(), 23.0F), 0, 0);
        } else {
            mLayoutRoot.setPadding(0, 0, 0, 0);
        }

        // Must follow the isTeamMode assignment, since the title and top-left icon depend on it.
        initTopBar();

        new PlayerProfilePresenter(this);

        // A view event is tracked only when someone else's profile is open; the session user id
        // must be non-null for this equals call.
        if (!UserSession.getInstance().getUserId().equals(userId)) {
            AnalyticsTracker2.trackEvent3(AnalyticsTracker2.eventViewOtherPlayerProfile);
        }
    }

    @Override
    public void onResume() {
        // Registers itself as the current fragment with a TeamManagerActivity host before the
        // parent's onResume runs.
        if (getActivity() instanceof TeamManagerActivity) {
            ((TeamManagerActivity) getActivity()).setCurrentFragment(this);
        }

        super.onResume();

        // Every resume requests stats, videos and a profile refresh for the resolved user and
        // team.
        presenter.loadStats(userId, teamId);
        presenter.saveGameVideos(userId, teamId);
        presenter.refreshProfile(userId, teamId);
    }

    @Override
    public Bundle createArguments() {
        // Stores the team and the resolved user id, under the keys teamId and user_id.
        Bundle bundle = new Bundle();
        bundle.putString("teamId", teamId);
        bundle.putString("user_id", userId);
        return bundle;
    }

    /**
     * 显示球员基本信息（头像、姓名、队伍信息、位置和号码）
     */
    private void bindPlayerInfo() {
        // With no player yet, avatar and name stay as they were, but the mode-dependent layout
        // below is still applied.
        final Player user = presenter.getPlayer();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getAvatar())) {
                ImageLoader.loadImage(activity, mIvUserAvatar, user.getAvatar());
            } else {
                ImageLoader.loadResource(activity, mIvUserAvatar, R.drawable.common_defaulf_avatar);
            }
            mFtvUsername.setText(user.getName());
        }

        if (isTeamMode) {
            // Team mode swaps the personal management links for the team and position rows.
            mLLSensorManager.setVisibility(View.GONE);
            mLLTeamManager.setVisibility(View.GONE);

            mCTRITTeamInfo.setVisibility(View.VISIBLE);
            mCTRITPosition.setVisibility(View.VISIBLE);

            TeamInfo team = presenter.getTeamInfo();
            // Without team info the team row is shown but not filled, and the edit button is left
            // as it was.
            if (team != null) {
                mCTRITTeamInfo.getTextViewTitle().setTypeface(FontManager2.getInstance()
                        .getTypeface(activity, 7));
                mCTRITTeamInfo.getTextViewContent().setTypeface(FontManager2.getInstance()
                        .getTypeface(activity, 5));
                mCTRITTeamInfo.setContentTextTranslated(team.getName(), TextUtils.isEmpty(team.getAvatar()));

                ImageLoader.loadImageWithFallback(activity, mCTRITTeamInfo.getIconView(),
                        team.getAvatar(), team.getPresetAvatar(), false, true, false);
                // The header background uses the same team avatar, with the preset avatar as
                // fallback, as the team icon does.
                ImageLoader.loadImageWithFallback(activity, mIvHeaderBg,
                        team.getAvatar(), team.getPresetAvatar(), false, false, true);

                // only the team creator can edit
                if ((team.getCreatorId() != null && team.getCreatorId().equals(UserSession.getInstance().getUserId()))) {
                    showEditButton();
                } else {
                    hideEditButton();
                }
            }

            if (user != null) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mCTRITPosition.getTextViewTitle().getLayoutParams();
                // The margin is 4 times the value from getDensity, truncated to int: a density of
                // 2.0 gives 8, a density of 1.5 gives 6.
                lp.topMargin = (int) (4 * DensityHelper.getInstance().getDensity(activity));
                mCTRITPosition.getTextViewTitle().setTypeface(FontManager2.getInstance()
                        .getTypeface(activity, 11));
                mCTRITPosition.getTextViewContent().setTypeface(FontManager2.getInstance()
                        .getTypeface(activity, 5));
                // The position name fills the content line and the shirt number, as text, fills
                // the title line, both looked up for this teamId.
                String position = PlayerPositionHelper.getPositionName(user, teamId);
                mCTRITPosition.setContentTextTranslated(position, false);
                mCTRITPosition.setTitleTextTranslated(String.valueOf(user.getNumberFromTeamUser(teamId)), false);
                ImageLoader.loadResourceImage(activity, mCTRITPosition.getIconView(), R.drawable.jersey_normal, false);
            }
        } else {
            // In personal mode the header background comes from the user's own avatar with no
            // fallback, and is left unchanged when that avatar is empty.
            if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
                ImageLoader.loadImageWithFallback(activity, mIvHeaderBg,
                        user.getAvatar(), null, false, false, true);
            }

            mLLSensorManager.setVisibility(View.VISIBLE);
            mLLTeamManager.setVisibility(View.VISIBLE);

            mCTRITPosition.setVisibility(View.GONE);
            mCTRITTeamInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void initTopBar() {
        super.initTopBar();

        updateTitle();
        // The icon matches goBack: a back arrow in team mode, and the settings icon in personal
        // mode, where goBack opens SettingActivity.
        setTopLeftIcon(isTeamMode ? R.drawable.common_topnav_back : R.drawable.common_topnav_setting);

        refreshTabs();
        updateTab(2);
        selectTab2(0);
    }

    @Override
    public boolean shouldShowTopBarLeft() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(isTeamMode ? R.string.s_player_profile : R.string.str_profile);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
                // Reads the raw arguments instead of userId, so an empty playerId takes the second
                // branch and passes no player id.
                String editTeamId = getArguments().getString("teamId");
                String editPlayerId = getArguments().getString("playerId");
                if (!TextUtils.isEmpty(editPlayerId)) {
                    // if it is edit from team player profile
                    ActivityNavigator.openAddPlayer(activity, editTeamId, false, editPlayerId);
                } else {
                    ActivityNavigator.openAddPlayer(activity, editTeamId, true, null);
                }
                break;
            case R.id.ll_team_manager:
                ActivityNavigator.openTeamManagerWithAction(activity, 0, null);
                break;
            case R.id.ll_sensor_manager:
                ActivityNavigator.startActivity2(activity, SensorMgtActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public Class[] getFragmentClasses() {
        // Kept in the same order as getTabIconIds and getTabTitles: statistics first, collection
        // second.
        return new Class[] {
                UserProfileStatisticsFragment.class,
                CollectionVideosFragment.class
        };
    }

    @Override
    public List<Integer> getTabIconIds() {

        List<Integer> ids = new ArrayList<>();
        ids.add(R.drawable.gamereport_statistics_tab);
        ids.add(R.drawable.gamereport_collection_tab);

        return ids;
    }

    @Override
    public List<String> getTabTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.s_statistics));
        titles.add(getString(R.string.s_collection));
        return titles;
    }
    //----------View Callback----------//

    @Override
    public void showPlayerInfo() {
        bindPlayerInfo();
    }

    @Override
    public void showStatsInfo() {
        // Stats are pushed only into a current statistics tab; while another tab is current they
        // are not delivered here.
        BaseFragment current = getCurrentFragment();
        if (current instanceof UserProfileStatisticsFragment) {
            UserProfileStatisticsFragment profileStatsFragment = (UserProfileStatisticsFragment) current;
            profileStatsFragment.showPlayerStats(presenter.getStats(),
                    presenter.getPlayer());
        }
    }

    @Override
    public void onVideosLoaded() {
        BaseFragment current = getCurrentFragment();
        // Videos are pushed only while the collection tab is current and resumed; one whose
        // transaction hasn't run yet has no list, and loads them itself when it resumes.
        if (current instanceof CollectionVideosFragment && current.isResumed()) {
            CollectionVideosFragment collectionVideosFragment;
            collectionVideosFragment = (CollectionVideosFragment) current;
            collectionVideosFragment.setVideos(presenter.getVideos(userId, teamId));
        }
    }

    @Override
    public void showLoadError() {
        // Only team mode leaves on a load error; in personal mode goBack would open settings
        // instead, so nothing happens.
        if (isTeamMode) {
            goBack();
        }
    }

    @Override
    public void goBack() {
        // teamId=-1 为个人模式，个人模式下打开设置页；team mode 正常返回
        if (isTeamMode) {
            super.goBack();
        } else {
            // Request code 1 is the one onActivityResult checks for.
            Intent intent = new Intent();
            intent.setClass(getActivity(), SettingActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 2) {
            // result code 2 from SettingActivity closes the host activity
            getActivity().finish();
        }
    }

    @Override
    public void onReady() {
        // Once ready, refreshes the profile and videos again, but not the stats.
        super.onReady();

        presenter.refreshProfile(userId, teamId);
        presenter.saveGameVideos(userId, teamId);
    }

    @Override
    public void setPresenter(PlayerStatsContract.PlayerStatsPresenter presenter) {
        this.presenter = presenter;
    }
}

/*
 * Fills a team profile screen: team name and avatars, a row of member slots, conceded goals, and
 * the team's best golden-boot and kick-speed players. bindViews must run first, after the view
 * binder has set the container fields, to find the child views inside each container and attach
 * clicks that open the ranking detail screen. setProfileData is the entry point: it sets the
 * inherited players, then bindTeam stores teamId2, then the statistics binders run, and finally
 * the report list is stored as reportJson. The click handlers read players, reportJson and teamId2
 * at click time, so they use whatever the latest setProfileData left.
 */
package com.ixbetia.eaglesoccer.feature.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity;
import com.ixbetia.eaglesoccer.utils.UnitUtil;
import com.ixbetia.z3a.common.view.FontTextView;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowIconText;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowView;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowViewWithUnit;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.InvitationMenu;
import unnamed.NumberFormatUtils;
import unnamed.PlayerPositionHelper;
import unnamed.RankingDetailLauncher;
import unnamed.TeamPlayerReport;
import unnamed.UserSession;

public class TeamProfileStatisticsDataViewWrapper extends StatisticsDataViewWrapper {
    /**
     * Containers set by the generated view binder; bindViews searches only inside each one,
     * because the child ids such as ftv_title and iv_circle repeat from container to container.
     */
    ImageView mIvBlurAvatar;
    FrameLayout mFlMask;
    CommonTwoRowIconText mCTRITUserInfo;
    LinearLayout mLLTeamMemebersContainer;
    LinearLayout mLLConcedes;
    RelativeLayout mRlGoldenBoot;
    RelativeLayout mRlKickSpeed;

    /**
     * Child views found in bindViews; a section's children stay null when its container was not
     * bound.
     */
    FontTextView membersTitle;
    LinearLayout memberContainer;

    FontTextView concedesTitle;
    CommonTwoRowView concedesTotal;
    CommonTwoRowView concedesAverage;

    FontTextView goldenBootTitle;
    LinearLayout goldenBootInfo;
    ImageView goldenBootAvatar;
    FontTextView goldenBootPlayerName;
    FontTextView goldenBootPlayerNumber;
    FontTextView goldenBootPlayerPosition;
    CommonTwoRowView goldenBootValue;

    FontTextView kickSpeedTitle2;
    LinearLayout kickSpeedInfo;
    ImageView kickSpeedAvatar;
    FontTextView kickSpeedPlayerName;
    FontTextView kickSpeedPlayerNumber;
    FontTextView kickSpeedPlayerPosition;
    CommonTwoRowViewWithUnit kickSpeedValue2;

    /**
     * Id of the team on screen, set by bindTeam; shirt numbers, positions, invitations and ranking
     * launches all read it, so it is null until bindTeam has run.
     */
    private String teamId2;

    public TeamProfileStatisticsDataViewWrapper(Context context) {
        super(context, MODE_PLAYER);
    }

    @Override
    public void bindViews(View rootView) {
        // The parent binds its own views first, before the team sections below.
        super.bindViews(rootView);

        if (mLLTeamMemebersContainer != null) {
            membersTitle = (FontTextView) mLLTeamMemebersContainer.findViewById(R.id.ftv_title);
            memberContainer = (LinearLayout) mLLTeamMemebersContainer.findViewById(R.id.ll_member_container);
        }

        if (mLLConcedes != null) {
            concedesTitle = (FontTextView) mLLConcedes.findViewById(R.id.ftv_title);
            concedesTitle.setText(getString2(R.string.s_concedes));
            concedesTotal = (CommonTwoRowView) mLLConcedes.findViewById(R.id.ctrv_total);
            concedesAverage = (CommonTwoRowView) mLLConcedes.findViewById(R.id.ctrv_average);
        }

        if (mRlGoldenBoot != null) {
            goldenBootTitle = (FontTextView) mRlGoldenBoot.findViewById(R.id.ftv_title);
            goldenBootTitle.setText(getString2(R.string.s_golden_boot));

            goldenBootInfo = (LinearLayout) mRlGoldenBoot.findViewById(R.id.ll_right_info);
            // The handler reads reportJson, players and teamId2 when tapped, not when attached, so
            // it shows the data of the last profile bound; this section passes 5 to the launcher
            // where kick speed passes 6.
            goldenBootInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RankingDetailLauncher.launch(context, 5, reportJson, players, teamId2);
                }
            });

            goldenBootAvatar = (ImageView) mRlGoldenBoot.findViewById(R.id.iv_circle);

            goldenBootPlayerName = (FontTextView) mRlGoldenBoot.findViewById(R.id.ftv_player_name);
            goldenBootPlayerNumber = (FontTextView) mRlGoldenBoot.findViewById(R.id.ftv_player_number);
            goldenBootPlayerPosition = (FontTextView) mRlGoldenBoot.findViewById(R.id.ftv_player_position);

            goldenBootValue = (CommonTwoRowView) mRlGoldenBoot.findViewById(R.id.ctrv_right_value);
        }

        if (mRlKickSpeed != null) {
            kickSpeedTitle2 = (FontTextView) mRlKickSpeed.findViewById(R.id.ftv_title);
            kickSpeedTitle2.setText(getString2(R.string.s_kick_speed));

            kickSpeedInfo = (LinearLayout) mRlKickSpeed.findViewById(R.id.ll_right_info);
            kickSpeedInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RankingDetailLauncher.launch(context, 6, reportJson, players, teamId2);
                }
            });

            kickSpeedAvatar = (ImageView) mRlKickSpeed.findViewById(R.id.iv_circle);

            kickSpeedPlayerName = (FontTextView) mRlKickSpeed.findViewById(R.id.ftv_player_name);
            kickSpeedPlayerNumber = (FontTextView) mRlKickSpeed.findViewById(R.id.ftv_player_number);
            kickSpeedPlayerPosition = (FontTextView) mRlKickSpeed.findViewById(R.id.ftv_player_position);

            kickSpeedValue2 = (CommonTwoRowViewWithUnit) mRlKickSpeed.findViewById(R.id.ctrvwu_right_value);
            // The speed unit label is set once here, so a unit change takes effect only when the
            // views are bound again.
            kickSpeedValue2.setUnitText(UnitUtil.getSpeedUnitLabel());
        }


    }


    /**
     * A null report or team returns at once and leaves every view as it was.
     */
    public void setProfileData(TeamPlayerReport report) {
        if (report == null || report.team == null) {
            return;
        }

        // 设置当前查看的player信息
        setPlayers(report.team.getMembers());

        // bindTeam must come before bindStatistics, because the golden boot and kick speed
        // sections look up shirt numbers and positions by teamId2.
        bindTeam(report.team);
        bindStatistics(report);
        buildHeartRateChartData(report.reports);
    }

    public void bindTeam(final Team team) {
        if (team == null) {
            return;
        }

        // Stored first, since the invitation click, the ranking launches and the later bind
        // methods all read it.
        this.teamId2 = team.getId();

        String name = team.getName();
        boolean isLocalTeamName = TextUtils.isEmpty(team.getAvatar());
        mCTRITUserInfo.setContentTextTranslated(name, isLocalTeamName);

        // The same avatar, with the preset avatar as fallback, goes to both the small icon and the
        // blurred background; only the three boolean flags differ between the two calls.
        ImageLoader.loadImageWithFallback(context, mCTRITUserInfo.getIconView(), team.getAvatar(), team.getPresetAvatar(), false, true, false);
        ImageLoader.loadImageWithFallback(context, mIvBlurAvatar, team.getAvatar(), team.getPresetAvatar(), false, false, true);
        List<Player> members = team.getMembers();

        // 判断是否应该出现添加队员入口
        boolean isCreator = UserSession.getInstance().getUserId().equals(team.getCreatorId());
        if (isCreator) {
            // For the creator, slot 0 becomes an add entry that opens the invitation menu for
            // teamId2; for anyone else slot 0 gets the default avatar and is then filled by the
            // first member in the loop below.
            final CommonTwoRowIconText ctriFirstItem = (CommonTwoRowIconText) memberContainer.getChildAt(0);
            ctriFirstItem.setVisibility(View.VISIBLE);
            ctriFirstItem.setIcon(R.drawable.profile_add_player);
            ctriFirstItem.setContentTextTranslated(getString2(R.string.s_add), false);
            ctriFirstItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new InvitationMenu(context, teamId2).show();
                }
            });
        } else {
            final CommonTwoRowIconText ctriFirstItem = (CommonTwoRowIconText) memberContainer.getChildAt(0);
            ctriFirstItem.setVisibility(View.VISIBLE);
            ctriFirstItem.setIcon(R.drawable.common_defaulf_avatar);
        }

        // Member i goes to slot i+1 for the creator and to slot i otherwise; e.g. with 5 child
        // slots and 6 members, the creator's view fills slots 1 to 4 with members 0 to 3 and shows
        // no slot for members 4 and 5. Slots past the member count are not changed here.
        for (int i = 0; i < members.size(); i++) {
            CommonTwoRowIconText ctriPlayer;
            if (isCreator) {
                //为什么加1，因为当是创建者时，第一个位置是添加入口
                ctriPlayer = (i + 1 < memberContainer.getChildCount()) ? (CommonTwoRowIconText) memberContainer.getChildAt(i + 1) : null;
            } else {
                ctriPlayer = (i < memberContainer.getChildCount()) ? (CommonTwoRowIconText) memberContainer.getChildAt(i) : null;
            }

            // 这里可能会有成员数和xml定义不一样的情况，所以要做个判断
            if (ctriPlayer != null) {
                ctriPlayer.setVisibility(View.VISIBLE);
                final Player player = members.get(i);
                ctriPlayer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                // 头像
                if (!TextUtils.isEmpty(player.getAvatar())) {
                    // Without an avatar URL the slot gets the default drawable, so an image from
                    // an earlier bind does not linger.
                    ctriPlayer.setIconUrl(context, player.getAvatar());
                } else {
                    ctriPlayer.setIcon(R.drawable.common_defaulf_avatar);
                }

                // 姓名
                String playerName = player.getName();
                ctriPlayer.setContentTextTranslated(playerName, false);
            }
        }

        // 队员数量
        membersTitle.setText(String.format(getString2(R.string.s_team_members), members.size()));
    }

    /**
     * 比赛统计数据
     */
    public void bindStatistics(TeamPlayerReport report) {
        if (report == null) {
            return;
        }
        // The parent's team statistics come first, then the three team-only sections, each of
        // which returns early on its own missing data.
        super.bindTeamStats(report);
        bindConcedes(report);
        bindGoldenBoot(report);
        bindKickSpeed(report);

    }

    private void bindConcedes(TeamPlayerReport report) {
        // With no player statistics both concedes values keep whatever they showed before.
        if (report == null || report.playerStat == null) {
            return;
        }
        PlayerStatEntity stat = report.playerStat;

        if (mLLConcedes != null) {
            concedesTotal.setValue(String.valueOf(stat.getConcedes()));
            // The game count is the divisor for the average; 0 games give 0.
            long topSpeedCount = getGamesCount(report);
            // E.g. 7 concedes over 4 games gives 1.75 before formatOneDecimal; with 0 games the
            // value 0 is formatted instead.
            String averageConcedes = NumberFormatUtils.formatOneDecimal(topSpeedCount == 0 ? 0 : stat.getConcedes() * 1.0f / topSpeedCount);
            concedesAverage.setValue(averageConcedes);
        }
    }


    /**
     * Shows the team's top goal scorer; with no container bound or no player, the section keeps
     * its layout contents.
     */
    public void bindGoldenBoot(TeamPlayerReport report) {
        if (mRlGoldenBoot == null) {
            return;
        }

        Player p = report.teamBestSingles.goldenBoot.player;
        if (p == null) {
            return;
        }

        String playerName = p.getName();
        goldenBootPlayerName.setText(playerName);

        // Shirt number and position are both looked up for teamId2, because a player can belong to
        // more than one team.
        String playerNum = String.valueOf(p.getNumberFromTeamUser(teamId2));
        goldenBootPlayerNumber.setText(playerNum);

        String playerPos = PlayerPositionHelper.getPositionName(p, teamId2);
        goldenBootPlayerPosition.setText(playerPos);


        // avatar
        String avatar = p.getAvatar();
        // An empty avatar loads nothing, so the circle keeps whatever image it already had.
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader.loadImage(context, goldenBootAvatar, avatar);
        }

        goldenBootValue.setTitle(context.getResources().getString(R.string.str_common_goals));
        // The value string from the report is shown as given, under the common goals title.
        goldenBootValue.setValue(report.teamBestSingles.goldenBoot.value);
    }

    /**
     * Same steps as bindGoldenBoot, for the team's fastest kick; the value is shown next to the
     * speed unit set in bindViews.
     */
    public void bindKickSpeed(TeamPlayerReport report) {
        if (mRlKickSpeed == null) {
            return;
        }

        Player p = report.teamBestSingles.kickSpeed.player;
        if (p == null) {
            return;
        }

        String playerName = p.getName();
        kickSpeedPlayerName.setText(playerName);

        String playerNum = String.valueOf(p.getNumberFromTeamUser(teamId2));
        kickSpeedPlayerNumber.setText(playerNum);

        String playerPos = PlayerPositionHelper.getPositionName(p, teamId2);
        kickSpeedPlayerPosition.setText(playerPos);

        // avatar
        String avatar = p.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader.loadImage(context, kickSpeedAvatar, avatar);
        }

        // The speed arrives as a ready string and is shown without any unit conversion here.
        String mbr = report.teamBestSingles.kickSpeed.value;
        kickSpeedValue2.setTitleText(context.getResources().getString(R.string.s_kick_speed));
        kickSpeedValue2.setValueText(mbr);
    }


    public void buildHeartRateChartData(List<PlayerReport> list) {
        // The report list is kept as JSON only so it can be passed to the ranking detail screen. A
        // cached profile has none, and leaves the list of the server's profile as it was.
        if (list != null) reportJson = new Gson().toJson(list);
    }

}

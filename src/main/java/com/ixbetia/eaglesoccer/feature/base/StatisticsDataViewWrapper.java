/*
 * Fills a statistics screen for a player, a match, a team or a live session from report objects.
 * The caller constructs the wrapper and calls bindViews with the inflated root; ButterKnife
 * assigns the card containers, and bindViews then looks up each card's inner views. Next the
 * caller calls one entry point: bindReportData, bindCommonData, bindPlayerStats, bindTeamStats or
 * bindLiveReport. Each entry point calls per-card binders, most of which skip any card whose
 * container the layout lacks. Click handlers read teamId, players, reportJson and the listener
 * when tapped, so those setters may run after bindViews; unbindViews releases the containers
 * ButterKnife assigned.
 */
package com.ixbetia.eaglesoccer.feature.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.MapView;
import com.google.gson.Gson;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.Sensor;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.database.entity.local.UserSensor;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.helper.ReportType;
import com.ixbetia.eaglesoccer.feature.gamereport.view.HeatMapView;
import com.ixbetia.eaglesoccer.ui.widget.LinearChartView;
import com.ixbetia.eaglesoccer.utils.UnitUtil;
import com.ixbetia.z3a.common.view.CircleCountsView;
import com.ixbetia.z3a.common.view.FontButton;
import com.ixbetia.z3a.common.view.FontTextView;
import com.ixbetia.z3a.common.view.widget.ColumnFloatView;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowView;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowViewWithUnit;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsTracker2;
import unnamed.BestSingleSummary;
import unnamed.FontManager2;
import unnamed.HeatmapData;
import unnamed.ImageLoader2;
import unnamed.NumberFormatUtils;
import unnamed.PlayerPositionHelper;
import unnamed.PlayerReportBase;
import unnamed.PlayerStatReport;
import unnamed.RealmManager;
import unnamed.TeamPlayerReport;
import unnamed.UserSession;

/**
 * One field per card container and per inner view. A field stays null when its card is not in the
 * bound layout, and the binders' null checks on those fields let one class serve several layouts.
 */
public class StatisticsDataViewWrapper {

    private static final String TAG = StatisticsDataViewWrapper.class.getSimpleName();
    /**
     * viewMoreData compares viewType with these values; only the player and team modes log an
     * event there.
     */
    public static int  MODE_PLAYER   = 1;
    public static int  MODE_MATCH    = 2;
    public static int  MODE_TEAM     = 3;
    protected    int   viewType;
    /**
     * Sets the active-time row title in bindViews, so it must be set before bindViews to take
     * effect there. bindGoalConversion also reads it to hide the goal card for the report whose
     * owner is "-1".
     */
    public    boolean practiceMode = false;
    /**
     * Scopes player lookups: the sensor pair, shirt number and position all come from the player's
     * entry in this team. The leaderboard also receives it.
     */
    public String teamId;
    /**
     * Null until bindViews runs; unbindViews checks for that.
     */
    public Unbinder unbinder;

    HeatMapView  mHeatMapView;
    com.google.android.gms.maps.MapView      mGoogleMapView;
    MapView      mAmapView;

    FrameLayout    fl_distance_container;
    FontTextView distanceTitle;
    FontTextView distanceSubtitle;
    FontTextView distanceRightTitle;
    ColumnFloatView distanceChartView;

    LinearLayout ll_distance_3_section;
    View walkSection;
    View runSection;
    View sprintSection;

    CommonTwoRowView walkRow;
    CommonTwoRowView runRow;
    CommonTwoRowView sprintRow;

    FrameLayout    fl_kicks_container;
    FontTextView  kicksContainerTitle;
    FontTextView  kicksContainerSubtitle;
    FontTextView  kicksContainerRightTitle;
    ColumnFloatView kicksChartView;

    FrameLayout    fl_sprints_container;
    FontTextView  sprintsContainerTitle;
    FontTextView  sprintsContainerSubtitle;
    FontTextView  sprintsContainerRightTitle;
    ColumnFloatView sprintsChartView;

    FrameLayout    fl_possession;
    FontTextView  possessionValue;

    LinearLayout ll_goal_conversion_rate;
    CommonTwoRowView  goalRow;
    CommonTwoRowView  shotsRow;
    CircleCountsView  goalCircleView;

    View rl_top_speed;
    FontTextView topSpeedTitle;
    FontTextView topSpeedPlayerName;
    FontTextView topSpeedPlayerNumber;
    FontTextView topSpeedPlayerPosition;
    ImageView    topSpeedAvatar;
    CommonTwoRowViewWithUnit topSpeedValueRow;

    View   rl_player_maker;
    FontTextView playmakerTitle;
    FontTextView playmakerName;
    FontTextView playmakerPosition;
    FontTextView playmakerNumber;
    ImageView    playmakerAvatar;
    CommonTwoRowView playmakerValueRow;

    View  rl_box_2_box_player;
    FontTextView boxToBoxTitle;
    FontTextView boxToBoxName;
    FontTextView boxToBoxPosition;
    FontTextView boxToBoxNumber;
    ImageView boxToBoxAvatar;
    CommonTwoRowViewWithUnit boxToBoxValueRow;

    View rl_hustle;
    FontTextView hustleTitle;
    FontTextView hustleName;
    FontTextView hustlePosition;
    FontTextView hustleNumber;
    ImageView hustleAvatar;
    CommonTwoRowView hustleValueRow;

    View   mLlMaxSpeed;

    View   rlMaxSpeed;
    FontTextView maxSpeedTitle;
    FontTextView maxSpeedValue;
    FontTextView maxSpeedUnit;

    View    rlKickSpeed;
    FontTextView kickSpeedTitle;
    FontTextView kickSpeedValue;
    FontTextView kickSpeedUnit;

    View   mLayoutKicksInfo;
    private CommonTwoRowView leftFootKicksRow;
    private CommonTwoRowView rightFootKicksRow;

    LinearLayout mLLSensorPairRow;
    FontTextView sensorTitle;
    ImageView    sensorLeftImage;
    FontTextView sensorLeftCode;
    ImageView    sensorRightImage;
    FontTextView sensorRightCode;

    LinearLayout mLLWinRate;
    CircleCountsView winRateCircleView;
    CommonTwoRowView wonRow;
    CommonTwoRowView drawRow;
    CommonTwoRowView lostRow;

    LinearLayout mLLGoals;
    CommonTwoRowView goalsTotalRow;
    CommonTwoRowView goalsAverageRow;

    LinearLayout mLLPersonalBest;
    CommonTwoRowViewWithUnit longestDistanceRow;
    CommonTwoRowViewWithUnit bestMaxSpeedRow;
    CommonTwoRowView mostKicksRow;
    CommonTwoRowView mostSprintsRow;
    CommonTwoRowViewWithUnit maxKickSpeedRow;

    LinearLayout mLLKicks;
    FontTextView  kicksTitle;
    CommonTwoRowView kicksTotalRow;
    CommonTwoRowView kicksAverageRow;

    LinearLayout mLLDistance;
    CommonTwoRowViewWithUnit distanceTotalRow;
    CommonTwoRowViewWithUnit distanceAverageRow;
    FontTextView distanceBreakdownText;
    View distanceSection1;
    View distanceSection2;
    View distanceSection3;
    CommonTwoRowView distanceSection1Row;
    CommonTwoRowView distanceSection2Row;
    CommonTwoRowView distanceSection3Row;

    LinearLayout mLLSprints;
    FontTextView sprintsTitle;
    CommonTwoRowView sprintsTotalRow;
    CommonTwoRowView sprintsAverageRow;

    LinearLayout    mLLFoul;
    FontTextView foulTitle;
    CommonTwoRowView yellowCardRow;
    CommonTwoRowView redCardRow;

    LinearLayout        mLLActiveTime;
    CommonTwoRowViewWithUnit activeTimeRow;

    LinearLayout        mLlWatchActiveTimeAndCalories;
    CommonTwoRowViewWithUnit    mCaloriesView;
    CommonTwoRowViewWithUnit    mActiveTimeView;

    FrameLayout   mFlHeartRateContainer;
    LinearChartView  heartRateChartView;
    FontTextView  heartRateTargetText;
    FontTextView  heartRatePeakText;
    FontTextView  heartRateAverageText;
    FontTextView  heartRateTipText;

    LinearLayout    mLLviewMoreData;
    LinearLayout    mLLMoreDataContainer;

    LinearLayout    mLlComment;
    FontTextView    mTvComment;

    FontButton      mEditReport;

    /**
     * Read only when a heat map is bound. setHeatMapCallback must therefore come before
     * bindReportData or bindLiveReport for the callback to be attached.
     */
    private HeatMapView.EditCallback heatMapCallback;
    private OnEditReportListener listener;
    /**
     * Set by bindReportData; the edit-report button reads its comment when tapped.
     */
    private PlayerReportBase reportData;

    protected String reportTitle;
    /**
     * Starts as an empty string, so a leaderboard tap before setReportData passes an empty string
     * rather than null.
     */
    protected String reportJson = "";
    /**
     * Null until setPlayers runs; leaderboard taps pass whatever list is set at the moment of the
     * tap.
     */
    protected List<Player> players;
    public Context context;

    public void setListener(OnEditReportListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves practiceMode false and teamId null, so team-scoped lookups then receive a null team
     * id.
     */
    public StatisticsDataViewWrapper(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    public StatisticsDataViewWrapper(Context context, int viewType, boolean practiceMode, String teamId) {
        this.context = context;
        this.viewType = viewType;
        this.practiceMode = practiceMode;
        this.teamId =teamId;
    }

    public void bindViews(View view) {
        // Must run first: the containers it assigns are where every findViewById below searches.
        // The null checks that follow decide which cards exist in this layout.
        unbinder = ButterKnife.bind(this, view);
        if (fl_distance_container != null) {
            // Several cards reuse the same inner ids, such as ftv_left_title and column_view. Each
            // lookup is therefore made on its own container to get that card's copy of the view.
            distanceTitle = (FontTextView) fl_distance_container.findViewById(R.id.ftv_left_title);
            distanceTitle.setText(getString2(R.string.s_distance));
            distanceSubtitle = (FontTextView) fl_distance_container.findViewById(R.id.ftv_second_title);
            // Only the distance card shows its second title; bindDistanceContainer and
            // bindLiveReport later fill it with the unit label.
            distanceSubtitle.setVisibility(View.VISIBLE);
            distanceRightTitle = (FontTextView) fl_distance_container.findViewById(R.id.ftv_right_title);
            distanceChartView = (ColumnFloatView) fl_distance_container.findViewById(R.id.column_view);
        }
        if (ll_distance_3_section != null) {
            walkSection = ll_distance_3_section.findViewById(R.id.section1);
            runSection = ll_distance_3_section.findViewById(R.id.section2);
            sprintSection = ll_distance_3_section.findViewById(R.id.section3);

            // Labels under the three weighted sections whose widths bindDistanceSections sets.
            walkRow = (CommonTwoRowView) ll_distance_3_section.findViewById(R.id.ctrv_section1);
            runRow = (CommonTwoRowView) ll_distance_3_section.findViewById(R.id.ctrv_section2);
            sprintRow = (CommonTwoRowView) ll_distance_3_section.findViewById(R.id.ctrv_section3);
            walkRow.setTitle(getString2(R.string.s_walk));
            runRow.setTitle(getString2(R.string.s_run));
            sprintRow.setTitle(getString2(R.string.s_sprint));
        }
        if (fl_kicks_container != null) {
            kicksContainerTitle = (FontTextView) fl_kicks_container.findViewById(R.id.ftv_left_title);
            kicksContainerTitle.setText(getString2(R.string.s_kicks));
            kicksContainerSubtitle = (FontTextView) fl_kicks_container.findViewById(R.id.ftv_second_title);
            kicksContainerRightTitle = (FontTextView) fl_kicks_container.findViewById(R.id.ftv_right_title);
            kicksChartView = (ColumnFloatView) fl_kicks_container.findViewById(R.id.column_view);
        }
        if (fl_sprints_container != null) {
            sprintsContainerTitle = (FontTextView) fl_sprints_container.findViewById(R.id.ftv_left_title);
            sprintsContainerTitle.setText(getString2(R.string.s_sprints));
            sprintsContainerSubtitle = (FontTextView) fl_sprints_container.findViewById(R.id.ftv_second_title);
            sprintsContainerRightTitle = (FontTextView) fl_sprints_container.findViewById(R.id.ftv_right_title);
            sprintsChartView = (ColumnFloatView) fl_sprints_container.findViewById(R.id.column_view);
        }
        if (fl_possession != null) {
            possessionValue = (FontTextView) fl_possession.findViewById(R.id.ftv_value);
        }
        if (ll_goal_conversion_rate != null) {
            goalRow = (CommonTwoRowView) ll_goal_conversion_rate.findViewById(R.id.ctrv_goal);
            goalRow.setTitle(getString2(R.string.str_common_goals));
            shotsRow = (CommonTwoRowView) ll_goal_conversion_rate.findViewById(R.id.ctrv_shots);
            shotsRow.setTitle(getString2(R.string.s_attempts));
            goalCircleView = (CircleCountsView) ll_goal_conversion_rate.findViewById(R.id.circle_count_view);
        }

        // The highlight cards are wired here, so their leaderboard clicks work as soon as the
        // views are found.
        bindHighlightCards();

        if (rlMaxSpeed != null) {
            maxSpeedTitle = (FontTextView) rlMaxSpeed.findViewById(R.id.ftv_title);
            maxSpeedTitle.setText(getString2(R.string.s_max_speed));
            maxSpeedValue = (FontTextView) rlMaxSpeed.findViewById(R.id.ftv_value);
            maxSpeedUnit = (FontTextView) rlMaxSpeed.findViewById(R.id.ftv_unit);
            // The unit label is fixed from UnitUtil at bind time; bindMaxSpeed writes the value
            // later.
            maxSpeedUnit.setText(UnitUtil.getSpeedUnitLabel());
        }

        if (rlKickSpeed != null) {
            kickSpeedTitle = (FontTextView) rlKickSpeed.findViewById(R.id.ftv_title);
            kickSpeedTitle.setText(getString2(R.string.s_kick_speed));
            kickSpeedValue = (FontTextView) rlKickSpeed.findViewById(R.id.ftv_value);
            kickSpeedUnit = (FontTextView) rlKickSpeed.findViewById(R.id.ftv_unit);
            kickSpeedUnit.setText(UnitUtil.getSpeedUnitLabel());
        }

        if (mLayoutKicksInfo != null) {
            TextView textView = (TextView) mLayoutKicksInfo.findViewById(R.id.ftv_title);
            textView.setText(R.string.s_preferred_foot);
            // The kicks-info card reuses the total and average row ids for the left-foot and
            // right-foot counts.
            leftFootKicksRow = (CommonTwoRowView) mLayoutKicksInfo.findViewById(R.id.ctrv_total);
            leftFootKicksRow.setTitle(getString2(R.string.s_left_foot_kicks));

            rightFootKicksRow = (CommonTwoRowView) mLayoutKicksInfo.findViewById(R.id.ctrv_average);
            rightFootKicksRow.setTitle(getString2(R.string.s_right_foot_kicks));
        }

        if (mLLSensorPairRow != null) {
            sensorTitle = (FontTextView) mLLSensorPairRow.findViewById(R.id.ftv_title);

            sensorLeftImage = (ImageView) mLLSensorPairRow.findViewById(R.id.iv_sensor_left);
            sensorLeftCode = (FontTextView) mLLSensorPairRow.findViewById(R.id.ftv_left_sensor_fncode);

            sensorRightImage = (ImageView) mLLSensorPairRow.findViewById(R.id.iv_sensor_right);
            sensorRightCode = (FontTextView) mLLSensorPairRow.findViewById(R.id.ftv_right_sensor_fncode);
        }

        if (mLLWinRate != null) {
            winRateCircleView = (CircleCountsView) mLLWinRate.findViewById(R.id.ccv_win_rate);
            wonRow = (CommonTwoRowView) mLLWinRate.findViewById(R.id.ctrv_won);
            drawRow = (CommonTwoRowView) mLLWinRate.findViewById(R.id.ctrv_draw);
            lostRow = (CommonTwoRowView) mLLWinRate.findViewById(R.id.ctrv_lost);
        }

        if (mLLGoals != null) {
            goalsTotalRow = (CommonTwoRowView) mLLGoals.findViewById(R.id.ctrv_total);
            goalsTotalRow.setTitle(getString2(R.string.str_report_total));

            goalsAverageRow = (CommonTwoRowView) mLLGoals.findViewById(R.id.ctrv_average);
            goalsAverageRow.setTitle(getString2(R.string.s_average));
        }

        if (mLLPersonalBest != null) {
            longestDistanceRow = (CommonTwoRowViewWithUnit) mLLPersonalBest.findViewById(R.id.ctrvwu_longest_distance);
            longestDistanceRow.setUnitText(UnitUtil.getDistanceUnitLabel());

            bestMaxSpeedRow = (CommonTwoRowViewWithUnit) mLLPersonalBest.findViewById(R.id.ctrvwu_max_speed);
            bestMaxSpeedRow.setUnitText(UnitUtil.getSpeedUnitLabel());

            mostKicksRow = (CommonTwoRowView) mLLPersonalBest.findViewById(R.id.ctrv_most_kicks);
            mostSprintsRow = (CommonTwoRowView) mLLPersonalBest.findViewById(R.id.ctrv_most_sprints);

            maxKickSpeedRow = (CommonTwoRowViewWithUnit) mLLPersonalBest.findViewById(R.id.ctrvwu_max_kick_speed);
            maxKickSpeedRow.setUnitText(UnitUtil.getSpeedUnitLabel());
        }

        if (mLLKicks != null) {
            kicksTitle = (FontTextView) mLLKicks.findViewById(R.id.ftv_title);
            kicksTotalRow = (CommonTwoRowView) mLLKicks.findViewById(R.id.ctrv_total);
            kicksAverageRow = (CommonTwoRowView) mLLKicks.findViewById(R.id.ctrv_average);

            kicksTitle.setText(getString2(R.string.s_kicks));
            kicksTotalRow.setTitle(getString2(R.string.str_report_total));
            kicksAverageRow.setTitle(getString2(R.string.s_average));
        }

        if (mLLDistance != null) {
            distanceTotalRow = (CommonTwoRowViewWithUnit) mLLDistance.findViewById(R.id.ctrvwu_total);
            distanceAverageRow = (CommonTwoRowViewWithUnit) mLLDistance.findViewById(R.id.ctrvwu_average);
            distanceBreakdownText = (FontTextView) mLLDistance.findViewById(R.id.ftv_distance_breakdown);

            distanceSection1 = mLLDistance.findViewById(R.id.section1);
            distanceSection2 = mLLDistance.findViewById(R.id.section2);
            distanceSection3 = mLLDistance.findViewById(R.id.section3);
            distanceSection1Row = (CommonTwoRowView) mLLDistance.findViewById(R.id.ctrv_section1);
            distanceSection2Row = (CommonTwoRowView) mLLDistance.findViewById(R.id.ctrv_section2);
            distanceSection3Row = (CommonTwoRowView) mLLDistance.findViewById(R.id.ctrv_section3);

            distanceTotalRow.setTitleText(getString2(R.string.str_report_total));
            distanceTotalRow.setUnitText(UnitUtil.getDistanceUnitLabel());

            distanceAverageRow.setTitleText(getString2(R.string.s_average));
            distanceAverageRow.setUnitText(UnitUtil.getDistanceUnitLabel());
            // Shows "--" as a placeholder in the breakdown text until bindDistanceStats writes the
            // real average.
            distanceBreakdownText.setText(String.format(getString2(R.string.s_avg_distance_breakdown), "--"));
        }

        if (mLLSprints != null) {
            sprintsTitle = (FontTextView) mLLSprints.findViewById(R.id.ftv_title);
            sprintsTitle.setText(getString2(R.string.s_sprints));
            sprintsTotalRow = (CommonTwoRowView) mLLSprints.findViewById(R.id.ctrv_total);
            sprintsAverageRow = (CommonTwoRowView) mLLSprints.findViewById(R.id.ctrv_average);
        }

        if (mLLFoul != null) {
            foulTitle = (FontTextView) mLLFoul.findViewById(R.id.ftv_title);
            foulTitle.setText(getString2(R.string.s_foul));
            // The foul card reuses the total and average row ids for yellow and red cards.
            yellowCardRow = (CommonTwoRowView) mLLFoul.findViewById(R.id.ctrv_total);
            yellowCardRow.setTitle(getString2(R.string.s_event_yellow_card));
            redCardRow = (CommonTwoRowView) mLLFoul.findViewById(R.id.ctrv_average);
            redCardRow.setTitle(getString2(R.string.s_event_red_card));
        }

        if (mLLActiveTime != null) {
            activeTimeRow = (CommonTwoRowViewWithUnit) mLLActiveTime.findViewById(R.id.ctrv_active_time);
            // The unit is left blank because the value written later is already an hh:mm:ss
            // duration.
            activeTimeRow.setUnitText("");
            if (practiceMode) {
                activeTimeRow.setTitleText(getString2(R.string.s_practice_time));
            } else {
                activeTimeRow.setTitleText(getString2(R.string.s_active_time));
            }
        }
        if (mFlHeartRateContainer != null) {
            heartRateChartView = (LinearChartView) mFlHeartRateContainer.findViewById(R.id.linear_chart_view);
            heartRateTargetText = (FontTextView) mFlHeartRateContainer.findViewById(R.id.tv_target);
            heartRatePeakText = (FontTextView) mFlHeartRateContainer.findViewById(R.id.tv_peak);
            heartRateAverageText = (FontTextView) mFlHeartRateContainer.findViewById(R.id.tv_average);
            heartRateTipText = (FontTextView) mFlHeartRateContainer.findViewById(R.id.tv_tip);
        }

        if (mEditReport != null) {
            // reportData is read when the button is tapped, so bindReportData must have run before
            // any tap reaches a listener.
            mEditReport.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEditReport(reportData.comment, 1);
                }
            });
        }
    }

    public void setHeatMapCallback(HeatMapView.EditCallback heatMapCallback) {
        this.heatMapCallback = heatMapCallback;
    }

    private void bindHeatMap(PlayerReportBase reportData) {
        // Hides the map when there is no heatmap or it has no base; otherwise it sets the data,
        // redraws, and attaches the current callback. mHeatMapView is used without a null check,
        // so the layout must contain it.
        if (reportData.heatmap == null || reportData.heatmap.getBase() == null) {
            mHeatMapView.setVisibility(View.GONE);
        } else {
            mHeatMapView.setHeatmap(reportData.heatmap);
            mHeatMapView.refreshHeatmap();
            mHeatMapView.setCallback(heatMapCallback);
        }
    }

    /**
     * Live variant: the heat map is driven by a prepared view model instead of raw heatmap data,
     * and a null model hides it.
     */
    private void bindHeatMapViewModel(HeatmapData reportData) {
        if (reportData.viewModel == null) {
            mHeatMapView.setVisibility(View.GONE);
        } else {
            mHeatMapView.setHeatmapViewModel(reportData.viewModel);
            mHeatMapView.refreshHeatmap();
            mHeatMapView.setCallback(heatMapCallback);
        }
    }

    /**
     * Each of the four cards looks up the same inner ids inside its own container. Each opens the
     * leaderboard from its ll_right_info area and passes its own fixed number, 1 to 4.
     */
    public void bindHighlightCards() {
        if (rl_top_speed != null) {
            topSpeedTitle = (FontTextView) rl_top_speed.findViewById(R.id.ftv_title);
            topSpeedValueRow = (CommonTwoRowViewWithUnit) rl_top_speed.findViewById(R.id.ctrvwu_right_value);
            topSpeedValueRow.setTitleText(getString2(R.string.s_sprint_speed));
            topSpeedValueRow.setUnitText(UnitUtil.getSpeedUnitLabel());
            topSpeedTitle.setText(getString2(R.string.s_speed_bullet));
            topSpeedPlayerName = (FontTextView) rl_top_speed.findViewById(R.id.ftv_player_name);
            topSpeedPlayerNumber = (FontTextView) rl_top_speed.findViewById(R.id.ftv_player_number);
            topSpeedPlayerPosition = (FontTextView) rl_top_speed.findViewById(R.id.ftv_player_position);
            topSpeedAvatar = (ImageView) rl_top_speed.findViewById(R.id.iv_circle);
            // The lambda reads reportJson, players and teamId when tapped, not when it is
            // registered.
            rl_top_speed.findViewById(R.id.ll_right_info).setOnClickListener(v -> {
                ActivityNavigator.openLeaderBoard(context, 1, StatisticsDataViewWrapper.this.reportJson, StatisticsDataViewWrapper.this.players, StatisticsDataViewWrapper.this.teamId);
            });
        }

        if (rl_player_maker != null) {
            playmakerTitle = (FontTextView) rl_player_maker.findViewById(R.id.ftv_title);
            playmakerValueRow = (CommonTwoRowView) rl_player_maker.findViewById(R.id.ctrv_right_value);
            playmakerValueRow.setTitle(getString2(R.string.s_kicks));
            playmakerTitle.setText(getString2(R.string.s_playmaker));
            playmakerName = (FontTextView) rl_player_maker.findViewById(R.id.ftv_player_name);
            playmakerNumber = (FontTextView) rl_player_maker.findViewById(R.id.ftv_player_number);
            playmakerPosition = (FontTextView) rl_player_maker.findViewById(R.id.ftv_player_position);
            playmakerAvatar = (ImageView) rl_player_maker.findViewById(R.id.iv_circle);
            rl_player_maker.findViewById(R.id.ll_right_info).setOnClickListener(v -> {
                ActivityNavigator.openLeaderBoard(context, 2, StatisticsDataViewWrapper.this.reportJson, StatisticsDataViewWrapper.this.players, StatisticsDataViewWrapper.this.teamId);
            });
        }

        if (rl_box_2_box_player != null) {
            boxToBoxTitle = (FontTextView) rl_box_2_box_player.findViewById(R.id.ftv_title);
            boxToBoxValueRow = (CommonTwoRowViewWithUnit) rl_box_2_box_player.findViewById(R.id.ctrvwu_right_value);
            boxToBoxValueRow.setTitleText(getString2(R.string.s_distance));
            boxToBoxValueRow.setUnitText(UnitUtil.getDistanceUnitLabel());
            boxToBoxTitle.setText(getString2(R.string.s_box_to_box_player));
            boxToBoxName = (FontTextView) rl_box_2_box_player.findViewById(R.id.ftv_player_name);
            boxToBoxNumber = (FontTextView) rl_box_2_box_player.findViewById(R.id.ftv_player_number);
            boxToBoxPosition = (FontTextView) rl_box_2_box_player.findViewById(R.id.ftv_player_position);
            boxToBoxAvatar = (ImageView) rl_box_2_box_player.findViewById(R.id.iv_circle);
            rl_box_2_box_player.findViewById(R.id.ll_right_info).setOnClickListener(v -> {
                ActivityNavigator.openLeaderBoard(context, 3, StatisticsDataViewWrapper.this.reportJson, StatisticsDataViewWrapper.this.players, StatisticsDataViewWrapper.this.teamId);
            });
        }

        if (rl_hustle != null) {
            hustleTitle = (FontTextView) rl_hustle.findViewById(R.id.ftv_title);
            hustleValueRow = (CommonTwoRowView) rl_hustle.findViewById(R.id.ctrv_right_value);
            hustleValueRow.setTitle(getString2(R.string.s_sprints));
            hustleTitle.setText(getString2(R.string.s_hustle));
            hustleName = (FontTextView) rl_hustle.findViewById(R.id.ftv_player_name);
            hustleNumber = (FontTextView) rl_hustle.findViewById(R.id.ftv_player_number);
            hustlePosition = (FontTextView) rl_hustle.findViewById(R.id.ftv_player_position);
            hustleAvatar = (ImageView) rl_hustle.findViewById(R.id.iv_circle);
            rl_hustle.findViewById(R.id.ll_right_info).setOnClickListener(v -> {
                ActivityNavigator.openLeaderBoard(context, 4, StatisticsDataViewWrapper.this.reportJson, StatisticsDataViewWrapper.this.players, StatisticsDataViewWrapper.this.teamId);
            });
        }
    }

    /**
     * Resolves strings through the application context, so it does not depend on the context
     * field.
     */
    public String getString2(int rid) {
        return ZeppApplication.getAppContext().getString(rid);
    }

    /**
     * Binds the overview cards: the distance, kicks and sprints charts, possession, goal
     * conversion and the four highlight players. Null input does nothing.
     */
    public void bindCommonData(PlayerReportBase playerStatic) {
        if (playerStatic == null) {
            return;
        }
        bindDistanceContainer(playerStatic);
        bindKicksContainer(playerStatic);
        bindSprintsContainer(playerStatic);
        bindPossession(playerStatic);
        bindGoalConversion(playerStatic);
        bindTopSpeedPlayer(playerStatic);
        bindPlaymakerPlayer(playerStatic);
        bindBoxToBoxPlayer(playerStatic);
        bindHustlePlayer(playerStatic);
    }

    /**
     * Binds a single report. Storing it first lets the edit button read its comment later;
     * possession and the highlight players are not bound on this path.
     */
    public void bindReportData(PlayerReportBase playerStatic) {
        if (playerStatic == null) return;
        this.reportData = playerStatic;
        bindHeatMap(playerStatic);
        bindDistanceContainer(playerStatic);
        bindKicksContainer(playerStatic);
        bindSprintsContainer(playerStatic);
        bindGoalConversion(playerStatic);
        bindMaxSpeed(playerStatic);
        bindKickSpeed(playerStatic);
        bindActiveTimeValue(playerStatic);
        bindKicksInfo(playerStatic);
        bindHeartRate(playerStatic);
        bindActiveTime(playerStatic);
        // An empty comment leaves mTvComment's current text and alpha unchanged; a non-empty one
        // is shown at full opacity.
        if (!TextUtils.isEmpty(playerStatic.comment)) {
            if (mTvComment != null) {
                mTvComment.setText(playerStatic.comment);
                mTvComment.setAlpha(1);
            }
        }
    }

    /**
     * Shows the heart-rate card only for reports with watch data and hides it otherwise. In both
     * cases the container is used without a null check, so the layout must include it.
     */
    private void bindHeartRate(PlayerReportBase playerStatic) {
        if (playerStatic == null) return;
        if (playerStatic.hasWatchData) {
            mFlHeartRateContainer.setVisibility(View.VISIBLE);
            // Picks the number of x-axis tags: one per sample below 5, exactly 5 for 5 to 24
            // samples, and size/5 + 1 from 25 upward, so 60 samples give 13. A null or empty list
            // keeps the chart's current setting.
            if (playerStatic.heartRates != null && playerStatic.heartRates.size() > 0) {
                if (playerStatic.heartRates.size() < 5) {
                    heartRateChartView.setXTagNum(playerStatic.heartRates.size());
                } else if (playerStatic.heartRates.size() >= 5 && playerStatic.heartRates.size() < 25) {
                    heartRateChartView.setXTagNum(5);
                } else {
                    heartRateChartView.setXTagNum(playerStatic.heartRates.size() / 5 + 1);
                }
            }
            // Age is the report owner's, read from Realm. A missing user or an age of 0 falls back
            // to 25, which gives a maximum of 190.5 and levels of 95.25 and 161.925.
            User user = RealmManager.getInstance().getUserById(RealmManager.getInstance().getRealm(), playerStatic.ownerId);
            int age = 25;
            if (user != null && user.getAge() != 0) {
                age = user.getAge();
            }
            // estimated maximum heart rate from age; zones start at 50% and 85% of it
            float maxHeartRate = 208 - 0.7f * age;
            heartRateChartView.setFirstLevel(0.5f * maxHeartRate);
            heartRateChartView.setSecondLevel(0.85f * maxHeartRate);
            heartRateChartView.setDatas(playerStatic.heartRates);
            // Target and peak times are stored in seconds and shown as hh:mm:ss; the average is
            // shown as its raw value.
            heartRateTargetText.setText(formatDuration((int) playerStatic.heartRateTime));
            heartRatePeakText.setText(formatDuration((int) playerStatic.heartRatePeak));
            heartRateAverageText.setText(String.valueOf(playerStatic.heartRateAverage));
        } else {
            mFlHeartRateContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Splits seconds into hours, minutes and seconds. Hours are not wrapped, so 3725 gives
     * 01:02:05 and 360000 gives 100:00:00.
     */
    private String formatDuration(int time) {
        int s = time % 60;
        int m = time / 60 % 60;
        int h = time / 3600;
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    /**
     * Binds a profile built from aggregated stats. Most steps skip their card when the container
     * is absent or playerStat is null; bindSensorPair and bindGoalConversion follow their own
     * rules.
     */
    public void bindPlayerStats(PlayerStatReport playerStatic) {
        if (playerStatic == null) return;

        bindSensorPair(playerStatic);
        bindWinRate(playerStatic);
        bindGoalStats(playerStatic);
        bindPersonalBest(playerStatic);
        bindGoalConversion(playerStatic);
        bindKickStats(playerStatic);
        bindDistanceStats(playerStatic);
        bindSprintStats(playerStatic);
        bindFoulStats(playerStatic);
        bindActiveTimeStat(playerStatic);
    }

    /**
     * With watch data, the paired active-time and calories views replace the single active-time
     * row. Without it, the row shows and the pair is hidden; the row's value comes from
     * bindActiveTimeValue.
     */
    private void bindActiveTime(PlayerReportBase playerStatic) {
        if (playerStatic.hasWatchData) {
            if (mLLActiveTime != null) {
                mLLActiveTime.setVisibility(View.GONE);
            }
            if (mLlWatchActiveTimeAndCalories != null) {
                mLlWatchActiveTimeAndCalories.setVisibility(View.VISIBLE);
            }
            if (mActiveTimeView != null) {
                mActiveTimeView.setValueText(formatDuration((int) playerStatic.activeTime));
                mActiveTimeView.setUnitText("");
            }
            if (mCaloriesView != null) {
                // Adding 0.5 before the int cast rounds to the nearest whole calorie for
                // non-negative values: 312.5 becomes 313, and 312.4 becomes 312.
                mCaloriesView.setValueText(String.valueOf((int) (playerStatic.totalCalories + 0.5)));
            }
        }
        else {
            if (mLLActiveTime != null) {
                mLLActiveTime.setVisibility(View.VISIBLE);
            }
            if (mLlWatchActiveTimeAndCalories != null) {
                mLlWatchActiveTimeAndCalories.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Looks up the sensor pair registered for this player in teamId; with no player or no pair,
     * the row is hidden.
     */
    private void bindSensorPair(PlayerStatReport playerStatic) {
        UserSensor userSensor = null;
        if (playerStatic.player != null) {
            userSensor = playerStatic.player.getSensorInfoFromTeamUser(teamId);
        }

        if (userSensor == null) {
            if (mLLSensorPairRow != null) {
                mLLSensorPairRow.setVisibility(View.GONE);
            }
            return;
        }

        if (mLLSensorPairRow != null) {
            mLLSensorPairRow.setVisibility(View.VISIBLE);

            sensorTitle.setText(userSensor.getName());                   // title

            // Side 0 fills the left slot and any other side fills the right. If two sensors share
            // a side the last one wins, and a slot with no sensor keeps its layout defaults.
            for (Sensor sensor : userSensor.getSensors()) {
                if (sensor.getSide() == 0) {
                    sensorLeftImage.setImageResource(R.drawable.sensor_setup_left);
                    sensorLeftCode.setText(String.format(getString2(R.string.s_fn), sensor.getSensorQRCode()));
                } else {
                    sensorRightImage.setImageResource(R.drawable.sensor_setup_right);
                    sensorRightCode.setText(String.format(getString2(R.string.s_fn), sensor.getSensorQRCode()));
                }
            }
        }
    }

    /**
     * Team variant: the aggregated cards plus the highlight players, which come from
     * teamBestSingles when the report type is TEAM_PROFILE.
     */
    public void bindTeamStats(TeamPlayerReport playerStatic) {
        if (playerStatic == null) return;
        bindWinRate(playerStatic);
        bindGoalStats(playerStatic);
        bindBoxToBoxPlayer(playerStatic);
        bindTopSpeedPlayer(playerStatic);
        bindBoxToBoxPlayer(playerStatic);
        bindHustlePlayer(playerStatic);
        bindPlaymakerPlayer(playerStatic);
        bindGoalConversion(playerStatic);
        bindKickStats(playerStatic);
        bindDistanceStats(playerStatic);
        bindSprintStats(playerStatic);
        bindFoulStats(playerStatic);
    }


    /**
     * Writes only the value; bindViews set the row's title, and bindActiveTime sets its
     * visibility.
     */
    public void bindActiveTimeStat(PlayerStatReport playerStatic) {
        PlayerStatEntity playerStat = playerStatic.playerStat;
        if (mLLActiveTime != null && playerStat != null) {
            activeTimeRow.setValueText(formatDuration((int) playerStat.getActiveTime()));
        }
    }

    public void bindFoulStats(PlayerStatReport playerStatic) {
        PlayerStatEntity playerStat = playerStatic.playerStat;
        if (mLLFoul != null && playerStat != null) {
            foulTitle.setText(getString2(R.string.s_foul));
            long yellowCards = playerStat.getYellowCards();
            yellowCardRow.setValue(String.valueOf(yellowCards));
            long redCards = playerStat.getRedCards();
            redCardRow.setValue(String.valueOf(redCards));
        }
    }

    public void bindSprintStats(PlayerStatReport playerStatic) {
        PlayerStatEntity playerStat = playerStatic.playerStat;
        if (mLLSprints != null && playerStat != null) {
            sprintsTitle.setText(getString2(R.string.s_sprints));

            sprintsTotalRow.setTitle(getString2(R.string.str_report_total));
            long sprints = playerStat.getSprints();
            sprintsTotalRow.setValue(String.valueOf(sprints));

            sprintsAverageRow.setTitle(getString2(R.string.s_average));

            float averageSprints = playerStat.getAverageSprints();
            // The average comes from the entity, not from dividing by the games count as the goals
            // card does.
            sprintsAverageRow.setValue(NumberFormatUtils.formatOneDecimal(averageSprints));
        }
    }

    public void bindKickStats(PlayerStatReport playerStatic) {
        PlayerStatEntity playerStat = playerStatic.playerStat;
        if (mLLKicks != null && playerStat != null) {
            kicksTotalRow.setValue(String.valueOf(playerStat.getKicks()));

            float averageKicks = playerStat.getAverageKicks();
            kicksAverageRow.setValue(NumberFormatUtils.formatOneDecimal(averageKicks));
        }
    }

    public void bindPersonalBest(PlayerStatReport playerStatic) {
        PlayerStatEntity playerStat = playerStatic.playerStat;
        if (mLLPersonalBest != null && playerStat != null) {
            float longestDistance = playerStat.getLongestDistance();
            // Distance is converted to the display unit and printed with String.valueOf, without
            // rounding; the speeds below are converted and shown with one decimal.
            longestDistanceRow.setValueText(String.valueOf(UnitUtil.convertDistance(longestDistance)));

            float maxSpeed = playerStat.getMaxSpeed();
            bestMaxSpeedRow.setValueText(NumberFormatUtils.formatOneDecimal(UnitUtil.convertSpeed(maxSpeed)));

            long mostKicks = playerStat.getMostKicks();
            mostKicksRow.setValue(String.valueOf(mostKicks));

            long mostSprints = playerStat.getMostSprints();
            mostSprintsRow.setValue(String.valueOf(mostSprints));

            float maxKickSpeed = playerStat.getMaxKickSpeed();
            maxKickSpeedRow.setValueText(NumberFormatUtils.formatOneDecimal(UnitUtil.convertSpeed(maxKickSpeed)));
        }
    }

    public void bindGoalStats(PlayerStatReport playerStatic) {
        PlayerStatEntity playerStat = playerStatic.playerStat;
        if (mLLGoals != null && playerStat != null) {
            long goals = playerStat.getGoals();
            goalsTotalRow.setValue(String.valueOf(goals));

            // Average goals is total goals divided by games, or 0 when there are no games: 7 goals
            // in 4 games passes 1.75 to the one-decimal formatter.
            long gameCount = getGamesCount(playerStatic);

            float averageGoals = gameCount == 0 ? 0 : goals * 1.0f / gameCount;
            goalsAverageRow.setValue(NumberFormatUtils.formatOneDecimal(averageGoals));
        }
    }

    public void bindDistanceStats(PlayerStatReport playerStatic) {
        PlayerStatEntity playerStat = playerStatic.playerStat;
        if (mLLDistance != null && playerStat != null) {
            // Stored as a float so that the divisions below are floating-point.
            float gameCount = getGamesCount(playerStatic);

            float totalDistance = playerStat.getTotalDistance();
            distanceTotalRow.setValueText(String.valueOf(UnitUtil.convertDistance(totalDistance)));

            // A team report averages the total over its games; a single player's report uses the
            // average stored in the entity.
            float averageDistance = playerStatic instanceof TeamPlayerReport
                    ? (gameCount == 0 ? 0 : totalDistance / gameCount)
                    : playerStat.getAverageDistance();
            averageDistance = UnitUtil.convertDistance(averageDistance);
            distanceAverageRow.setValueText(String.valueOf(averageDistance));

            distanceBreakdownText.setText(context.getResources().getString(R.string.s_avg_distance_breakdown, String.valueOf(averageDistance)));


            // Each section length is converted to the display unit, then averaged per game. For
            // example, converted walk, jog and sprint totals of 12, 8 and 4 over 4 games give
            // section weights of 3, 2 and 1.
            float walkDistance = playerStat.getWalkDistance();
            walkDistance = UnitUtil.convertDistance(walkDistance);
            walkDistance = gameCount == 0 ? 0 : walkDistance / gameCount;

            float jogDistance = playerStat.getJogDistance();
            jogDistance = UnitUtil.convertDistance(jogDistance);
            jogDistance = gameCount == 0 ? 0 : jogDistance / gameCount;

            float sprintDistance = playerStat.getSprintDistance();
            sprintDistance = UnitUtil.convertDistance(sprintDistance);
            sprintDistance = gameCount == 0 ? 0 : sprintDistance / gameCount;

            bindDistanceSections(walkDistance, jogDistance, sprintDistance);
        }
    }

    public void bindWinRate(PlayerStatReport playerStatic) {
        PlayerStatEntity playerStat = playerStatic.playerStat;
        if (mLLWinRate != null && playerStat != null) {
            long won = playerStat.getWon();
            long draw = playerStat.getDraw();
            long lost = playerStat.getLost();
            // Total games is the sum of the three outcomes. For 5 won, 2 drawn and 3 lost, the
            // circle fills 5 of 10, and its caption is the upper-cased total label, a colon and
            // 10.
            long total = won + draw + lost;
            winRateCircleView.setTypefaces(FontManager2.getInstance().getTypeface(context, 11), FontManager2.getInstance().getTypeface(context, 11), FontManager2.getInstance().getTypeface(context, 8));
            winRateCircleView.setCounts(won, total);
            winRateCircleView.setDescriptionText(getString2(R.string.str_report_total).toUpperCase() + ":" + total);

            wonRow.setValue(String.valueOf(won));
            drawRow.setValue(String.valueOf(draw));
            lostRow.setValue(String.valueOf(lost));
        }
    }

    /**
     * Returns 0 when stats are missing; callers treat 0 as the signal not to divide.
     */
    public long getGamesCount(PlayerStatReport playerStatic) {
        PlayerStatEntity playerStat = playerStatic.playerStat;
        return playerStat == null ? 0 : playerStat.getGamesCount();
    }

    public void bindMaxSpeed(PlayerReportBase playerStatic) {
        if (rlMaxSpeed != null) {
            // Prints the report's maxSpeed with String.valueOf, exactly as stored on the report.
            maxSpeedValue.setText(String.valueOf(playerStatic.maxSpeed));
        }
    }

    public void bindKickSpeed(PlayerReportBase playerStatic) {
        if (rlKickSpeed != null) {
            kickSpeedValue.setText(String.valueOf(playerStatic.maxKickSpeed));
        }

    }

    /**
     * Guarded on activeTimeRow, which is set only when bindViews found mLLActiveTime.
     */
    public void bindActiveTimeValue(PlayerReportBase playerStatic) {
        if (activeTimeRow != null) {
            activeTimeRow.setValueText(formatDuration((int) playerStatic.activeTime));
        }
    }

    public void bindKicksInfo(PlayerReportBase playerStatic) {
        if (mLayoutKicksInfo != null) {                   // kicks information
            leftFootKicksRow.setValue(String.valueOf(playerStatic.leftKicks));
            rightFootKicksRow.setValue(String.valueOf(playerStatic.rightKicks));
        }
    }

    /**
     * The four highlight binders share one shape. Each picks the summary through getPlayerRank and
     * stops if the card is absent, the summary is null or the slot has no player. It then writes
     * the name, plus the number and position for teamId, and shows the slot's value.
     */
    public void bindHustlePlayer(PlayerReportBase playerStatic) {
        BestSingleSummary best = getPlayerRank(playerStatic);
        if (rl_hustle != null && best != null) {
            Player hustlePlayer = best.hustle.player;
            if (hustlePlayer == null) return;
            String name = hustlePlayer.getName();
            hustleName.setText(name);
            String number = String.valueOf(hustlePlayer.getNumberFromTeamUser(teamId));
            hustleNumber.setText(number);

            String position = PlayerPositionHelper.getPositionName(hustlePlayer, teamId);
            hustlePosition.setText(position);

            String filePath = hustlePlayer.getAvatar();
            // An empty path leaves whatever image the avatar view already shows.
            if (!TextUtils.isEmpty(filePath)) {
                ImageLoader2.loadImage(context, hustleAvatar, filePath);
            }

            hustleValueRow.setValue(best.hustle.value);
        }
    }

    public void bindBoxToBoxPlayer(PlayerReportBase playerStatic) {
        BestSingleSummary best = getPlayerRank(playerStatic);
        if (rl_box_2_box_player != null && best != null) {
            Player player = best.boxToBoxPlayer.player;
            if (player == null) return;
            String name = player.getName();
            boxToBoxName.setText(name);
            String number = String.valueOf(player.getNumberFromTeamUser(teamId));
            boxToBoxNumber.setText(number);

            String position = PlayerPositionHelper.getPositionName(player, teamId);
            boxToBoxPosition.setText(position);

            String filePath = player.getAvatar();
            if (!TextUtils.isEmpty(filePath)) {
                ImageLoader2.loadImage(context, boxToBoxAvatar, filePath);
            }

            boxToBoxValueRow.setValueText(best.boxToBoxPlayer.value);
        }
    }

    public void bindPlaymakerPlayer(PlayerReportBase playerStatic) {
        BestSingleSummary best = getPlayerRank(playerStatic);
        if (rl_player_maker != null && best != null) {
            Player player = best.playerMaker.player;
            if (player == null) return;
            String name = player.getName();
            playmakerName.setText(name);
            String number = String.valueOf(player.getNumberFromTeamUser(teamId));
            playmakerNumber.setText(number);

            String position = PlayerPositionHelper.getPositionName(player, teamId);
            playmakerPosition.setText(position);

            String filePath = player.getAvatar();
            if (!TextUtils.isEmpty(filePath)) {
                ImageLoader2.loadImage(context, playmakerAvatar, filePath);
            }

            playmakerValueRow.setValue(best.playerMaker.value);
        }
    }

    public void bindTopSpeedPlayer(PlayerReportBase playerStatic) {
        BestSingleSummary best = getPlayerRank(playerStatic);
        if (rl_top_speed != null && best != null) {
            Player player = best.speedBullet.player;
            if (player == null) return;
            String name = player.getName();
            topSpeedPlayerName.setText(name);
            String number = String.valueOf(player.getNumberFromTeamUser(teamId));
            topSpeedPlayerNumber.setText(number);

            String position = PlayerPositionHelper.getPositionName(player, teamId);
            topSpeedPlayerPosition.setText(position);

            String filePath = player.getAvatar();
            if (!TextUtils.isEmpty(filePath)) {
                ImageLoader2.loadImage(context, topSpeedAvatar, filePath);
            }

            topSpeedValueRow.setValueText(best.speedBullet.value);
            // The unit label is re-applied on every bind, while the box-to-box card sets its unit
            // only once in bindHighlightCards.
            topSpeedValueRow.setUnitText(UnitUtil.getSpeedUnitLabel());
        }

    }

    /**
     * For TEAM_PROFILE the report must be a TeamPlayerReport, and its team-wide summary is used;
     * every other type uses the report's own bestSingles.
     */
    public BestSingleSummary getPlayerRank(PlayerReportBase playerStatic) {
        return ReportType.TEAM_PROFILE == playerStatic.reportType
                ? ((TeamPlayerReport) playerStatic).teamBestSingles
                : playerStatic.bestSingles;
    }


    /**
     * For PLAYER_PROFILE and TEAM_PROFILE the report must be a PlayerStatReport, and a missing
     * playerStat counts as 0 goals and 0 shots. In a practice, the team's report (owner "-1")
     * hides the goal card.
     */
    public void bindGoalConversion(PlayerReportBase matchReport) {
        if (practiceMode && "-1".equals(matchReport.ownerId)) {
            ll_goal_conversion_rate.setVisibility(View.GONE);
            return;
        }
        long goal = 0L;
        long shot = 0L;
        // Profile reports read goals and shots from the aggregated entity and relabel both rows;
        // other report types use the counts carried on the report itself.
        if (matchReport.reportType == ReportType.PLAYER_PROFILE || matchReport.reportType == ReportType.TEAM_PROFILE) {
            PlayerStatReport playerStatic = (PlayerStatReport) matchReport;
            goal = playerStatic.playerStat == null ? 0 : playerStatic.playerStat.getGoals();
            goalRow.setTitle(getString2(R.string.s_total_goals));
            shotsRow.setTitle(getString2(R.string.s_attempts));
            shot = playerStatic.playerStat == null ? 0 : playerStatic.playerStat.getShots();
        } else {
            goal = matchReport.goals;
            shot = matchReport.shots;
        }
        if (goalRow != null) {
            goalRow.setValue(String.valueOf(goal));
        }

        if (goalCircleView != null) {
            goalCircleView.setTypefaces(FontManager2.getInstance().getTypeface(context, 11), FontManager2.getInstance().getTypeface(context, 11), null);

            // The circle shows goals out of all attempts, and attempts are goals plus shots: 3
            // goals and 7 shots fill 3 of 10, and the attempts row shows 10.
            goalCircleView.setCounts(goal, goal + shot);
        }

        if (shotsRow != null) {
            shotsRow.setValue(String.valueOf(shot + goal));
        }
    }

    public void bindPossession(PlayerReportBase matchReport) {
        // A possession of zero counts as no data and hides the card; any other value is shown
        // unformatted.
        if (matchReport.ballPossession == 0) {
            if (fl_possession != null) {
                fl_possession.setVisibility(View.GONE);
            }
        } else {
            if (fl_possession != null) {
                fl_possession.setVisibility(View.VISIBLE);
                possessionValue.setText(String.valueOf(matchReport.ballPossession));
            }
        }
    }

    public void bindSprintsContainer(PlayerReportBase matchReport) {
        if (sprintsContainerRightTitle != null) {
            sprintsContainerRightTitle.setText(String.valueOf(matchReport.sprints));
        }

        if (sprintsChartView != null) {
            // The sprint counts per interval become chart columns, labelled 5, 10, 15 and so on.
            ChartData data = buildHeartRateChartData(matchReport.sprintsWithTime);
            sprintsChartView.setLayoutBg(R.color.white);
            sprintsChartView.updateData(data.values, data.labels);
        }
    }

    public void bindKicksContainer(PlayerReportBase matchReport) {
        // Needs both views, which exist only when bindViews found the kicks card.
        if (kicksContainerRightTitle != null && kicksChartView != null) {
            kicksContainerRightTitle.setText(String.valueOf(matchReport.kicks));

            ChartData data = buildHeartRateChartData(matchReport.kicksWithTime);

            kicksChartView.setLayoutBg(R.color.white);
            kicksChartView.updateData(data.values, data.labels);
        }
    }

    public void bindDistanceContainer(PlayerReportBase matchReport) {
        // Both views exist only when fl_distance_container was bound, so this check also decides
        // whether the chart and the three sections are updated here.
        if (distanceRightTitle != null && distanceSubtitle != null) {
            distanceRightTitle.setText(String.valueOf(matchReport.totalDistance));
            String unit = ZeppApplication.getAppContext().getResources().getString(R.string.s_common_unit);
            distanceSubtitle.setText(unit +": "+UnitUtil.getDistanceUnitSingularLabel());
            ChartData data = buildSpeedChartData(matchReport.distanceWithTime);
            distanceChartView.setLayoutBg(R.color.white);
            distanceChartView.updateData(data.values, data.labels);

            bindDistanceSections(matchReport.walkDistance, matchReport.runDistance, matchReport.sprintDistance);
        }
    }

    /**
     * Converts a count series to floats for the column chart, with one label per entry in steps of
     * 5: three entries give labels 5, 10 and 15. An empty list gives empty values and labels.
     */
    private ChartData buildHeartRateChartData(List<Long> heartRates) {
        ChartData d = new ChartData();

        List<Float> heartRatesList = new ArrayList<>();
        String[] tags = new String[heartRates.size()];

        // one label every 5 units: 5, 10, 15, ...
        for (int index = 0; index < heartRates.size(); index++) {
            heartRatesList.add(heartRates.get(index) * 1.0f);
            tags[index] = (index + 1) * 5 + "";
        }
        d.values = heartRatesList;
        d.labels = tags;
        return d;
    }

    /**
     * Uses the same labelling as buildHeartRateChartData, for a series that is already float.
     */
    private ChartData buildSpeedChartData(List<Float> speeds) {
        ChartData d = new ChartData();

        List<Float> speedList = new ArrayList<>();
        String[] tags = new String[speeds.size()];

        for (int index = 0; index < speeds.size(); index++) {
            speedList.add(speeds.get(index) * 1.0f);
            tags[index] = (index + 1) * 5 + "";
        }
        d.values = speedList;
        d.labels = tags;
        return d;
    }

    /**
     * Pairs the chart values with their labels; the builders always make both the same length.
     */
    class ChartData {
        public List<Float> values;
        public String[] labels;
    }

    /**
     * Each value both sets its section's width and is printed with two decimals in the matching
     * row. A missing section or row is skipped individually.
     */
    public void bindDistanceSections(float walk, float run, float sprint) {
        setSectionWeight(walkSection, walk);
        if (walkRow != null) {
            walkRow.setValue(NumberFormatUtils.formatTwoDecimals(walk));
        }

        setSectionWeight(runSection, run);
        if (runRow != null) {
            runRow.setValue(NumberFormatUtils.formatTwoDecimals(run));
        }

        setSectionWeight(sprintSection, sprint);
        if (sprintRow != null) {
            sprintRow.setValue(NumberFormatUtils.formatTwoDecimals(sprint));
        }
    }

    /**
     * The section's layout params must be LinearLayout params. Width 0 with a weight makes the
     * parent split its width by weight: weights 3, 2 and 1 give one half, one third and one sixth,
     * and if all three weights are 0 the sections get no extra width.
     */
    public void setSectionWeight(View section, float w) {
        if (section == null) {
            return;
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) section.getLayoutParams();
        params.weight = w;
        params.width = 0;
        section.setLayoutParams(params);
    }

    /**
     * Does nothing before bindViews. A second call after one bind makes the binder throw
     * IllegalStateException, because the unbinder field is kept.
     */
    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Hides the view-more row and shows the extra statistics; does nothing if the layout has no
     * view-more row. Player mode and team mode each log an analytics event, and match mode logs
     * none.
     */
    public void viewMoreData() {
        if (mLLviewMoreData != null) {
            mLLviewMoreData.setVisibility(View.GONE);
            if (mLLMoreDataContainer != null) {
                mLLMoreDataContainer.setVisibility(View.VISIBLE);
            }
            if (viewType == MODE_PLAYER) {
                AnalyticsTracker2.trackEvent3(AnalyticsTracker2.eventViewMoreTeamProfile);
            }
            else if (viewType == MODE_TEAM) {
                AnalyticsTracker2.trackEvent3(AnalyticsTracker2.eventViewMorePersonalProfile);
            }
        }
    }


    /**
     * The list is serialized to JSON here and handed as a string to the leaderboard when a
     * highlight card is tapped; the title is only stored.
     */
    public void setReportData(List<PlayerReport> list, String title) {
        Gson gson = new Gson();
        reportJson = gson.toJson(list);
        reportTitle = title;
    }

    /**
     * Copies the list so later changes to the caller's list do not reach leaderboard taps; null
     * becomes an empty list.
     */
    public void setPlayers(List<Player> players) {
        if (players == null) {
            this.players = new ArrayList<>();
        } else {
            this.players = new ArrayList<>(players);
        }
    }

    /**
     * Live variant: count is shown as an hh:mm:ss duration, weight in the calories view,
     * timestamps as the heart-rate series and values as per-interval distances. The cards hidden
     * at the end are not null-checked, so the layout must contain them.
     */
    public void bindLiveReport(HeatmapData reportData) {
        bindHeatMapViewModel(reportData);
        if (mLLActiveTime != null) {
            mLLActiveTime.setVisibility(View.GONE);
        }

        if (mLlWatchActiveTimeAndCalories != null) {
            mLlWatchActiveTimeAndCalories.setVisibility(View.VISIBLE);
        }

        if (mActiveTimeView != null) {
            mActiveTimeView.setUnitText("");
            mActiveTimeView.setValueText(formatDuration(reportData.count));
        }

        if (mCaloriesView != null) {
            mCaloriesView.setValueText(String.valueOf((int) (reportData.weight + 0.5)));
            mCaloriesView.setTipText("");
        }


        mFlHeartRateContainer.setVisibility(View.VISIBLE);
        heartRateTipText.setVisibility(View.GONE);
        // Uses the same x-axis tag rule as bindHeartRate.
        if (reportData.timestamps != null && reportData.timestamps.size() > 0) {
            if (reportData.timestamps.size() < 5) {
                heartRateChartView.setXTagNum(reportData.timestamps.size());
            } else if (reportData.timestamps.size() >= 5 && reportData.timestamps.size() < 25) {
                heartRateChartView.setXTagNum(5);
            } else {
                heartRateChartView.setXTagNum(reportData.timestamps.size() / 5 + 1);
            }
        }
        // Here the age comes from the session user and must be positive; otherwise 25 is used.
        User user = UserSession.getInstance().getUser();
        int age = 25;
        if (user != null && user.getAge() > 0) {
            age = user.getAge();
        }
        float lower, upper, maxHeartRate;
        maxHeartRate = 208 - 0.7f * age;
        lower = 0.5f * maxHeartRate;
        upper = 0.85f * maxHeartRate;
        heartRateChartView.setFirstLevel(lower);
        heartRateChartView.setSecondLevel(upper);
        int minHeartRate = 0;
        int avgHeartRate = 0;
        int targetSeconds = 0;
        int peakSeconds = 0;
        // A sample at or above lower and below upper adds one to targetSeconds; a sample at or
        // above upper adds one to peakSeconds. Every sample is added to minHeartRate, which ends
        // up as the sum used for the average.
        for (int i = 0; i < reportData.timestamps.size(); i++) {
            Long hrItem = reportData.timestamps.get(i);
            minHeartRate += hrItem;
            if (hrItem >= lower && hrItem < upper) {
                targetSeconds++;
            } else if (hrItem >= upper) {
                peakSeconds++;
            }
        }
        heartRateChartView.setDatas(reportData.timestamps);

        // Each counted sample stands for 60 seconds, and the shown time is capped by count. With
        // count 600, 8 target samples and 3 peak samples give 480 s alone but 660 s together, so
        // target shows 60*(8-1) = 00:07:00 and peak shows 00:03:00.
        if (targetSeconds * 60 >= reportData.count) {
            heartRateTargetText.setText(formatDuration((int) reportData.count));
        } else if (targetSeconds * 60 + peakSeconds * 60 > reportData.count) {
            heartRateTargetText.setText(formatDuration(60 * (targetSeconds - 1)));
        } else {
            heartRateTargetText.setText(formatDuration(60 * targetSeconds));
        }
        if (peakSeconds * 60 >= reportData.count) {
            heartRatePeakText.setText(formatDuration((int) reportData.count));
        } else {
            heartRatePeakText.setText(formatDuration(60 * peakSeconds));
        }
        // Integer division of the sum by the sample count; an empty list divides by 1 and shows 0.
        avgHeartRate = minHeartRate / (reportData.timestamps.size() == 0 ? 1 : reportData.timestamps.size());

        heartRateAverageText.setText(String.valueOf(avgHeartRate));
        if (distanceRightTitle != null && distanceSubtitle != null) {
            float totalDistance = 0;
            // The total is summed in raw units and converted once, while each chart point is
            // converted on its own.
            for (Float value : reportData.values) {
                totalDistance += value;
            }
            distanceRightTitle.setText(String.valueOf(UnitUtil.convertDistance(totalDistance)));
            String unit = ZeppApplication.getAppContext().getResources().getString(R.string.s_common_unit);
            distanceSubtitle.setText(unit +": "+UnitUtil.getDistanceUnitSingularLabel());
            List<Float> distance = new ArrayList<>();
            for (int i = 0; i < reportData.values.size(); i++) {
                distance.add(UnitUtil.convertDistance(reportData.values.get(i)));
            }
            ChartData data = buildSpeedChartData(distance);
            distanceChartView.setLayoutBg(R.color.white);
            distanceChartView.updateData(data.values, data.labels);
        }
        // These cards have no live data and are hidden.
        mLlComment.setVisibility(View.GONE);
        mEditReport.setVisibility(View.GONE);
        fl_kicks_container.setVisibility(View.GONE);
        fl_sprints_container.setVisibility(View.GONE);
        mLlMaxSpeed.setVisibility(View.GONE);
        ll_goal_conversion_rate.setVisibility(View.GONE);
        mLayoutKicksInfo.setVisibility(View.GONE);

    }

    /**
     * Receives the stored report comment when the edit button is tapped; the click handler always
     * passes 1 as reportType.
     */
    public interface OnEditReportListener {
        void onEditReport(String comment, int reportType);
    }
}

/*
 * Fragment hosted by GameReportActivity that shows a game's statistics. onCreateView inflates a
 * scroll view holding either a no-statistics or a progress layout, chosen by the game status.
 * onViewCreated builds a StatisticsDataViewWrapper, wires its heatmap-edit and report-edit
 * callbacks, and binds player and report data from the host's presenter. onReady calls
 * refreshData, which clears the scroll view and inflates a team or single-player layout, rebinding
 * the same wrapper. showQuickStatistics likewise swaps in live data. onDestroyView unbinds the
 * wrapper.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.feature.base.StatisticsDataViewWrapper;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.Heatmap;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.HeatmapViewModel;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsTracker2;
import unnamed.AppLogger;
import unnamed.EnabledBackgroundStyle;
import unnamed.GameReportBaseFragment;
import unnamed.HeatmapData;
import unnamed.PlayerReportBase;

public class GameReportStatisticsFragment extends GameReportBaseFragment {

    NestedScrollView nested_scroll_view;

    FontTextView mFtvSyncData;

    private StatisticsDataViewWrapper statisticsWrapper;

    /**
     * The cached host supplies gameItem, the presenter and the selected player id. The casts
     * require the fragment to be hosted by GameReportActivity.
     */
    private GameReportActivity activity3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity3 = (GameReportActivity) getActivity();
        // The layout is inflated with a null parent, so the root's XML layout params are not
        // applied. This scroll view is the container that later methods clear and refill.
        nested_scroll_view = (NestedScrollView) inflater.inflate(R.layout.fragment_game_report_statistics, null);
        // statuses 0 and 2: game not done yet, so there are no statistics to show
        if (activity3.gameItem.gameStatus == 0 || activity3.gameItem.gameStatus == 2) {
            AppLogger.logDebugIfVerbose(CLASS_NAME, activity3.gameItem.gameId + " = gameId" + ", game is undone!");
            LayoutInflater.from(activity).inflate(R.layout.include_no_statistics_data, nested_scroll_view, true);
        } else {
            AppLogger.logDebugIfVerbose(CLASS_NAME, activity3.gameItem.gameId + " = gameId" + ", game is done!");
            LayoutInflater.from(activity).inflate(R.layout.layout_progress, nested_scroll_view, true);
        }
        return nested_scroll_view;
    }

    public void onClickSyncData() {
        // Opens the sync progress screen for this game, then finishes the host so the report
        // screen is not left on the stack.
        ActivityNavigator.openSyncProgress(getActivity(), 4, activity3.getPresenter().getGameId());
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        statisticsWrapper = new StatisticsDataViewWrapper(activity, StatisticsDataViewWrapper.MODE_MATCH,
                activity3.gameItem.isPractice, activity3.gameItem.teamId);
        // The callback is set before bindViews at the next step.
        statisticsWrapper.setHeatMapCallback(new HeatMapView.EditCallback() {
            @Override
            public void onEditRequested(Heatmap data, HeatmapViewModel model, boolean isLeft, boolean isFullCourt) {
                Intent intent = new Intent();
                String gameId = activity3.getPresenter().getGameId();
                intent.setClass(getActivity(), EditHeatMapActivity.class);
                intent.putExtra("param_heatmap", data);
                intent.putExtra("param_heatmap_view_model", model);
                intent.putExtra("param_heatmap_first", isLeft);
                intent.putExtra("param_heatmap_second", isFullCourt);
                intent.putExtra("param_game_id", gameId);
                intent.putExtra("param_user_id", activity3.getSelectedPlayerId());
                // The result is started from the fragment, so it returns to this fragment's
                // onActivityResult, which ignores it.
                GameReportStatisticsFragment.this.startActivityForResult(intent, 20);
            }
        });
        statisticsWrapper.bindViews(view);
        statisticsWrapper.setListener(new StatisticsDataViewWrapper.OnEditReportListener() {
            @Override
            public void onEditReport(String comment, int position) {
                Intent intent = new Intent(getActivity(), EditReportActivity.class);
                intent.putExtra("gameId", activity3.getPresenter().getGameId());
                intent.putExtra("comment", comment);
                intent.putExtra("param_player_position", position);
                // Started without a result; this fragment is not told when the edit finishes.
                getActivity().startActivity(intent);
            }
        });

        List<PlayerReport> lstPlayerReport = getPlayersReport2();

        statisticsWrapper.setPlayers(getPlayers());
        statisticsWrapper.setReportData(lstPlayerReport, activity3.getPresenter().getGameId());
        // When itemType is 1, common data is bound; otherwise the selected player's report data is
        // bound.
        if (activity3.itemType == 1) {
            statisticsWrapper.bindCommonData(activity3.getPresenter().getReport(activity3.getSelectedPlayerId()));
        } else {
            statisticsWrapper.bindReportData(activity3.getPresenter().getReport(activity3.getSelectedPlayerId()));
        }
        // Status 2 gives the sync button the disabled style; every other status gives it the
        // enabled style.
        if (activity3.gameItem.gameStatus == 2) {
            EnabledBackgroundStyle.applyDisabledStyle(activity, mFtvSyncData);
        } else {
            EnabledBackgroundStyle.applyEnabledStyle(activity, mFtvSyncData);
        }
    }

    /**
     * Returns an empty list when the presenter has no report entity, so the wrapper always
     * receives a list.
     */
    private List<Player> getPlayers() {
        GameReportEntity reportEntity = activity3.getPresenter().getReportEntity();
        if (reportEntity != null) {
            return reportEntity.getResult().getGame().getPlayers();
        }
        return new ArrayList<>();
    }

    private List<PlayerReport> getPlayersReport2() {
        GameReportEntity reportEntity = activity3.getPresenter().getReportEntity();
        if (reportEntity != null) {
            return reportEntity.getResult().getPlayersReport();
        }
        return new ArrayList<>();
    }

    @Override
    public RecyclerViewBaseAdapter createAdapter() {
        return null;
    }

    @Override
    public void refreshData(String playerId) {
        // Stops when the fragment is detached or hosted by another activity type.
        if (getActivity() == null || !(getActivity() instanceof GameReportActivity))
            return;
        activity3 = (GameReportActivity) getActivity();

        // For statuses 0 and 2, the layout from onCreateView is left in place. A null gameItem
        // does not stop the refresh.
        if (activity3.gameItem != null && (activity3.gameItem.gameStatus == 0
                || activity3.gameItem.gameStatus == 2))
            return;
        PlayerReportBase report = activity3.getPresenter().getReport(playerId);
        // A null playerId leaves the current content unchanged.
        if (playerId == null)
            return;
        // Removes the previous content, such as the progress layout or earlier statistics, before
        // inflating the new layout. The wrapper is rebound to the new views each time.
        nested_scroll_view.removeAllViews();
        // The id "-1" shows the team layout, with common data plus the player list and reports.
        // Any other id shows the quick-game layout with that player's report.
        if (playerId.equals("-1")) {
            View team_view = LayoutInflater.from(activity).inflate(R.layout.include_team_game_statistics, nested_scroll_view, true);
            statisticsWrapper.bindViews(team_view);
            if (report != null) {
                statisticsWrapper.bindCommonData(report);
            }

            statisticsWrapper.setPlayers(getPlayers());
            List<PlayerReport> lstPlayerReport = getPlayersReport2();
            statisticsWrapper.setReportData(lstPlayerReport, activity3.getPresenter().getGameId());
        } else {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.include_quick_game_statistics, nested_scroll_view, true);
            statisticsWrapper.bindViews(contentView);
            if (report != null) {
                statisticsWrapper.bindReportData(report);
            }
        }
    }

    /**
     * Replaces the content with the quick-game layout filled from live heatmap data, whatever
     * player is selected.
     */
    public void showQuickStatistics(HeatmapData data) {
        nested_scroll_view.removeAllViews();
        View contentView = LayoutInflater.from(activity).inflate(R.layout.include_quick_game_statistics, nested_scroll_view, true);
        statisticsWrapper.bindViews(contentView);
        statisticsWrapper.bindLiveReport(data);
    }

    /**
     * Results from EditHeatMapActivity, started with request code 20, are ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // do nothing
    }

    @Override
    public void onReady() {
        super.onReady();
        AnalyticsTracker2.trackEvent(AnalyticsTracker2.eventViewGameReport);
        // This refresh replaces the progress layout inflated in onCreateView for finished games.
        refreshData(activity3.getSelectedPlayerId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (statisticsWrapper != null) {
            // statisticsWrapper is set only in onViewCreated, so the check covers a view destroyed
            // before it was set.
            statisticsWrapper.unbindViews();
        }
    }
}

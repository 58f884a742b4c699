/*
 * Shows one leaderboard type as a ranked list. onCreateView reads the source flag, type and team
 * id from the arguments, and onViewCreated uses them to set the header and unit labels.
 * createAdapter parses the player and report JSON from the same arguments, sorts the reports for
 * the type and turns each report into a card with its formatted value and matching player. Type
 * codes 1 to 6 cover max speed, kicks, distance, sprints, shots and max kick speed; any other code
 * gives an empty value, unit and title.
 */
package com.ixbetia.eaglesoccer.feature.leaderboard.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.feature.base.RecyclerViewBaseFragment;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.leaderboard.adapter.LeaderBoardRecyclerAdapter;
import com.ixbetia.eaglesoccer.feature.leaderboard.data.viewmodel.LeaderBoardItemCard;
import com.ixbetia.eaglesoccer.utils.UnitUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BasePresenter;
import unnamed.CardItemListener;
import unnamed.PlayerReportComparator;
import unnamed.SpaceItemDecoration;

public class LeaderBoardFragment extends RecyclerViewBaseFragment<LeaderBoardItemCard> implements CardItemListener<LeaderBoardItemCard> {
    TextView mTvFrom;
    TextView mTvUnit;
    private String teamId;
    /**
     * Replaced from the players JSON in createAdapter, and becomes null when that string is
     * absent; findPlayerById allows for this.
     */
    private List<Player> players = new ArrayList<>();
    /**
     * Set in onCreateView; createAdapter reads this field, while getTitle reads the arguments
     * again.
     */
    private int leaderboardType = 0;
    private int fromSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fromSource = getArguments().getInt("leaderboard_FROM");
        leaderboardType = getArguments().getInt("leaderboard_type");
        teamId = getArguments().getString("teamId");
        return inflater.inflate(R.layout.fragment_leader_board, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only sources 1 and 2 change the label; any other value keeps the layout's text.
        if (fromSource == 1) {
            mTvFrom.setText(R.string.s_game_leaderboard);
        } else if (fromSource == 2) {
            mTvFrom.setText(R.string.s_team_leaderboard);
        }

        String unitStr = ZeppApplication.getAppContext().getResources().getString(R.string.s_common_unit) + ": ";
        // For example, type 6 gives the unit prefix followed by the speed unit label. Count types
        // (2, 4, 5) get an empty string, not a bare prefix.
        if (leaderboardType == 1 || leaderboardType == 6) {    //speed or kick speed
            unitStr += UnitUtil.getSpeedUnitLabel();
        } else if (leaderboardType == 3) { //distance
            unitStr += UnitUtil.getDistanceUnitSingularLabel();
        } else {
            unitStr = "";
        }
        mTvUnit.setText(unitStr);

        hideTopRight();
    }

    @Override
    public RecyclerViewBaseAdapter<LeaderBoardItemCard> createAdapter() {
        Bundle bundle = getArguments();
        String sReports = bundle.getString("data_playerreports");
        String sPlayers = bundle.getString("data_players");
        // Gson returns null here when sPlayers is null, which leaves players null.
        players = new Gson().fromJson(sPlayers, new TypeToken<List<Player>>() {
        }.getType());
        List<LeaderBoardItemCard> card2Items = new ArrayList<>();

        // Without reports the adapter is still built, with an empty list.
        if (!TextUtils.isEmpty(sReports)) {
            Type listType = new TypeToken<List<PlayerReport>>() {
            }.getType();
            List<PlayerReport> playerReports = new Gson().fromJson(sReports, listType);

            //sort reports for this leaderboard type
            Collections.sort(playerReports, new PlayerReportComparator(leaderboardType));

            for (PlayerReport playerReport : playerReports) {
                String value;
                // Speeds and distance go through UnitUtil so they match the unit label set in
                // onViewCreated; counts are shown as they are.
                if (leaderboardType == 1) {
                    value = String.valueOf(UnitUtil.convertSpeed(playerReport.getMaxSpeed()));
                } else if (leaderboardType == 2) {
                    value = String.valueOf(playerReport.getKicks());
                } else if (leaderboardType == 3) {
                    value = String.valueOf(UnitUtil.convertDistance(playerReport.getTotalDistance()));
                } else if (leaderboardType == 4) {
                    value = String.valueOf(playerReport.getSprints());
                } else if (leaderboardType == 5) {
                    value = String.valueOf(playerReport.getShots());
                } else if (leaderboardType == 6) {
                    value = String.valueOf(UnitUtil.convertSpeed(playerReport.getMaxKickSpeed()));
                } else {
                    value = "";
                }

                // 14 matches the view type that the adapter inflates as a leaderboard row.
                LeaderBoardItemCard leaderBoardItemCard = new LeaderBoardItemCard(14);
                leaderBoardItemCard.id = playerReport.getUserId();
                // A report whose user is not in the players list gets a null player, and the
                // adapter then shows only the rank and the default avatar.
                leaderBoardItemCard.player = findPlayerById(playerReport.getUserId());
                leaderBoardItemCard.value = value;
                card2Items.add(leaderBoardItemCard);
            }
        }

        adapter = new LeaderBoardRecyclerAdapter(activity, card2Items, teamId);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    @Override
    public String getTitle() {
        // For example, type 2 gives the playmaker string, a space and the lowercased leaderboard
        // string.
        int type = getArguments().getInt("leaderboard_type");
        if (type == 1) {
            return getString(R.string.s_speed_bullet)+" "+ getString(R.string.s_leaderboard).toLowerCase();
        } else if (type == 2) {
            return getString(R.string.s_playmaker)+" "+ getString(R.string.s_leaderboard).toLowerCase();
        } else if (type == 3) {
            return getString(R.string.s_box_to_box_player)+" "+ getString(R.string.s_leaderboard).toLowerCase();
        } else if (type == 4) {
            return getString(R.string.s_hustle)+" "+ getString(R.string.s_leaderboard).toLowerCase();
        } else if (type == 5) {
            return getString(R.string.s_golden_boot)+" "+ getString(R.string.s_leaderboard).toLowerCase();
        } else if (type == 6) {
            return getString(R.string.s_kick_speed)+" "+ getString(R.string.s_leaderboard).toLowerCase();
        }
        return "";
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Every inset of the Rect is 0.
        return new SpaceItemDecoration(getActivity(), new Rect(0, 0, 0, 0));
    }

    @Override
    public void onCardClick(LeaderBoardItemCard card2Item) {

    }

    /**
     * Linear scan that returns the first player whose id equals playerId, or null when the list is
     * null or has no match.
     */
    private Player findPlayerById(String playerId) {
        if (players != null) {
            for (Player player : players) {
                if (player.getId().equals(playerId)) {
                    return player;
                }
            }
        }
        return null;
    }
}

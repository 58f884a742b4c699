/*
 * Shows a team's players in a recycler list inside TeamManagerActivity, reading its cards from the
 * activity's shared team presenter instead of owning a presenter. Arguments set its behaviour:
 * teamId picks the team, is_team_creator keeps the add button that opens an invitation menu, and
 * is_read_only goes to the adapter. On each resume it makes itself the activity's current fragment
 * and asks the presenter to load and refresh the profile. When a profile arrives the activity
 * calls initTopBar, which pushes the presenter's latest cards into the adapter. Tapping a card
 * opens that player's profile in place of the list.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.base.RecyclerViewBaseFragment;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.teammanager.adapter.TeamPlayerRecyclerAdapter;
import com.ixbetia.eaglesoccer.feature.teammanager.data.viewmodel.PlayerCardItem;
import com.ixbetia.eaglesoccer.feature.userprofile.view.UserProfileFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter;
import unnamed.CardItemListener;
import unnamed.InvitationMenu;

public class PlayerListFragment extends RecyclerViewBaseFragment<PlayerCardItem> implements CardItemListener<PlayerCardItem> {

    /**
     * The casts in onAttach throw ClassCastException if any other activity hosts this fragment.
     */
    private TeamManagerActivity teamActivity;
    private boolean isReadOnly = false;
    private String teamId;

    /**
     * Both overloads store the same host, so teamActivity is set before createAdapter and onResume
     * use it, whichever overload the platform calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        teamActivity = (TeamManagerActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        teamActivity = (TeamManagerActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_player_list, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTopRightIcon(R.drawable.common_topnav_add);
        // Without arguments teamId stays null and the add button stays visible.
        if (getArguments() != null) {
            boolean isCreator = getArguments().getBoolean("is_team_creator", false);
            if (!isCreator) hideTopRight();
            teamId = getArguments().getString("teamId");
        }
    }

    /**
     * Called by the activity when a profile arrives; it replaces the adapter's cards with the
     * presenter's current list, or with an empty list when the presenter has none.
     */
    public void initTopBar() {
        List<PlayerCardItem> items = teamActivity.getTeamPresenter().getPlayerCardItems();
        if (null == items) {
            items = new ArrayList<>();
        }
        adapter.setItems(items);
    }

    @Override
    public void onResume() {
        // Registered first so the activity's profile callback reaches this fragment and not the
        // one shown before.
        teamActivity.setCurrentFragment(this);
        super.onResume();
        teamActivity.getTeamPresenter().loadTeamProfile(teamId);
        teamActivity.getTeamPresenter().refreshTeamProfile(teamId);
    }

    @Override
    public RecyclerViewBaseAdapter<PlayerCardItem> createAdapter() {
        if (getArguments() != null) {
            isReadOnly = getArguments().getBoolean("is_read_only", false);
        }
        List<PlayerCardItem> items = teamActivity.getTeamPresenter().getPlayerCardItems();
        if (null == items) {
            items = new ArrayList<>();
        }
        adapter = new TeamPlayerRecyclerAdapter(activity, items, false, teamId, isReadOnly);
        // Card taps come back to onCardClick.
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public String getTitle() {
        return getString(R.string.str_common_players);
    }

    public void addPlayer() {
        // Requires arguments; a missing bundle throws here.
        String teamId = getArguments().getString("teamId");
        InvitationMenu menu = new InvitationMenu(activity, teamId);
        menu.show();
    }

    @Override
    public void onCardClick(PlayerCardItem item) {
        // playerId is added to this fragment's own arguments, and that bundle, still holding
        // teamId and the flags, is handed to the profile fragment.
        Bundle bundle = getArguments();
        bundle.putString("playerId", item.player.getId());
        BaseFragment fragment = UserProfileFragment.newInstance2(UserProfileFragment.class, bundle);
        // Marked current before the swap, so later profile callbacks from the activity stop
        // updating this list.
        teamActivity.setCurrentFragment(fragment);
        replaceFragment(fragment);
    }

    @Override
    public BasePresenter getPresenter() {
        // The shared presenter lives in the activity and is reached through getTeamPresenter.
        return null;
    }
}

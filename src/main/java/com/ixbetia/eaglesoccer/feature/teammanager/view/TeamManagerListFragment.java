/*
 * Shows the user's teams in a recycler list inside TeamManagerActivity, or a team picker when it
 * is opened with action 1. On resume it passes the user id, the mapped action and the team id to
 * the activity's team presenter. Items arrive through setItems, which switches between the list
 * and an empty board. A profile card opens TeamProfileFragment, a picker card posts the chosen
 * team id on the event bus and closes the activity, and the top bar's right icon starts
 * CreateTeamActivity.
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
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.base.RecyclerViewBaseFragment;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.teammanager.adapter.TeamManagerRecyclerAdapter;
import com.ixbetia.eaglesoccer.feature.teammanager.data.viewmodel.TeamListCardItem;
import com.ixbetia.eaglesoccer.feature.teammanager.data.viewmodel.TeamManagerCardItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserSession;
import unnamed.BasePresenter;
import unnamed.CardItemListener;
import unnamed.StringContentItem;
import unnamed.EventBus;

public class TeamManagerListFragment extends RecyclerViewBaseFragment<BaseCardItem> implements CardItemListener<BaseCardItem> {

    /**
     * Set in onAttach. The cast throws if the host is not a TeamManagerActivity, and onResume and
     * onCardClick rely on this field.
     */
    private TeamManagerActivity activity;
    private String userId;

    /**
     * These three views are filled by the view binder from the fragment_team_manager layout and
     * set back to null when the bindings are released.
     */
    TextView mTvBoardContent;
    ImageView mIvBoardIcon;
    View mLayoutEmpty;

    private TeamManagerRecyclerAdapter adapter;


    /**
     * Both onAttach overloads store the host the same way, so the field is set whichever overload
     * the platform calls.
     */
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
        return inflater.inflate(R.layout.fragment_team_manager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        resetTopBar();
        disableLoadingMore();
        setTopRightIcon(R.drawable.profile_create_team);
        // The user id is read once per view creation and reused by every onResume call until the
        // view is created again.
        userId = UserSession.getInstance().getUserId();
        initViews();
        initTopBar();
    }

    @Override
    public void onResume() {
        activity.setCurrentFragment(this);
        super.onResume();

        // getArguments must not be null. Example: key_action 1 maps to 18, while any other value
        // maps to 12, including 0, which getInt returns when the key is absent.
        int action = getArguments().getInt("key_action");
        action = action == 1 ? 18 : 12;
        String teamId = getArguments().getString("key_team_id");

        // Both presenter calls receive the same user id, mapped action code and team id, in this
        // order.
        activity.getTeamPresenter().loadTeamList(userId, action, teamId);
        activity.getTeamPresenter().requestTeamList(userId, action, teamId);
    }

    @Override
    public String getTitle() {
        // Uses the same key_action test as onResume: 1 gives the select-team title and every other
        // value gives the team title.
        int action = getArguments().getInt("key_action");
        return action == 1
                ? getString(R.string.s_select_team)
                : getString(R.string.s_team);
    }

    private void initTopBar() {

    }

    private void initViews() {

    }

    @Override
    public RecyclerViewBaseAdapter<BaseCardItem> createAdapter() {
        // Only this branch keeps the adapter in the field and registers this fragment as its
        // listener. Otherwise setItems ignores updates and item clicks never reach onCardClick.
        if (getActivity() instanceof TeamManagerActivity) {
            List<BaseCardItem> list = ((TeamManagerActivity) getActivity()).getTeamPresenter().getTeamItems();
            // A null presenter list becomes an empty list, so the adapter is never built with
            // null.
            list = list == null ? new ArrayList<>() : list;
            adapter = new TeamManagerRecyclerAdapter(getActivity(), list);
            adapter.setListener(this);
            return adapter;
        } else {
            return new TeamManagerRecyclerAdapter(getActivity(), new ArrayList<>());
        }
    }

    /**
     * Returns null; this fragment reaches its presenter through the host activity instead.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    public void addTeam() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CreateTeamActivity.class);
        startActivity(intent);
    }

    @Override public void onCardClick(BaseCardItem data) {
        // The card is stored under "teamItem", the key that TeamProfileFragment reads back in
        // onViewCreated.
        if (data instanceof TeamManagerCardItem) {
            Bundle args = new Bundle();
            args.putSerializable("teamItem", data);
            BaseFragment teamProfileFragment = TeamProfileFragment.newInstance2(TeamProfileFragment.class, args);
            activity.setCurrentFragment(teamProfileFragment);
            replaceFragment(teamProfileFragment);
        } else if (data instanceof TeamListCardItem) {
            TeamListCardItem teamData = (TeamListCardItem) data;
            EventBus.getInstance().post(new StringContentItem(teamData.teamId));
            getActivity().finish();
        }
    }

    public void setItems(List<BaseCardItem> items) {
        if (adapter != null) {
            // Null and empty lists both show the empty board. Example: size 0 calls showEmptyView,
            // while size 3 makes the list visible and passes the items to the adapter.
            if (items != null && items.size() != 0) {
                mXRecyclerView.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
                adapter.setItems(items);
            } else {
                showEmptyView();
            }
        }
    }

    /**
     * Hides the list and fills the empty board with the create-team message and icon. It uses the
     * bound views, so it only works while the bindings are in place.
     */
    private void showEmptyView() {
        mXRecyclerView.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
        mTvBoardContent.setText(R.string.s_team_create_message);
        mIvBoardIcon.setImageResource(R.drawable.common_card_team);
        mIvBoardIcon.setBackgroundResource(R.drawable.common_ring_1);
    }
}

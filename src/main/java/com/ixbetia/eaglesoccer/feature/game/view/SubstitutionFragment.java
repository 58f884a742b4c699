/*
 * Lets the user pick one on-field player from the top grid and one bench player from the bottom
 * grid, then swap them. onViewCreated reads the game id and the starting-lineup ids from the
 * arguments, resolves the team id from the stored game, and fills both grids from the presenter's
 * lineup and bench lists. Item clicks record the chosen ids and highlight the chosen cells. Done
 * acts only when both sides are chosen: it asks the presenter to swap, posts a PlayerEvent, and
 * pops the back stack. The presenter reads the choices back through initTopBar, getPlayerIn and
 * getGameId.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.game.adapter.SubStitutionPlayerAdapter;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBus;
import unnamed.BasePresenter;
import unnamed.PlayerEvent;
import unnamed.RealmManager;
import unnamed.StartingLineupContract;
import unnamed.StartingLineupPresenter;

public class SubstitutionFragment extends BaseFragment implements StartingLineupContract.View2 {

    /**
     * Assigned only through setPresenter, and dereferenced by setupPlayerGrids during
     * onViewCreated.
     */
    private StartingLineupContract.Presenter presenter;

    private String teamId;
    private String gameId;

    GridView mGvBottomPlayer;
    GridView mGvTopPlayer;
    ImageView mIvClose;
    FontTextView mTvDone;
    /**
     * Null until an item in the matching grid is clicked; done does nothing while either id is
     * null.
     */
    private String topPlayerId;
    private String bottomPlayerId;
    private SubStitutionPlayerAdapter topAdapter;
    private SubStitutionPlayerAdapter benchAdapter;
    /**
     * The initial empty list is replaced by the argument in onViewCreated and later by
     * showStartingLineup.
     */
    private List<String> topPlayerIds = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_substitution, container, false);
        ButterKnife.bind(this, v);
        // Built after bind so the views exist. The reference is not kept here; the field is filled
        // only by setPresenter.
        new StartingLineupPresenter(this);
        return v;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with an arguments bundle that holds gameId and
        // top_player_ids.
        gameId = getArguments().getString("gameId");
        Game game = RealmManager.getInstance().getGame(gameId, getRealm());
        // If no stored game matches, teamId stays null and both adapters receive null.
        if (game != null) {
            teamId = game.getTeamId();
        }
        // getStringArrayList returns null when the key is absent, which replaces the empty
        // default.
        topPlayerIds = getArguments().getStringArrayList("top_player_ids");
        setupPlayerGrids();
    }

    private void setupPlayerGrids() {
        List<Player> playerList = presenter.getLineupPlayers();

        // The top grid shows the lineup players as on field, and the bottom grid shows the bench
        // players as on bench.
        topAdapter = new SubStitutionPlayerAdapter(teamId, playerList);
        topAdapter.setSubstitutionType(SubStitutionPlayerAdapter.SubstitutionType.TYPE_ON_FIELD);
        mGvTopPlayer.setAdapter(topAdapter);
        mGvTopPlayer.setOnItemClickListener(playerOneOnItemClickListener);


        benchAdapter = new SubStitutionPlayerAdapter(teamId, presenter.getBenchPlayers());
        benchAdapter.setSubstitutionType(SubStitutionPlayerAdapter.SubstitutionType.TYPE_ON_BENCH);
        mGvBottomPlayer.setAdapter(benchAdapter);
        mGvBottomPlayer.setOnItemClickListener(playerTwoOnItemClickListener);
    }

    private AdapterView.OnItemClickListener playerOneOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Position indexes the adapter's list, so a second tap replaces the previous choice
            // rather than adding to it.
            topPlayerId = topAdapter.getPlayer(position).getId();
            topAdapter.setSelectedPosition(position);

        }
    };
    private AdapterView.OnItemClickListener playerTwoOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            bottomPlayerId = benchAdapter.getPlayer(i).getId();
            benchAdapter.setSelectedPosition(i);
        }
    };

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                getActivity().getSupportFragmentManager().popBackStack();

                break;
            case R.id.tv_done:
                // Without both selections the tap does nothing and the fragment stays open.
                if (topPlayerId != null && bottomPlayerId != null) {
                    // The swap runs while both ids are still set, so the presenter can read them
                    // through initTopBar and getPlayerIn. The event is then posted, and the
                    // fragment is popped last.
                    presenter.swapPlayers();
                    // Arguments are the lineup id list, then the bench player going in, then the
                    // field player coming out.
                    EventBus.getInstance().post(new PlayerEvent(topPlayerIds, bottomPlayerId, topPlayerId));
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                break;
        }
    }

    @Override
    public void showStartingLineup(List<String> playerIds) {
        // Replaces the list that is later sent in the PlayerEvent.
        topPlayerIds = playerIds;
    }

    @Override
    public String initTopBar() {
        // Returns the on-field selection, which is null until an item in the top grid is clicked.
        return topPlayerId;
    }

    @Override
    public String getPlayerIn() {
        return bottomPlayerId;
    }

    @Override
    public String getGameId() {
        return gameId;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(StartingLineupContract.Presenter presenter) {
        this.presenter = presenter;
    }
}

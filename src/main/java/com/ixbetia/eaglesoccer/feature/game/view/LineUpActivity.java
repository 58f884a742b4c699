/*
 * Shows a team's line-up grid and its players, built from intent extras and the team's stored
 * members. Each onResume reloads the members, drops players whose role in this team is 2, places
 * the players named in the "lineUp" extra into a 4×5 grid, and passes all of it to LineUpView.
 * Top-bar buttons go back, open an invitation menu or open the add-player screen. Leaving posts
 * the view's current line-up on the event bus.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.feature.BaseActivity;

import io.realm.RealmList;

import java.util.Iterator;

import unnamed.ActivityNavigator;
import unnamed.BasePresenter;
import unnamed.EventBus;
import unnamed.InvitationMenu;
import unnamed.Lineup;
import unnamed.RealmManager;

public class LineUpActivity extends BaseActivity{
    ImageView mIvTopBarLeft;
    ImageView mIvTopBarRight;
    TextView mTvTitle;

    RelativeLayout mRLayoutEmpty;
    ImageView mIvEmptyIcon;
    TextView mTvEmptyMsg;
    TextView mTvAddPlayer;

    LineUpView mLineUpView;

    /**
     * Four rows of five slots, filled in row order: entry i goes to row i/5, column i%5, so the
     * "lineUp" extra can hold at most 20 ids.
     */
    public Player[][] lineUpGrid = new Player[4][5];
    public RealmList<Player> teamPlayers = new RealmList<>();

    private String teamId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_up);
        ButterKnife.bind(this);
        initTopBar();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must run before the next two calls, which read teamPlayers and lineUpGrid.
        loadLineUp();
        updateEmptyState();
        mLineUpView.updateLineup(teamId, teamPlayers, lineUpGrid);
        mLineUpView.setLineUpStateType("lineupNormal");
    }

    private void loadLineUp() {
        // The intent has to carry extras with "teamId"; "lineUp" may be absent.
        Bundle params = getIntent().getExtras();
        teamId = params.getString("teamId");
        String[] displayLineUp = params.getStringArray("lineUp");

        Team team = RealmManager.getInstance().getTeam(getRealm(), teamId);
        // Cleared on every resume, so it holds only the team's current members.
        teamPlayers.clear();
        // A missing team, or one with no members, leaves the list empty, and updateEmptyState then
        // shows the empty layout.
        if (team != null && team.getMembers() != null && team.getMembers().size() > 0) {
            teamPlayers.addAll(team.getMembers());
        }

        // players with role 2 in this team are left out of the line-up
        for (Iterator<Player> it = teamPlayers.iterator(); it.hasNext(); ) {
            Player player = it.next();
            int role = player.getRoleFromTeamUser(teamId);
            if (role == 2) {
                it.remove();
            }
        }

        fillLineUp(displayLineUp);
    }

    private void fillLineUp(String[] displayLineUp) {
        // With no "lineUp" extra the grid keeps its earlier contents, which are all null on the
        // first resume.
        if (displayLineUp == null) {
            return;
        }

        for (int i = 0; i < displayLineUp.length; i++) {
            // For example, i = 7 gives row 1, column 2. The slot is cleared first, so an id with
            // no remaining player, such as a role-2 one, leaves it empty.
            lineUpGrid[i / 5][i % 5] = null;
            for (Player player : teamPlayers) {
                if (displayLineUp[i] != null && player.getId().equals(displayLineUp[i])) {
                    lineUpGrid[i / 5][i % 5] = player;
                    break;
                }
            }
        }
    }

    private void updateEmptyState() {
        // loadLineUp has just refilled teamPlayers, so this tests whether any eligible players
        // remain.
        if (teamPlayers == null || teamPlayers.size() <= 0) {
            mRLayoutEmpty.setVisibility(View.VISIBLE);
            mIvEmptyIcon.setImageResource(R.drawable.common_card_player);
            mTvEmptyMsg.setText(getResources().getString(R.string.s_empty_player_tip));
            mTvAddPlayer.setText(getResources().getString(R.string.s_add_player));
        } else {
            mRLayoutEmpty.setVisibility(View.GONE);
        }
    }

    private void initTopBar() {
        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_back);
        mIvTopBarRight.setImageResource(R.drawable.common_topnav_add);
        mTvTitle.setText(getResources().getString(R.string.s_set_lineup));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                onBackPressed();
                break;
            case R.id.iv_top_bar_right:
                // The menu is built with teamId, which loadLineUp last read from the intent.
                InvitationMenu menu = new InvitationMenu(this, teamId);
                menu.show();
                break;
            case R.id.tv_create_team:
                ActivityNavigator.openAddPlayer(this, teamId, true, null);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back arrow also goes through here, so both ways out post the line-up before the
        // activity goes away.
        EventBus.getInstance().post(new Lineup(mLineUpView.getOriginPlayer(), mLineUpView.getLineupList()));
        super.onBackPressed();
    }
}

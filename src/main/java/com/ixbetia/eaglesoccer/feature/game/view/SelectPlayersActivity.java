/*
 * Shows a team's members as a selectable list and returns the chosen player ids when the user
 * leaves. onCreate reads the team id and any already chosen ids from the intent, builds one card
 * item per member from Realm, and keeps the chosen ids in selectedPlayerIds. Card taps, selectAll
 * and reloadPlayers all update or read that list. After every change, updateSelectAllState syncs
 * the checkbox and its label. A PlayerSavedEvent on the event bus rebuilds the list, and goBack
 * posts the selection on the same bus.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.teammanager.adapter.TeamPlayerRecyclerAdapter;
import com.ixbetia.eaglesoccer.feature.teammanager.data.viewmodel.PlayerCardItem;
import com.ixbetia.z3a.common.view.FontTextView;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.BasePresenter;
import unnamed.CardItemListener;
import unnamed.EventBus;
import unnamed.InvitationMenu;
import unnamed.ListContentItem;
import unnamed.PlayerSavedEvent;
import unnamed.RealmManager;
import unnamed.SpaceItemDecoration;
import unnamed.StringContentItem;
import unnamed.UserSession;

public class SelectPlayersActivity extends BaseActivity {
    ImageView mIvTopBarLeft;
    FontTextView mTvTopBarTitle;
    ImageView mIvTopBarRight;
    CheckBox mCbSelect;
    XRecyclerView mXrecyclerview;
    FontTextView ftv_check_title;


    /**
     * playerItems is the same list object handed to the adapter; reloadPlayers and selectAll
     * change it in place and pass it back with setItems.
     */
    private List<PlayerCardItem> playerItems = new ArrayList<>();
    private TeamPlayerRecyclerAdapter teamAdapter;
    private ArrayList<String> selectedPlayerIds = new ArrayList<>();
    private boolean allSelected = false;
    private RealmList<Player> teamMembers = new RealmList<>();
    private String teamId;

    @Override public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_players);
        unbinder = ButterKnife.bind(this);
        mXrecyclerview.setBackgroundColor(getResources().getColor(R.color.common_gray_background));

        teamId = getIntent().getStringExtra("key_team_id");

        ArrayList<String> players = getIntent().getStringArrayListExtra("key_player_ids");
        if(players == null) {
            players = new ArrayList<>();
        }

        // The team must exist in Realm under teamId, because its members and creator are read
        // right away.
        Team team = RealmManager.getInstance().getTeam(realm, teamId);

        teamMembers = team.getMembers();
        for (Player player : teamMembers) {
            PlayerCardItem item = new PlayerCardItem(13);
            item.id = player.getId();
            item.player = player;
            if (players.contains(player.getId())) {
                item.isSelect = true;
            }
            playerItems.add(item);
        }

        // Every incoming id is kept, even one that matches no member.
        for(String id : players) {
            selectedPlayerIds.add(id);
        }

        mXrecyclerview.setPullRefreshEnabled(false);
        mXrecyclerview.setLoadingMoreEnabled(false);

        mXrecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mXrecyclerview.addItemDecoration(new SpaceItemDecoration(this));
        teamAdapter = new TeamPlayerRecyclerAdapter(this, playerItems, true, team.getId(), false);
        teamAdapter.setListener(new CardItemListener<PlayerCardItem>() {
            @Override public void onCardClick(PlayerCardItem item) {
                // A tap toggles the id: it is added if absent, otherwise removed by its position.
                // For example, ids [a, b] and a tap on b leave [a].
                int index = selectedPlayerIds.indexOf(item.id);
                if (index == -1) {
                    selectedPlayerIds.add(item.id);
                } else {
                    selectedPlayerIds.remove(index);
                }
                updateSelectAllState();
            }
        });
        mXrecyclerview.setAdapter(teamAdapter);

        updateSelectAllState();

        // Events are delivered on the main thread because reloadPlayers updates views.
        // eventSubscriber is a field initialiser, so it already exists when onCreate runs.
        EventBus.getInstance().getObservable().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(eventSubscriber);
        // Only the team's creator sees the add icon that opens the invitation menu.
        if(!team.getCreatorId().equals(UserSession.getInstance().getUserId())) {
            mIvTopBarRight.setVisibility(View.GONE);
        }

        setupTopBar();

    }

    private void updateSelectAllState() {

        // Only the counts are compared. With 4 members, 4 selected ids check the box and offer
        // deselect all, while 3 leave it unchecked and offer select all.
        if (selectedPlayerIds.size() == teamMembers.size()) {
            mCbSelect.setChecked(true);
            allSelected = true;
            ftv_check_title.setText(getString(R.string.s_deselect_all));
        } else {
            mCbSelect.setChecked(false);
            allSelected = false;
            ftv_check_title.setText(getString(R.string.s_select_all));
        }
    }

    private Subscriber<Object> eventSubscriber = new Subscriber<Object>() {
        @Override public void onCompleted() {
        }

        @Override public void onError(Throwable throwable) {
        }

        @Override public void onNext(Object event) {
            if (event instanceof PlayerSavedEvent) {
                reloadPlayers();
            }
        }
    };

    private void reloadPlayers() {

        Team team = RealmManager.getInstance().getTeam(realm, teamId);
        teamMembers = team.getMembers();

        // Each card is rebuilt from the current members and marked selected only if its id is
        // still in selectedPlayerIds; members who have left the team drop out of the list.
        playerItems.clear();
        for (Player player : teamMembers) {
            PlayerCardItem item = new PlayerCardItem(13);
            item.player = player;
            item.id = player.getId();
            if (selectedPlayerIds.contains(player.getId())) {
                item.isSelect = true;
            }
            playerItems.add(item);
        }

        teamAdapter.setItems(playerItems);
        updateSelectAllState();

        EventBus.getInstance()
            .post(new StringContentItem(team.getId()));
    }

    private void setupTopBar() {

        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_back);
        mTvTopBarTitle.setText(getString(R.string.s_select_players));
        mIvTopBarRight.setImageResource(R.drawable.common_topnav_add);
    }



    public void addPlayer() {
        new InvitationMenu(this, teamId).show();
    }

    public void selectAll() {
        // The flipped flag decides the new selection: true marks every listed card and records all
        // their ids, and false clears both. updateSelectAllState then recomputes the flag from the
        // counts.
        allSelected = !allSelected;

        selectedPlayerIds.clear();
        for (PlayerCardItem item : playerItems) {
            item.isSelect = allSelected;
            if (allSelected) {
                selectedPlayerIds.add(item.id);
            }
        }

        teamAdapter.setItems(playerItems);
        updateSelectAllState();
    }

    @Override public void onBackPressed() {
        goBack();
        super.onBackPressed();
    }

    @Override public void goBack() {
        // The selection is handed back as a ListContentItem on the event bus, not as an activity
        // result.
        EventBus.getInstance().post(new ListContentItem(selectedPlayerIds));
        super.goBack();
    }

    @Override public void onDestroy() {
        // Unsubscribing stops later PlayerSavedEvents from reaching reloadPlayers after the views
        // are gone.
        eventSubscriber.unsubscribe();
        eventSubscriber = null;
        super.onDestroy();
    }
}

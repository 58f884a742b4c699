/*
 * Lists the locally stored sensors so one can be picked for a team player, and reports the pick by
 * posting a SensorSelectEvent before closing. onCreate binds the views, creates the presenter,
 * reads teamId and the currently selected pairId from the intent extras, and loads the team's
 * members, which the adapter uses to link pairs to players. Each onResume asks the presenter for
 * sensors, and showSensors refills the shared list. A tap on a pair linked to a player goes
 * through a confirmation dialog first; both paths build the event the same way.
 */
package com.ixbetia.eaglesoccer.feature.userprofile.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;

import unnamed.ActivityNavigator;
import unnamed.AttentionDialog;
import unnamed.BasePresenter;
import unnamed.RealmManager;
import unnamed.EventBus;
import unnamed.LocalSensorContract;
import unnamed.LocalSensorPresenterImpl;
import unnamed.SensorInfoUtils;
import unnamed.SensorListAdapter3;
import unnamed.SensorSelectEvent;

public class AssignSensorActivity extends BaseActivity implements LocalSensorContract.LocalSensorView {

    ImageView mIvTopBarLeft;
    ImageView mIvTopBarRight;
    ListView mLvSensorList;
    TextView mTvTopTitle;

    /**
     * Shared with the adapter by reference, so showSensors refills it in place instead of
     * replacing it.
     */
    private ArrayList<SensorListItemEntity> sensorItems = new ArrayList<>();
    private SensorListAdapter3 sensorAdapter;
    /**
     * Starts empty so the adapter gets a list even when no team is found for teamId.
     */
    private io.realm.RealmList<Player> members = new io.realm.RealmList<>();
    private String pairId;
    private String teamId;

    private LocalSensorContract.LocalSensorPresenter presenter;
    /**
     * Created on the first warning and reused afterwards.
     */
    private AttentionDialog attentionDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_assign_sensor);
        ButterKnife.bind(this);
        // The new presenter is not kept here; the presenter field is set only through
        // setPresenter, and onResume dereferences it.
        new LocalSensorPresenterImpl(this);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            teamId = b.getString("teamId");
            pairId = b.getString("sensors.pairId");
        }

        Team team = RealmManager.getInstance().getTeam(realm, teamId);

        if (team != null) {
            members = team.getMembers();
        }

        // Runs after the team lookup because initViews hands members to the adapter.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so sensors added through the top-bar add button appear when
        // returning to this screen.
        presenter.loadSensors();
    }

    private void initViews() {
        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_back);
        mIvTopBarRight.setImageResource(R.drawable.common_topnav_add_sensor);
        mTvTopTitle.setText(getResources().getString(R.string.s_assign_sensor));

        sensorAdapter = new SensorListAdapter3(sensorItems, this);
        sensorAdapter.setTeamPlayers(teamId, members);
        sensorAdapter.setSelectedPairId(pairId);

        mLvSensorList.setAdapter(sensorAdapter);
        mLvSensorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                SensorListItemEntity item = sensorAdapter.getSensorAt(position);
                // A pair linked to a player needs confirmation in a warning dialog before it is
                // chosen.
                Player user = sensorAdapter.findPlayerByPairId(item.pairId);
                if (user != null) {
                    showAllocationWarning(user.getName(),
                            user.getSensorInfoFromTeamUser(teamId).getName(), position);
                } else {
                    SensorSelectEvent event = new SensorSelectEvent(sensorAdapter.getSensorAt(position));
                    // Tapping the pair that is already selected posts an event carrying null
                    // instead: with pairId A, tapping the A entry sends SensorSelectEvent(null).
                    if (pairId != null && pairId.equals(sensorAdapter.getSensorAt(position).pairId)) {
                        event = new SensorSelectEvent(null);
                    }
                    // The event goes to both the greenrobot default bus and the app's EventBus
                    // singleton, so subscribers on either one receive it; then the screen closes.
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    EventBus.getInstance().post(event);
                    finish();
                }
            }
        });
    }

    private void showAllocationWarning(String playerName, String sensorName, final int position) {
        if (attentionDialog == null) {
            attentionDialog = new AttentionDialog(this);
            attentionDialog.setTitle(R.string.str_common_attention);
        }
        // Fills the resource's placeholders with the player name, the sensor name and the player
        // name again, in that order.
        attentionDialog.setContentText((CharSequence) getResources().getString(R.string.s_sensor_already_allocated,
                playerName, sensorName, playerName));
        attentionDialog.setConfirmText(R.string.s_continue);
        attentionDialog.setCancelText(R.string.str_cancel);
        attentionDialog.showCancelButton();
        // The listener is set on every call, so the reused dialog acts on the position of the
        // latest tap.
        attentionDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attentionDialog.dismiss();

                SensorSelectEvent event = new SensorSelectEvent(sensorAdapter.getSensorAt(position));
                if (pairId != null && pairId.equals(sensorAdapter.getSensorAt(position).pairId)) {
                    event = new SensorSelectEvent(null);
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                EventBus.getInstance().post(event);
                finish();
            }
        });
        attentionDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attentionDialog.dismiss();
            }
        });
        attentionDialog.show();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    // UI callback
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.iv_top_bar_right:
                ActivityNavigator.startAddDeviceActivity(this);
                break;
        }
    }

    //-----PresenterActions-----//
    @Override
    public void showSensors(RealmResults<SensorInfo> items) {
        // The list is cleared and refilled in place because the adapter holds this same list;
        // SensorInfoUtils.groupSensorPairs turns the raw results into the entries shown.
        sensorItems.clear();
        sensorItems.addAll(SensorInfoUtils.groupSensorPairs(items));
        sensorAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(LocalSensorContract.LocalSensorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNoSensorView() {

    }

    @Override
    public void showSensorListView() {

    }

    @Override
    public boolean isActive() {
        // Reports active unconditionally, whatever the lifecycle state.
        return true;
    }
}

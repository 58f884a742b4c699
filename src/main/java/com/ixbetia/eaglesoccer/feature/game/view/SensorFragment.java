/*
 * Shows a player's left and right sensors for a team, each side's connection status, and a hint
 * line, and reacts to taps on them. onViewCreated reads ids and flags from the arguments, loads
 * the player's sensor pairing through RealmManager, and renders it with updateSensorViews. That
 * method asks the presenter for a SensorInfo for each side, and updateSensorIcons turns the retry
 * and reset MAC lists given to setSensorData into a per-side state of 0, 1 or 2. The tip text and
 * onClick then read that state. The presenter attaches through setPresenter, and onPairSuccess and
 * SensorSelectEvent start a new pairing and render again.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Sensor;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.database.entity.local.UserSensor;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.userprofile.view.AssignSensorActivity;
import com.ixbetia.z3a.common.view.FontTextView;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import unnamed.BasePresenter;
import unnamed.BleAdvUtils;
import unnamed.EventBus;
import unnamed.IndexedName;
import unnamed.LoadingDialog;
import unnamed.RealmManager;
import unnamed.ResourceMapper;
import unnamed.SensorPairingContract;
import unnamed.SensorPairingPresenter;
import unnamed.SensorSelectEvent;
import unnamed.UserSession;

public class SensorFragment extends BaseFragment implements SensorPairingContract.View2 {
  private SensorPairingContract.Presenter sensorPresenter;
  private String teamId;
  private String playerId;
  private String teamCreatorId;
  private String gameId;
  FontTextView mTvSensorsName;
  ImageView mIvSensorLeft;
  FontTextView mTvLSensorState;
  ImageView mIvSensorRight;
  FontTextView mTvRSensorState;
  ImageView mIvSensorClose;
  FontTextView mTvLSensorErrorTip;
  FontTextView mTvRSensorErrorTip;
  LinearLayout mLayoutLSensor;
  LinearLayout mLayoutRSensor;
  FontTextView mTvSensorTip;

  private UserSensor userSensor;
  private SensorInfo leftSensorInfo = null;
  private SensorInfo rightSensorInfo = null;
  /**
   * Set once in onViewCreated and passed to BleAdvUtils.updateStatusText as the reference time for
   * each side's status text.
   */
  private long startTime;
  /**
   * These start empty, so with no setSensorData call every side's state is 0. setSensorData
   * replaces the list references themselves.
   */
  private List<String> retrySensorMacs = new ArrayList<>();
  private List<String> assignedSensorMacs = new ArrayList<>();
  private List<String> resetSensorMacs = new ArrayList<>();
  private LoadingDialog loadingDialog;
  // 1: tap to retry, 2: tap to reset, otherwise no error
  private int leftSensorState;
  /**
   * Same coding as leftSensorState. It is written only by updateSensorIcons and read by the tip
   * block and onClick.
   */
  private int rightSensorState;
  /**
   * True from the arguments or after onClickAssignSensor. It stops updateSensorIcons from updating
   * state and hides all status, error and tip views.
   */
  private boolean assignSensorMode = false;

  LinearLayout mLayoutSensor;
  LinearLayout mLayoutEmptySensor;
  TextView mTvAssignSensor;
  TextView mTvUserHasNoSensor;
  TextView mTvLSensorId;
  TextView mTvRSensorId;
  /**
   * 1 makes the close icon go back through the activity; any other value, including the default 0,
   * posts an IndexedName event instead.
   */
  private int assignSensorFrom;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_sensor, container, false);
    ButterKnife.bind(this, view);
    // The instance is not kept here. sensorPresenter is only assigned in setPresenter, and
    // updateSensorViews dereferences it as soon as userSensor is non-null.
    new SensorPairingPresenter(this);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    startTime = System.currentTimeMillis();
    // Without arguments the ids and userSensor keep whatever the setters and setSensorData stored.
    if (getArguments() != null){
      teamId = getArguments().getString("teamId");
      gameId = getArguments().getString("gameId");
      teamCreatorId = getArguments().getString("teamCreatorId");
      playerId = getArguments().getString("playerId");
      assignSensorMode = getArguments().getBoolean("is_assign_sensor_mode");
      assignSensorFrom = getArguments().getInt("assign_sensor_from");
      // Uses the realm instance from BaseFragment. An unknown playerId yields null, and userSensor
      // is then left unchanged.
      Player player = RealmManager.getInstance().getPlayer(playerId, realm);
      if (player != null){
        userSensor = player.getSensorInfoFromTeamUser(teamId);
      }
    }
    updateSensorViews();
  }

  @Subscribe public void onEvent(SensorSelectEvent event) {
    // Uses the ids read from the arguments or setters together with the pair id of the selected
    // sensor.
    sensorPresenter.createSubserver(gameId, playerId, teamId, event.sensor.pairId);
  }

  /**
   * Renders the stored userSensor. Side data comes from the presenter, per-side state comes from
   * updateSensorIcons, and assign mode finally hides every status element.
   */
  private void updateSensorViews() {
    // With no pairing, the empty layout stays as inflated. Only a user who is not the team creator
    // loses the assign button and gets the ask-the-creator text.
    if (userSensor == null){
      if (!UserSession.getInstance().getUserId().equals(teamCreatorId)){
        mTvAssignSensor.setVisibility(View.GONE);
        mTvUserHasNoSensor.setText(R.string.s_user_no_sensor_need_to_ask_team_creator);
      }
      return;
    }
    userSensor.getSensors();
    // Side 0 fills the left slot and any other value fills the right. If two sensors report the
    // same side, the later one wins.
    for (Sensor sensor : userSensor.getSensors()) {
      if (sensor.getSide() == 0) {
        leftSensorInfo = sensorPresenter.buildSensorInfo(userSensor.getPairId(), userSensor.getName(), sensor);
      } else {
        rightSensorInfo = sensorPresenter.buildSensorInfo(userSensor.getPairId(), userSensor.getName(), sensor);
      }
    }
    //left sensors
    if (leftSensorInfo != null) {
      mLayoutSensor.setVisibility(View.VISIBLE);
      mLayoutEmptySensor.setVisibility(View.GONE);
      mLayoutLSensor.setVisibility(View.VISIBLE);
      mTvLSensorErrorTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
      BleAdvUtils.updateStatusText(mTvLSensorState, startTime, leftSensorInfo);
      // This must run before the state check below, because it is what sets leftSensorState for
      // this MAC address.
      updateSensorIcons(mIvSensorLeft, 0, leftSensorInfo.getMacAddress());
      mTvLSensorId.setText(getString(R.string.s_fn,leftSensorInfo.getSensorQRCode()));
      // For example, if the left MAC is in retrySensorMacs the state is 1, so the icon is enabled
      // and the tip reads tap to retry.
      if (leftSensorState == 1) {
        mIvSensorLeft.setEnabled(true);
        mTvLSensorErrorTip.setVisibility(View.VISIBLE);
        mTvLSensorErrorTip.setText(getResources().getString(R.string.s_tap_to_retry));
      } else if (leftSensorState == 2) {
        mIvSensorLeft.setEnabled(true);
        mTvLSensorErrorTip.setVisibility(View.VISIBLE);
        mTvLSensorErrorTip.setText(getResources().getString(R.string.s_tap_to_reset));
      } else {
        mTvLSensorErrorTip.setVisibility(View.GONE);
        mIvSensorLeft.setEnabled(false);
      }
    } else {
      mLayoutLSensor.setVisibility(View.GONE);
    }

    //right sensors
    if (rightSensorInfo != null) {
      mLayoutSensor.setVisibility(View.VISIBLE);
      mLayoutEmptySensor.setVisibility(View.GONE);
      mLayoutRSensor.setVisibility(View.VISIBLE);
      mTvRSensorErrorTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
      BleAdvUtils.updateStatusText(mTvRSensorState, startTime, rightSensorInfo);
      updateSensorIcons(mIvSensorRight, 1, rightSensorInfo.getMacAddress());
      mTvRSensorId.setText(getString(R.string.s_fn,rightSensorInfo.getSensorQRCode()));
      if (rightSensorState == 1) {
        mIvSensorRight.setEnabled(true);
        mTvRSensorErrorTip.setVisibility(View.VISIBLE);
        mTvRSensorErrorTip.setText(getResources().getString(R.string.s_tap_to_retry));
      } else if (rightSensorState == 2) {
        mIvSensorRight.setEnabled(true);
        mTvRSensorErrorTip.setVisibility(View.VISIBLE);
        mTvRSensorErrorTip.setText(getResources().getString(R.string.s_tap_to_reset));
      } else{
        mTvRSensorErrorTip.setVisibility(View.GONE);
        mIvSensorRight.setEnabled(false);
      }
    } else {
      mLayoutRSensor.setVisibility(View.GONE);
    }
    mTvSensorsName.setText(userSensor.getName());

    // Priority: both retry shows the bluetooth tip, both reset shows the reset-both tip, then any
    // reset wins over a single retry.
    mTvSensorTip.setVisibility(View.VISIBLE);
    // Example: left 2 and right 1 skips the first two branches and matches the third, showing the
    // one-sensor-needs-reset tip.
    if (rightSensorState == 1 && leftSensorState == 1) {
      mTvSensorTip.setText(getResources().getString(R.string.s_tips_check_bluetooth_connection));
    } else if (rightSensorState == 2 && leftSensorState == 2) {
      mTvSensorTip.setText(getResources().getString(R.string.s_tips_your_sensor_need_to_reset));
    } else if (rightSensorState == 2
        || leftSensorState == 2) {
      mTvSensorTip.setText(getResources().getString(R.string.s_tips_one_sensor_need_to_reset));
    } else if ((rightSensorState == 1
        || leftSensorState == 1)) {
      mTvSensorTip.setText(getResources().getString(R.string.s_tips_check_bluetooth_connection));
    } else {
      mTvSensorTip.setVisibility(View.GONE);
    }

    // This runs last so that it overrides the enabled flags and visibilities set above.
    if (assignSensorMode){
      mIvSensorLeft.setEnabled(false);
      mTvLSensorErrorTip.setVisibility(View.GONE);
      mTvLSensorState.setVisibility(View.GONE);

      mIvSensorRight.setEnabled(false);
      mTvRSensorErrorTip.setVisibility(View.GONE);
      mTvRSensorState.setVisibility(View.GONE);
      mTvSensorTip.setVisibility(View.GONE);
    }
  }

  /**
   * Sets the side's state from the lists: 1 retry, 2 reset, else 0. A MAC address in both lists
   * counts as retry. Side 1 is right and any other value is left.
   */
  public void updateSensorIcons(ImageView imageView, int side, String macAddress) {
    // In assign mode, or with no view, the early return leaves both the state and the icon
    // untouched.
    if (assignSensorMode || imageView == null) {
      return;
    }
    // Example: a MAC address only in resetSensorMacs gives 2, and one in neither list gives 0.
    int state = retrySensorMacs.contains(macAddress) ? 1 : resetSensorMacs.contains(macAddress) ? 2 : 0;
    if (side == 1) {
      rightSensorState = state;
    } else {
      leftSensorState = state;
    }
    if (retrySensorMacs.contains(macAddress)) {
      imageView.setImageResource(ResourceMapper.getConnectionFailedIcon(true));
      imageView.setBackgroundResource(ResourceMapper.getTroubledIcon(true, side));
    } else if (resetSensorMacs.contains(macAddress)) {
      // The low-battery image is requested with 0 rather than the side, while the background still
      // uses the side.
      imageView.setImageResource(ResourceMapper.getLowBatteryIcon(true, 0));
      imageView.setBackgroundResource(ResourceMapper.getConnectedSensorIcon(true, side));
    } else {
      imageView.setImageResource(ResourceMapper.getConnectedIcon(true));
      imageView.setBackgroundResource(ResourceMapper.getConnectedSensorIcon(true, side));
    }
  }

  /**
   * Returns null until setPresenter has been called.
   */
  @Override public BasePresenter getPresenter() {
    return sensorPresenter;
  }

  @Override public String getTitle() {
    return null;
  }

  public void setTeamId(String teamId) {
    this.teamId = teamId;
  }

  public void setPlayerId(String playerId) {
    this.playerId = playerId;
  }

  public void setTeamCreatorId(String teamCreatorId) {
    this.teamCreatorId = teamCreatorId;
  }

  public void setGameId(String gameId) {
    this.gameId = gameId;
  }

  /**
   * Nothing is redrawn here. The values take effect at the next updateSensorViews call, from
   * onViewCreated or onPairSuccess.
   */
  public void setSensorData(UserSensor userSensor, List<String> retrySensorMacs,
      List<String> assignedSensorMacs, List<String> resetSensorMacs) {
    this.userSensor = userSensor;
    this.retrySensorMacs = retrySensorMacs;
    this.assignedSensorMacs = assignedSensorMacs;
    this.resetSensorMacs = resetSensorMacs;
  }

  /**
   * Only the team creator can open the assign screen. Assign mode is switched on first, so every
   * later render hides the status views, and only teamId is passed along.
   */
  public void onClickAssignSensor(){
    if (UserSession.getInstance().getUserId().equals(teamCreatorId)){
      assignSensorMode = true;
      Intent intent = new Intent();
      Bundle data = new Bundle();
      data.putString("teamId", teamId);
      intent.putExtras(data);
      intent.setClass(getActivity(), AssignSensorActivity.class);
      startActivity(intent);
    }

  }

  public void onClick(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.iv_sensor_close:
        if (assignSensorFrom == 1) {
          getActivity().onBackPressed();
        } else {
          EventBus.getInstance().post(new IndexedName(-1, null));
        }
        break;
      // A tap on a side acts only in state 1 (retry), posting IndexedName(1, null). Taps in any
      // other state do nothing.
      case R.id.layout_l_sensor:
        if (leftSensorState == 1) {
          EventBus.getInstance().post(new IndexedName(1, null));
        }
        break;
      case R.id.layout_r_sensor:
        if (rightSensorState == 1) {
          EventBus.getInstance().post(new IndexedName(1, null));
        }
        break;
    }
  }

  /**
   * The dialog is created and typed once, then reused by every later call.
   */
  @Override
  public void showLoading() {
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(getActivity());
      loadingDialog.setLoadingType(8);
    }
    loadingDialog.show();
  }

  /**
   * Dismisses the dialog opened by showLoading. It does nothing if showLoading never ran.
   */
  @Override
  public void initTopBar() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Rebuilds userSensor from the stored SensorInfo rows for this pair id, copying each row into a
   * Sensor. The name comes from the last row, and with no rows the sensor list is empty and the
   * name unset.
   */
  @Override public void onPairSuccess(String packageId) {
    RealmResults<SensorInfo> sensorInfoList = RealmManager.getInstance().getSensorInfosByPairId(realm, packageId);
    if (sensorInfoList != null){
      userSensor = new UserSensor();
      userSensor.setPairId(packageId);
      RealmList<Sensor> list = new RealmList<>();
      for (SensorInfo sensorInfo : sensorInfoList) {
        userSensor.setName(sensorInfo.getName());
        Sensor sensor = new Sensor();
        sensor.setSide(sensorInfo.getSide());
        sensor.setBoxQRCode(sensorInfo.getBoxQRCode());
        sensor.setId(sensorInfo.getSensorId());
        sensor.setMacAddress(sensorInfo.getMacAddress());
        sensor.setSensorQRCode(sensorInfo.getSensorQRCode());
        list.add(sensor);
      }
      userSensor.setSensors(list);
      updateSensorViews();
    }
  }

  /**
   * Called back by the presenter created in onCreateView. Until it runs, sensorPresenter is null.
   */
  @Override public void setPresenter(SensorPairingContract.Presenter presenter) {
    sensorPresenter = presenter;
  }
}

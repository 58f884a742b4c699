/*
 * Runs the screen for tracking a quick game: it moves the game through kick-off, halftime, second
 * half and end, drives the on-screen clock, handles publishing a join code and starting a live
 * broadcast, and shows who has joined. onCreate wires the presenter, binds views and starts
 * location updates. It then restores state from the stored game before attaching the clock tick
 * and switch listeners. Taps arrive through onClick, which switches on the view id, and the
 * presenter records events, pushes updates and calls back through GameView methods such as
 * onPublished, onLiveStarted and refreshView. While resumed, a handler asks the presenter to
 * refresh the game every 30 seconds.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.capture.CaptureActivity;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.QuickGamePublishCode;
import com.ixbetia.eaglesoccer.feature.WakeLockActivity;
import com.ixbetia.eaglesoccer.feature.game.GameTrackingHelper;
import com.ixbetia.eaglesoccer.feature.share.data.LiveShareEntity;
import com.ixbetia.eaglesoccer.ui.widget.PlayersView;
import com.ixbetia.soccer.share.ShareEntity;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

import unnamed.ActivityFinishEvent;
import unnamed.AnalyticsTracker2;
import unnamed.ActivityNavigator;
import unnamed.AppLogger;
import unnamed.BasePresenter;
import unnamed.BroadcastDialog;
import unnamed.DialogHelper;
import unnamed.EventBus;
import unnamed.GameContract;
import unnamed.GamePresenterImpl;
import unnamed.GameTimeUtils;
import unnamed.NetworkUtil;
import unnamed.PermissionManager;
import unnamed.RealmManager;
import unnamed.ScoreEditRequestEvent;
import unnamed.TimeFormatUtil;
import unnamed.TimerHandler;
import unnamed.ToastUtils;

public class QuickGameTrackingActivity extends WakeLockActivity implements GameContract.GameView, LocationListener {

  /**
   * 30 * 1000 = 30000 ms between game refreshes while the screen is resumed.
   */
  private static final long REFRESH_GAME_MS = 30 * 1000;
  /**
   * Message code used both to post and to cancel the refresh loop on refreshHandler.
   */
  private static final int REFRESH = 1001;

  FontTextView mTvTopBarTitle;
  FontTextView mTvGameTime;
  FontTextView mTvTakeVideo;
  LinearLayout mLayoutTakeVideo;
  FontTextView mTvKickOff;
  LinearLayout mLayoutKickOff;
  LinearLayout mLayoutHalftime;
  LinearLayout mLayoutEndGame;
  FontTextView mTvTagEvent;
  LinearLayout mLayoutTagEvent;
  FontTextView mTvGameCode;
  TextView mTvGameCodeTip;
  SwitchButton mSbPublish;
  ImageView mIvGameTrackingLive;
  PlayersView mFlGameMember;
  FontTextView mFtvGameMemberDescription;
  LinearLayout mLayoutCode;
  ImageView mIvTagEvent;
  ImageView mIvTakeVideo;
  TextView mTvStartBroadcast;
  ImageView mIvTopBarLeft;

  private GameContract.GamePresenter presenter;
  private BroadcastDialog broadcastDialog;
  private String gameId;
  private TimerHandler timer;
  /**
   * Taken from presenter.isCreator(); only the creator sees the code layout.
   */
  private boolean codeVisible;
  /**
   * Latest accepted fix, or null if none arrived; passed to publishQuickGame when the switch is
   * turned on.
   */
  private Location location;
  private LocationManager locationManager;
  /**
   * Kept so onDestroy can unsubscribe from the event bus.
   */
  private Subscription finishSubscription;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The instance is not kept here. The presenter field is assigned only through setPresenter,
    // which must already have run when presenter.start() is called below.
    new GamePresenterImpl(this);
    setContentView(R.layout.activity_quick_game_tracking);
    // Must follow setContentView, since the binder looks views up in the inflated layout and
    // throws for any required view it cannot find.
    ButterKnife.bind(this);
    initLocationUpdates();

    presenter.start();
    // The timer has to exist before initGameState, because restoring a running game sends a time
    // message to it.
    timer = new TimerHandler();
    initGameState();
    timer.setTickListener(new TimerHandler.TickListener() {
      @Override public void onTick(long ms, String minute, String second) {
        mTvGameTime.setText(getResources().getString(R.string.str_game_kickoff_time, minute, second));
      }
    });
    // Attached after initGameState, so the setChecked call inside onPublished during start-up
    // triggers neither publishing nor clearing.
    mSbPublish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Turning the switch on without a network flips it back off. That setChecked re-enters
        // this listener with false, and since the network is still down it does nothing further.
        if (b) {
          if (!NetworkUtil.isNetworkConnected(QuickGameTrackingActivity.this)) {
            mSbPublish.setChecked(false);
          } else {
            presenter.publishQuickGame(location);
          }
        } else {
          // Turning the switch off while offline leaves the stored publish code untouched.
          if (NetworkUtil.isNetworkConnected(QuickGameTrackingActivity.this)) {
            presenter.clearPublishCode();
          }
        }
      }
    });

    broadcastDialog = new BroadcastDialog();
    // Any ActivityFinishEvent on the bus closes this screen through finishView.
    finishSubscription = EventBus.getInstance().getObservable().subscribe(new Action1<Object>() {
      @Override public void call(Object o) {
        if (o instanceof ActivityFinishEvent) {
          finishView();
        }
      }
    });
  }

  /**
   * A live game shows the live label in black on the yellow selector; otherwise the button shows
   * the start label in white.
   */
  private void setBroadcastStyle(boolean isLive) {
    if (isLive) {
      mTvStartBroadcast.setText(R.string.s_live);
      mTvStartBroadcast.setBackgroundResource(R.drawable.sp_yellow_action_selector);
      mTvStartBroadcast.setTextColor(getResources().getColor(R.color.black));
    } else {
      mTvStartBroadcast.setText(R.string.s_start_broadcast);
      mTvStartBroadcast.setBackgroundResource(R.drawable.login_phone_selector);
      mTvStartBroadcast.setTextColor(getResources().getColor(R.color.white));
    }
  }

  @Override public void onResume() {
    super.onResume();
    // An ended game requests finishing, but the view update and refresh below still run in this
    // same call.
    if(presenter.getGame3().getEndTime()!=0){
      finishView();
    }
    updateTrackingView();
    // Starts the refresh loop at once; each handled message schedules the next one 30 seconds
    // later until onPause removes it.
    refreshHandler.sendEmptyMessage(REFRESH);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (finishSubscription != null) {
      finishSubscription.unsubscribe();
    }
    if (locationManager != null) {
      locationManager.removeUpdates(this);
    }
    GameTrackingHelper.clearInstance();
    presenter.stop();
  }

  @Override public void onPause() {
    super.onPause();
    // Removes the timer's pending messages with what 0 and stops the refresh loop; onResume starts
    // the refresh again.
    timer.removeMessages(0);
    refreshHandler.removeMessages(REFRESH);
  }

  private void initGameState() {
    // The game id comes from the launching intent's extras. Without extras it stays null, and the
    // close button in updateTrackingView then just finishes.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      gameId = bundle.getString("gameId");
      bundle.getString("gameType");
    }

    codeVisible = presenter.isCreator();
    if (codeVisible) {
      mLayoutCode.setVisibility(View.VISIBLE);
    } else {
      mLayoutCode.setVisibility(View.INVISIBLE);
    }
    // Shows the switch and code from any publish code already stored for this game, before the
    // presenter syncs.
    onPublished();
    presenter.syncGame();
    resumeGameState();
  }

  private void resumeGameState() {
    Game game = RealmManager.getInstance().getGame(gameId, realm);
    // A negative elapsed time leaves the views as already set. Otherwise the first event type
    // decides whether the clock resumes.
    long time = GameTimeUtils.getElapsedGameTime(game, realm);
    if (time >= 0) {
      long firstEvent = GameTimeUtils.getFirstEventType(game, realm);
      // 1: kick-off, 6: second half started; the clock keeps running only then
      if (firstEvent == 1 || firstEvent == 6) {
        updateTrackingView();
        timer.sendMessage(presenter.buildTimeMessage());
      } else {
        // Otherwise the screen waits for the second half to start, and any pending clock message
        // is dropped.
        showSecondHalfReady();
        timer.removeMessages(0);
      }
    }
  }

  /**
   * Chooses the layout from the game's stored times, in order. With no kick-off it shows the close
   * button and disables video and tagging. After kick-off with no first-half end, it shows
   * halftime and runs the clock. After the first half ends with no second-half start, it shows the
   * second-half button with the clock frozen. Once the second half has started, the clock runs.
   */
  private void updateTrackingView() {
    Game game = presenter.getGame3();
    if (game.getKickoffTime() != 0) {
      mIvTopBarLeft.setVisibility(View.GONE);
      mLayoutKickOff.setVisibility(View.GONE);
      mLayoutEndGame.setVisibility(View.VISIBLE);
      mTvTopBarTitle.setText(getResources().getString(R.string.s_game_tracking));
      setTakeVideoEnabled(true);
      setTagEventEnabled(true);

      if (game.getFirstHalfEndTime() != 0) {
        mLayoutHalftime.setVisibility(View.GONE);
        if (game.getSecondHalfStartTime() == 0) {
          mLayoutKickOff.setVisibility(View.VISIBLE);
          mLayoutEndGame.setVisibility(View.GONE);
          mTvKickOff.setText(getResources().getString(R.string.s_start_second_half));
          // The frozen display is the first-half length. For example, kick-off at 1,000,000 ms and
          // first-half end at 2,800,000 ms give 1,800,000 ms, which is split into minute and
          // second strings.
          ArrayList<String> times = TimeFormatUtil.splitMinutesSeconds(
              game.getFirstHalfEndTime() - game.getKickoffTime());
          mTvGameTime.setText(getResources().getString(R.string.str_game_kickoff_time, times.get(0), times.get(1)));
          setTakeVideoEnabled(false);
          setTagEventEnabled(false);
        } else {
          timer.sendMessage(presenter.buildTimeMessage());
        }
      } else {
        timer.sendMessage(presenter.buildTimeMessage());
        mLayoutHalftime.setVisibility(View.VISIBLE);
      }
    } else {
      mIvTopBarLeft.setVisibility(View.VISIBLE);
      mIvTopBarLeft.setImageResource(R.drawable.common_topnav_close);
      mIvTopBarLeft.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // Before kick-off, closing deletes the game if there is an id, showing a loading dialog
          // meanwhile; with no id it just finishes.
          if (!TextUtils.isEmpty(gameId)) {
            showLoading();
            presenter.deleteGame(gameId);
          } else {
            finishView();
          }
        }
      });
      mTvTopBarTitle.setText(getResources().getString(R.string.s_ready_to_start));
      setTakeVideoEnabled(false);
      setTagEventEnabled(false);
    }
    setBroadcastStyle(game.isLive());
  }

  /**
   * The back key is ignored, so leaving goes through the screen's own controls or a finish event.
   */
  @Override public void onBackPressed() {
    // do nothing.
  }

  /**
   * Logs the quit event with the game id after requesting the finish.
   */
  @Override public void finishView() {
    finish();
    AnalyticsTracker2.trackEventWithStringProperty(
        AnalyticsTracker2.eventQuitQuickGame,
        AnalyticsTracker2.gameIdKey,
        gameId
    );
  }

  /**
   * The disabled state greys the label and dims the icon to 0.6 alpha. The layout is disabled too,
   * so taps on it no longer reach onClick.
   */
  private void setTagEventEnabled(boolean enable) {
    if (enable) {
      mLayoutTagEvent.setEnabled(true);
      mTvTagEvent.setTextColor(getResources().getColor(R.color.white));
      mIvTagEvent.setAlpha(1.0f);
    } else {
      mLayoutTagEvent.setEnabled(false);
      mTvTagEvent.setTextColor(getResources().getColor(R.color.hint_gray));
      mIvTagEvent.setAlpha(0.6f);
    }
  }

  private void setTakeVideoEnabled(boolean enable) {
    if (enable) {
      mLayoutTakeVideo.setEnabled(true);
      mTvTakeVideo.setTextColor(getResources().getColor(R.color.white));
      mIvTakeVideo.setAlpha(1.0f);
    } else {
      mLayoutTakeVideo.setEnabled(false);
      mTvTakeVideo.setTextColor(getResources().getColor(R.color.hint_gray));
      mIvTakeVideo.setAlpha(0.6f);
    }
  }

  /**
   * Shared handler for the six bound clickable views; the view id picks the action.
   */
  @SuppressWarnings("unused")
  public void onClick(View v) {
    Intent intent;
    Bundle bundle;
    String[] permissions;
    switch (v.getId()) {
      case R.id.layout_take_video:
        permissions = new String[] { Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE };
        // The capture screen opens only when camera, microphone and storage read are all granted.
        // Otherwise permissions are requested, and the callbacks take no further action, so a
        // later tap opens it.
        if (PermissionManager.getInstance().hasPermissions(this, permissions)) {
          intent = new Intent();
          bundle = new Bundle();
          bundle.putString("gameId", gameId);
          bundle.putInt("quick_game", 2);
          intent.putExtras(bundle);
          intent.setClass(this, CaptureActivity.class);
          startActivity(intent);
        } else {
          PermissionManager.getInstance()
              .requestPermissions(this, new PermissionManager.PermissionCallback() {
                    @Override public void onGranted() {

                    }

                    @Override public void onDenied(String permission) {

                    }

                    @Override public void onRejected() {

                    }
                  },
                  getString(R.string.s_allow_access_to_camera), permissions);
        }
        break;

      case R.id.layout_halftime:
        startHalftime();
        break;

      case R.id.layout_tag_event:
        openTagEventFragment();
        break;

      case R.id.tv_start_broadcast:
        // The current live flag decides whether this tap shares the broadcast or tries to start
        // it.
        boolean isLive = presenter.getGame3().isLive();
        startBroadcast(isLive);
        break;

      case R.id.layout_kick_off:
        onKickOff();
        break;

      case R.id.layout_end_game:
        DialogHelper.showConfirmDialog(this, getResources().getString(R.string.s_end_game),
            getResources().getString(R.string.s_be_sure_to_end_this_game),
            getResources().getString(R.string.s_end_game), getResources().getString(R.string.str_cancel),
            new DialogHelper.DialogCallback() {
              // The closing tag event carries both scores as strings and is added before the game
              // is ended and pushed; openScoreEdit then replaces this screen.
              @Override public void onPositive() {
                Game game = presenter.getGame3();
                presenter.addTagEvent(7, null, null, String.valueOf(game.getScoreOurs()),
                    String.valueOf(game.getScoreTheirs()), null, null, null, null);

                presenter.endGame();
                presenter.pushGameUpdate();
                openScoreEdit();
              }

              @Override public void onNegative() {

              }
            });

        break;
    }
  }

  /**
   * Clock messages are removed first so the display stops at the halftime moment. Then the event
   * is tagged, the layout switches and the presenter ends the first half.
   */
  private void startHalftime() {
    timer.removeMessages(0);
    presenter.addTagEvent(5, null, null, null, null, null, null, null, "section_1h");
    showSecondHalfReady();
    presenter.endFirstHalf();
  }

  /**
   * Starting needs a network. When connected, the dialog's button asks the presenter to go live,
   * and onLiveStarted later restyles the button and opens sharing.
   */
  private void startBroadcast(boolean isLive) {
    if (isLive) {
      ActivityNavigator.openShare(this, buildShareEntity());
    } else {
      if (!NetworkUtil.isNetworkConnected(QuickGameTrackingActivity.this)) {
        ToastUtils.showPlainToast(this, R.string.s_network_error);
      } else {
        showBroadcastOffDialog();
      }
    }
  }

  private ShareEntity buildShareEntity() {
    return new LiveShareEntity(3, gameId);
  }

  private void showBroadcastOffDialog() {
    broadcastDialog.show(QuickGameTrackingActivity.this, R.string.s_broadcast_can_not_turn_off,
        new View.OnClickListener() {
          @Override public void onClick(View view) {
            presenter.goLive();
          }
        });
  }

  /**
   * The same button starts the game or, once the first half has ended, the second half; in both
   * cases the clock restarts at the end.
   */
  private void onKickOff()
  {
    Game game = presenter.getGame3();
    if (game.getFirstHalfEndTime() != 0) {
      presenter.addTagEvent(6, null, null, null, null, null, null, null, "section_2h");
      startSecondHalf();
    } else {
      // The kick-off time and update time are written to the stored game in one Realm transaction.
      // This way updateTrackingView below already sees the kick-off and switches to the tracking
      // layout.
      long ms = System.currentTimeMillis();
      AppLogger.logDebug(tag + "Sync_Sensor_Data", "kickOffTime " + ms);
      getRealm().beginTransaction();
      game.setUpdatedAt(System.currentTimeMillis());
      game.setKickoffTime(ms);
      getRealm().commitTransaction();

      updateTrackingView();
      presenter.pushGameUpdate();
      presenter.addTagEvent(1, null, null, null, null, null, null, null, null);
    }
    timer.sendMessage(presenter.buildTimeMessage());
  }

  private void openTagEventFragment() {
    VideoTagFragment videoTagFragment = new VideoTagFragment();
    Bundle bundle = new Bundle();
    bundle.putString("gameId", getGameId());
    videoTagFragment.setArguments(bundle);
    ActivityNavigator.addFragment(getSupportFragmentManager().beginTransaction(), videoTagFragment,
        R.id.layout_game_tracking);
  }

  private void startSecondHalf() {
    setTagEventEnabled(true);
    setTakeVideoEnabled(true);
    mLayoutEndGame.setVisibility(View.VISIBLE);
    mLayoutKickOff.setVisibility(View.GONE);

    presenter.startSecondHalf();
    timer.sendMessage(presenter.buildTimeMessage());
  }

  /**
   * Also used on resume, so the first half's end is recorded by the halftime tap, not here.
   */
  private void showSecondHalfReady() {
    mLayoutHalftime.setVisibility(View.GONE);
    mLayoutKickOff.setVisibility(View.VISIBLE);
    mLayoutEndGame.setVisibility(View.GONE);
    mTvKickOff.setText(getResources().getString(R.string.s_start_second_half));

    setTakeVideoEnabled(false);
    setTagEventEnabled(false);
  }

  /**
   * The score edit request is posted to the bus before the score screen starts, and this activity
   * finishes right after starting it.
   */
  public void openScoreEdit() {
    EventBus.getInstance().post(new ScoreEditRequestEvent());
    Game game = presenter.getGame3();
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("gameId", game.getId());
    intent.putExtras(bundle);
    intent.setClass(this, ScoreEditActivity.class);
    startActivity(intent);
    finish();
  }

  @Override
  public String getVideoUrl() {
    return null;
  }

  @Override
  public BasePresenter getPresenter() {
    return presenter;
  }

  @Override
  public void showToast(int strRes) {
    Toast.makeText(this, strRes, Toast.LENGTH_LONG).show();
  }

  @Override
  public String getGameId() {
    return gameId;
  }

  @Override
  public void showPlayers(ArrayList<String> players) {

  }

  @Override
  public void highlightEvent(Integer eventId) {

  }

  @Override
  public void updateScore(String scoreOurs, String scoreTheirs) {

  }

  /**
   * Reflects the stored publish code: a non-empty code checks the switch and shows the code, and
   * no code clears the switch and shows the prompt. After start-up, this setChecked reaches the
   * switch listener.
   */
  @Override
  public void onPublished() {
    QuickGamePublishCode code = (QuickGamePublishCode) RealmManager.getInstance()
        .findFirst(getRealm(), QuickGamePublishCode.class, "gameId",
            gameId);
    if (code != null && !TextUtils.isEmpty(code.getGameCode())) {
      mSbPublish.setChecked(true);
      mTvGameCode.setText(
          getResources().getString(R.string.s_game_code_number, code.getGameCode()));
      mTvGameCodeTip.setText(R.string.s_invite_others_to_join);
    } else {
      mSbPublish.setChecked(false);
      mTvGameCode.setText(R.string.s_multiple_player_game);
      mTvGameCodeTip.setText(R.string.s_turn_on_to_allow);
    }
  }

  /**
   * Called once going live succeeds; it marks the game live, restyles the button and opens the
   * share screen.
   */
  @Override
  public void onLiveStarted() {
    presenter.markLive();
    setBroadcastStyle(true);
    ActivityNavigator.openShare(this, buildShareEntity());
  }

  public void onBroadcastStopped() {

  }

  public void onBroadcastFailed() {

  }

  @Override public void showGuide() {

  }

  @Override public void showLoading() {
    createLoadingDialog();
  }

  @Override public void hideLoading() {
    dismissLoadingDialog();
  }

  @Override
  public void refreshView() {
    refreshPlayers();
  }

  /**
   * Each REFRESH message asks the presenter to refresh the game and re-posts itself after
   * REFRESH_GAME_MS. This forms the loop that onPause breaks by removing REFRESH.
   */
  private Handler refreshHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      if (msg.what == REFRESH) {
        presenter.refreshGame(gameId);
        refreshHandler.sendEmptyMessageDelayed(REFRESH, REFRESH_GAME_MS);
      }
    }
  };

  /**
   * With no players, only the count text is set, to 0. Otherwise both views are shown and at most
   * the first 10 players go to the grid, while the text shows the full count; for example, 14
   * players show 10 entries and the number 14.
   */
  private void refreshPlayers() {
    List players = presenter.getGame3().getPlayers();
    if (players == null || players.size() == 0) {
      mFtvGameMemberDescription.setText(
          String.format(getString(R.string.s_number_players_join_game), String.valueOf(0)));
    } else {
      mFtvGameMemberDescription.setVisibility(View.VISIBLE);
      mFlGameMember.setVisibility(View.VISIBLE);
      if (players.size() > 10) {
        mFlGameMember.populatePlayers(players.subList(0, 10), 5);
      } else {
        mFlGameMember.populatePlayers(players, 5);
      }
      mFtvGameMemberDescription.setText(
          String.format(getString(R.string.s_number_players_join_game), String.valueOf(players.size())));
    }
  }

  @Override
  public void setPresenter(GameContract.GamePresenter presenter) {
    this.presenter = presenter;
  }


  /**
   * Needs fine or coarse location permission already granted. Without either it returns and leaves
   * locationManager null, which onDestroy checks for.
   */
  public void initLocationUpdates() {
    if (ActivityCompat.checkSelfPermission(this,
        Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED
        && ActivityCompat.checkSelfPermission(this,
        Manifest.permission.ACCESS_COARSE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      // missing location permissions are not requested here
      return;
    }

    Location location1 = null;
    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    boolean isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    // With GPS on, updates are requested every 1000 ms with no distance threshold, and a last
    // known GPS fix is used at once if present. Without such a fix, the network provider is tried
    // as well.
    if (isGPS) {
      location1 = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
      locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
      if (location1 != null) {
        location = location1;
      }else{
        requestNetworkLocation(locationManager);
      }
    }else{
      requestNetworkLocation(locationManager);
    }
  }

  private void requestNetworkLocation(LocationManager locationManager)
  {
    if (ActivityCompat.checkSelfPermission(this,
        Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED
        && ActivityCompat.checkSelfPermission(this,
        Manifest.permission.ACCESS_COARSE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      // missing location permissions are not requested here
    }
    // If the network provider is enabled, its updates are requested and its last known fix,
    // possibly null, replaces the stored location. Failures are only printed.
    boolean isNet = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    if (isNet) {
      try {
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Only a fix with both latitude and longitude non-zero is kept, and the first such fix stops all
   * updates to this listener.
   */
  @Override public void onLocationChanged(Location location1) {
    if(location1!=null && location1.getLatitude() != 0 && location1.getLongitude() != 0){
      location = location1;
      locationManager.removeUpdates(this);
    }
  }

  @Override public void onStatusChanged(String provider, int status, Bundle extras) {

  }

  @Override public void onProviderEnabled(String provider) {

  }

  @Override public void onProviderDisabled(String provider) {

  }
}

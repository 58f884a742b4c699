/*
 * Lets the user pick a left and right sensor pair, activate it over Bluetooth, and then start a
 * quick game, a practice game or the join flow. The presenter delivers the sensor pairs through
 * onSensorsLoaded and reports activation through refreshSensorStatus, which turns each side into a
 * numeric state that updateStartButtons uses to choose between the start and start-anyway buttons.
 * Picking a pair, from the popup or the first-time list, stores its pair id in preferences and
 * restarts activation through updateSensorAddresses or updateSensorState. While data syncs are
 * pending, updateSensorState runs them instead of scanning, one SyncProgressActivity per game,
 * chained through onActivityResult until the map is empty.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.feature.SensorBaseActivity;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;
import com.ixbetia.eaglesoccer.feature.sensor.view.SensorMgtActivity;
import com.ixbetia.z3a.common.view.FontTextView;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

import unnamed.BleScanner;
import unnamed.BleAdvUtils;
import unnamed.RealmManager;
import unnamed.BasePresenter;
import unnamed.SensorListAdapter;
import unnamed.GameSensorContract;
import unnamed.GameSensorPresenter;
import unnamed.ActivityNavigator;
import unnamed.DisplayUtils;
import unnamed.AnalyticsTracker2;
import unnamed.ResourceMapper;
import unnamed.PreferenceStore;

public class QuickGameOldActivity extends SensorBaseActivity implements GameSensorContract.GameSensorView {

	FontTextView mTvSensorsName;
	ImageView mIvSensorLeft;
	FontTextView mTvLSensorState;
	TextView mTvRSensorErrorTip;
	TextView mTvLSensorErrorTip;
	LinearLayout mLayoutLSensor;
	ImageView mIvSensorRight;
	FontTextView mTvRSensorState;
	LinearLayout mLayoutRSensor;
	FontTextView mTvSensorTip;
	ImageView mIvSensorClose;
	LinearLayout mLLayoutSensor;
	RelativeLayout mRLayoutEmptySensor;
	LinearLayout mLLayoutEmptySensor;
	TextView mTvStartAnyway;
	ListView mLvSensorList;
	ImageView mIvSensorListClose;
	RelativeLayout mRLayoutSensorList;
	TextView mTvStartGame;

	/**
	 * Set only when the popup is first built in showSensorPopup; later shows reuse it.
	 */
	private ListView teamNameListView = null;
	private PopupWindow sensorPopup;

	private GameSensorContract.Presenter presenter;
	/**
	 * Null until onSensorsLoaded receives a non-empty list; both list adapters are built over it
	 * with a cast to ArrayList, so the presenter has to deliver that type.
	 */
	private List<SensorListItemEntity> sensorList;
	private SensorListAdapter sensorAdapter;
	/**
	 * The pair being activated; many methods dereference it without a null check, so they rely on
	 * onSensorsLoaded or a list pick having set it.
	 */
	private SensorListItemEntity selectedSensor;
	// sensor states: 1 = connection failed, 2 = needs reset, 3 = reachable
	private int leftSensorState;
	private int rightSensorState;
	/**
	 * Maps a game id to the sensor addresses still to sync; startSync removes each entry as it
	 * launches it, and updateSensorState checks the map before scanning.
	 */
	private HashMap<String, ArrayList<String>> pendingSyncs;
	private String syncGameId;
	private ArrayList<String> syncAddresses = new ArrayList<>();

	/**
	 * True after a pick from the popup; the close buttons reset it to false, and
	 * handleSensorCancel finishes the activity only while it is false.
	 */
	private boolean sensorChanged;

	private String gameId;
	private Game game;
	/**
	 * True means the first-time list has not been shown yet; showSensorList clears it, so the list
	 * appears at most once per activity instance.
	 */
	private boolean sensorListShown = true;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before ButterKnife.bind, because the required views are
		// looked up in it and a missing one throws.
		setContentView(R.layout.activity_qucik_game);
		// presenter is assigned only through setPresenter, and it is dereferenced right after
		// binding, so it has to be set by the time this constructor returns.
		new GameSensorPresenter(this);
		unbinder = ButterKnife.bind(this);
		presenter.loadRemoteSensors();
		if (getIntent() != null) {
			gameId = getIntent().getStringExtra("gameId");
			// With a game id, the stored game is loaded so that startGame can mark it ready; with
			// none, startGame asks the presenter to create a quick game.
			if (!TextUtils.isEmpty(gameId)) {
				game = RealmManager.getInstance().getGame(gameId, realm);
				game.isPractice();
			}
		}
	}

	@Override public void onResume() {
		super.onResume();
		// Request code 1 is matched in onActivityResult, which finishes the activity unless the
		// result is RESULT_OK.
		if (!BleAdvUtils.isBluetoothEnabled()) {
			Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBluetoothIntent, 1);
		}
		// Observation starts on every resume and is paired with resetScan and the scanner stop in
		// onPause.
		presenter.observeLocalSensors();
	}

	@Override public void onPause() {
		super.onPause();
		hideLoading();
		presenter.resetScan();
		BleScanner.getInstance().requestStop();
	}

	/**
	 * Back presses are swallowed, so this screen does not close on the back key.
	 */
	@Override public void onBackPressed() {
		return;
	}

	@Override public BasePresenter getPresenter() {
		return presenter;
	}

	/**
	 * Shared handler for every clickable view: the binder routes all listeners here, and the
	 * switch tells the views apart by id.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_sensors_name:
				showSensorPopup(mTvSensorsName);
				break;
			case R.id.layout_l_sensor:
				// refreshSensorStatus enables a side panel only in state 1, so a tap here retries
				// activation of that one address after stopping the current scan.
				BleScanner.getInstance().requestStop();
				if (leftSensorState == 1) {
					updateSensorState(selectedSensor.leftSensorInfo.getMacAddress());
				}
				break;
			case R.id.layout_r_sensor:
				BleScanner.getInstance().requestStop();
				if (rightSensorState == 1) {
					updateSensorState(selectedSensor.rightSensorInfo.getMacAddress());
				}
				break;
			case R.id.iv_add_sensor:
				Intent intent = new Intent();
				intent.setClass(QuickGameOldActivity.this, SensorMgtActivity.class);
				startActivity(intent);
				break;
			case R.id.iv_sensor_close:
			case R.id.iv_quick_game_sensor_close:
				// Clearing sensorChanged before rebinding means a later handleSensorCancel
				// finishes the activity instead of rescanning.
				sensorChanged = false;
				updateSensorAddresses();
				// Without a game id, the event is tagged with the literal quick_game.
				AnalyticsTracker2.trackEventWithStringProperty(
					AnalyticsTracker2.eventExitActivateInQuickGame, AnalyticsTracker2.gameIdKey,
					TextUtils.isEmpty(gameId) ? "quick_game" : gameId);
				break;
			case R.id.tv_start_anyway:
			case R.id.tv_start_game:
				startGame();
				break;
			case R.id.iv_sensor_list_close:
				finish();
				break;
			default:
				break;
		}
	}

	private void showSensorPopup(View view) {
		// The popup is built once and reused; the adapter is given the current sensorList on every
		// show.
		if (sensorPopup == null) {
			View contactView = LayoutInflater.from(this).inflate(R.layout.team_name_list, null);
			teamNameListView = (ListView) contactView.findViewById(R.id.lv_team_name_list);
			RelativeLayout.LayoutParams layoutParams =
				(RelativeLayout.LayoutParams) teamNameListView.getLayoutParams();
			// Margins are given in dp and converted to pixels: 40 on the left and right, -1.5 on
			// top and 54 at the bottom.
			layoutParams.setMargins(DisplayUtils.dpToPx(40), DisplayUtils.dpToPx(-1.5f),
				DisplayUtils.dpToPx(40), DisplayUtils.dpToPx(54));
			teamNameListView.setLayoutParams(layoutParams);
			sensorPopup = new PopupWindow(contactView, RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		}
		sensorAdapter = new SensorListAdapter((ArrayList<SensorListItemEntity>) sensorList, this);
		teamNameListView.setAdapter(sensorAdapter);
		// Needs a selected sensor; the highlighted row is matched by pair id.
		sensorAdapter.setSelectedPairId(selectedSensor.pairId);
		sensorPopup.setFocusable(true);
		sensorPopup.setOutsideTouchable(true);
		sensorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override public void onDismiss() {
				mTvSensorsName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.common_filter_expand, 0);
			}
		});
		// A non-null background lets setOutsideTouchable dismiss the popup on outside taps on
		// older platform versions.
		sensorPopup.setBackgroundDrawable(new BitmapDrawable());
		// With a MATCH_PARENT width, getWidth returns -1, and integer division gives -1 / 2 = 0,
		// so the popup opens at x offset 0 and 4 px below the anchor.
		int off = 0 - sensorPopup.getWidth() / 2;
		sensorPopup.showAsDropDown(view, off, 4);

		teamNameListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// sensorChanged = true makes handleSensorCancel rescan instead of finishing.
				sensorChanged = true;
				selectedSensor = sensorAdapter.getEntity(position);
				// Rebinding starts from the new pair's addresses, and the tip set below tells the
				// user to wait for the switch.
				updateSensorAddresses();
				sensorAdapter.setSelectedPairId(selectedSensor.pairId);
				mTvSensorTip.setText(getResources().getString(R.string.s_tips_sensor_changing_to_wait));
				refreshSensorViews();
				if (sensorPopup != null) {
					sensorPopup.dismiss();
				}
				// Saving the pair id lets selectSavedSensor preselect this pair the next time the
				// list loads.
				PreferenceStore.putStringByResId(R.string.pref_sensor_pairId, selectedSensor.pairId);
			}
		});
		// The arrow flips to retract while the popup is open and back to expand in the dismiss
		// listener.
		mTvSensorsName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
			R.drawable.common_filter_retract, 0);
	}

	private void showSensorList() {
		// Runs at most once; later calls return at once.
		if (!sensorListShown) return;
		sensorListShown = false;
		mRLayoutSensorList.setVisibility(View.VISIBLE);
		SensorListAdapter adapter = new SensorListAdapter((ArrayList<SensorListItemEntity>) sensorList, this);
		mLvSensorList.setAdapter(adapter);
		mLvSensorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedSensor = adapter.getEntity(position);
				adapter.setSelectedPairId(selectedSensor.pairId);
				refreshSensorViews();
				// Passing null leaves both side panels as refreshSensorViews set them and only
				// starts a sync or a scan.
				updateSensorState(null);
				mRLayoutSensorList.setVisibility(View.GONE);
				PreferenceStore.putStringByResId(R.string.pref_sensor_pairId, selectedSensor.pairId);
			}
		});
	}

	private void updateSensorAddresses() {
		// The scanner is stopped before the presenter gets the new addresses. The list holds zero,
		// one or two MAC addresses, left first, and with no selection the presenter receives an
		// empty list.
		BleScanner.getInstance().requestStop();
		List<String> sensorAddress = new ArrayList<>();
		if (selectedSensor != null) {
			if (selectedSensor.leftSensorInfo != null) {
				sensorAddress.add(selectedSensor.leftSensorInfo.getMacAddress());
			}
			if (selectedSensor.rightSensorInfo != null) {
				sensorAddress.add(selectedSensor.rightSensorInfo.getMacAddress());
			}
		}
		presenter.startBinding(sensorAddress);
	}

	/**
	 * Resets both panels to hidden, with default images and activating text, then shows only the
	 * sides the pair has; for example, a left-only pair leaves the right panel hidden.
	 */
	private void refreshSensorViews() {
		mLayoutRSensor.setVisibility(View.GONE);
		mLayoutLSensor.setVisibility(View.GONE);
		mIvSensorLeft.setImageResource(R.drawable.sensor_setup_left);
		mIvSensorRight.setImageResource(R.drawable.sensor_setup_right);
		if (selectedSensor.rightSensorInfo != null) {
			mLayoutRSensor.setVisibility(View.VISIBLE);
		}
		if (selectedSensor.leftSensorInfo != null) {
			mLayoutLSensor.setVisibility(View.VISIBLE);
		}
		mTvSensorsName.setText(selectedSensor.name);
		mTvLSensorState.setText(getResources().getString(R.string.s_activating));
		mTvRSensorState.setText(getResources().getString(R.string.s_activating));
		mTvSensorTip.setText(getResources().getString(R.string.s_tips_make_sure_sensor_within_3_meters));
		mTvLSensorErrorTip.setVisibility(View.GONE);
		mTvRSensorErrorTip.setVisibility(View.GONE);
	}

	@Override public SensorListItemEntity getSelectedSensor() {
		return selectedSensor;
	}

	@Override public void hideLoading() {
		dismissLoadingDialog();
	}

	@Override public void showLoading() {
		createLoadingDialog();
	}

	@Override public void onSensorsLoaded(List<SensorListItemEntity> entities) {
		// A null or empty result shows the empty-sensor layout and leaves sensorList unchanged;
		// the close button is enabled so the user can still leave.
		if (entities == null || entities.size() == 0) {
			mIvSensorClose.setEnabled(true);
			mLLayoutSensor.setVisibility(View.GONE);
			mRLayoutEmptySensor.setVisibility(View.VISIBLE);
			return;
		}
		sensorList = entities;
		mRLayoutEmptySensor.setVisibility(View.GONE);
		mLLayoutSensor.setVisibility(View.VISIBLE);
		mLLayoutEmptySensor.setVisibility(View.GONE);

		// With more than one pair, the saved pair id picks the selection and the arrow hints at
		// the popup. With exactly one, it is selected directly, the arrow is removed and
		// activation starts.
		if (entities.size() > 1) {
			mTvSensorsName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.common_filter_expand, 0);
			selectSavedSensor(entities);
		} else {
			selectedSensor = entities.get(0);
			mTvSensorsName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			updateSensorState(null);
		}
		// no sensor chosen yet: the sensor list refreshes the views once one is picked
		if (selectedSensor != null) {
			refreshSensorViews();
		}
	}

	private void selectSavedSensor(final List<SensorListItemEntity> entities) {
		PreferenceStore.observeStringByResId(R.string.pref_sensor_pairId)
				.subscribe(new Action1<String>() {
					@Override public void call(String pairId) {
						// selectedSensor is cleared before the search, so the list is shown when no
						// pair id matches.
						if (!TextUtils.isEmpty(pairId)) {
							selectedSensor = null;
							for (SensorListItemEntity sensor : entities) {
								if (sensor.pairId.equals(pairId)) {
									selectedSensor = sensor;
									break;
								}
							}
							if (selectedSensor == null) {
								showSensorList();
							} else {
								updateSensorState(null);
							}
						} else {
							showSensorList();
						}
					}
				}, new Action1<Throwable>() {
					// Errors from the preference stream are dropped, leaving selectedSensor as it
					// was.
					@Override public void call(Throwable throwable) {

					}
				});
	}

	@Override public void refreshSensorStatus() {
		// Posted to the UI thread because it touches views; the null checks on the error tips skip
		// a side whose views releaseViews has already cleared.
		runOnUiThread(new Runnable() {
			@Override public void run() {
				// An address in the idle list is shown as a failed connection on that side, a
				// low-battery address gets the low-battery icon, and any other address counts as
				// connected.
				List<String> available = presenter.getIdleAddresses();
				presenter.getBusyAddresses();
				List<String> low = presenter.getLowBatteryAddresses();

				// Each side starts from state 3 with its panel disabled and its error tip hidden;
				// the checks below may lower it to 1 and enable the panel for a retry tap.
				if (selectedSensor.leftSensorInfo != null && mTvLSensorErrorTip != null) {
					mTvLSensorErrorTip.setVisibility(View.GONE);
					mTvLSensorErrorTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
					mLayoutLSensor.setEnabled(false);
					leftSensorState = 3;
					String addr = selectedSensor.leftSensorInfo.getMacAddress();
					if (available.contains(addr)) {
						leftSensorState = 1;
						mTvLSensorErrorTip.setVisibility(View.VISIBLE);
						mTvLSensorErrorTip.setText(getResources().getString(R.string.s_tap_to_retry));
						mTvLSensorState.setText(getResources().getString(R.string.s_error_connection));
						mLayoutLSensor.setEnabled(true);
						mIvSensorLeft.setImageResource(ResourceMapper.getConnectionFailedIcon(true));
						mIvSensorLeft.setBackgroundResource(ResourceMapper.getTroubledIcon(true, 0));
					} else if (low.contains(addr)) {
						mIvSensorLeft.setImageResource(ResourceMapper.getLowBatteryIcon(true, 0));
						mIvSensorLeft.setBackgroundResource(ResourceMapper.getConnectedSensorIcon(true, 0));
						BleAdvUtils.updateStatusText(mTvLSensorState, System.currentTimeMillis(),
							selectedSensor.leftSensorInfo);
					} else  {
						mIvSensorLeft.setImageResource(ResourceMapper.getConnectedIcon(true));
						mIvSensorLeft.setBackgroundResource(ResourceMapper.getConnectedSensorIcon(true, 0));
						BleAdvUtils.updateStatusText(mTvLSensorState, System.currentTimeMillis(),
							selectedSensor.leftSensorInfo);
					}
				}
				// Same steps as for the left side; the second argument to the icon lookups is 1
				// here where the left side passes 0.
				if (selectedSensor.rightSensorInfo != null && mTvRSensorErrorTip != null) {
					mTvRSensorErrorTip.setVisibility(View.GONE);
					mLayoutRSensor.setEnabled(false);
					rightSensorState = 3;
					mTvRSensorErrorTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
					String addr = selectedSensor.rightSensorInfo.getMacAddress();
					if (available.contains(addr)) {
						rightSensorState = 1;
						mTvRSensorErrorTip.setVisibility(View.VISIBLE);
						mTvRSensorErrorTip.setText(getResources().getString(R.string.s_tap_to_retry));
						mTvRSensorState.setText(getResources().getString(R.string.s_error_connection));
						mLayoutRSensor.setEnabled(true);
						mIvSensorRight.setImageResource(ResourceMapper.getConnectionFailedIcon(true));
						mIvSensorRight.setBackgroundResource(ResourceMapper.getTroubledIcon(true, 1));
					} else if (low.contains(addr)) {
						mIvSensorRight.setImageResource(ResourceMapper.getLowBatteryIcon(true, 0));
						mIvSensorRight.setBackgroundResource(ResourceMapper.getConnectedSensorIcon(true, 1));
						BleAdvUtils.updateStatusText(mTvRSensorState, System.currentTimeMillis(),
							selectedSensor.rightSensorInfo);
					} else {
						mIvSensorRight.setImageResource(ResourceMapper.getConnectedIcon(true));
						mIvSensorRight.setBackgroundResource(ResourceMapper.getConnectedSensorIcon(true, 1));
						BleAdvUtils.updateStatusText(mTvRSensorState, System.currentTimeMillis(),
							selectedSensor.rightSensorInfo);
					}
				}
				// Runs after both sides are settled, so the button choice sees their fresh states.
				updateStartButtons();
			}
		});
	}

	/**
	 * Chooses the start buttons from the two states. With left 3 and right 1 and a right sensor
	 * present, start anyway is shown. A left-only pair at left 3 shows start game, because the
	 * missing right side is not checked. If neither side is 3, both buttons are hidden.
	 */
	private void updateStartButtons() {
		// These views are null after unbinding, so the method does nothing then.
		if (mTvStartAnyway == null || mTvStartGame == null) {
			return;
		}
		mIvSensorClose.setEnabled(true);
		mTvSensorsName.setEnabled(true);
		mTvStartAnyway.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		if (leftSensorState == 3) {
			if (rightSensorState != 3 && selectedSensor.rightSensorInfo != null) {
				mTvStartAnyway.setVisibility(View.VISIBLE);
				mTvStartGame.setVisibility(View.GONE);
			} else {
				mTvStartAnyway.setVisibility(View.GONE);
				mTvStartGame.setVisibility(View.VISIBLE);
			}
		} else {
			if (rightSensorState == 3) {
				if (selectedSensor.leftSensorInfo == null) {
					mTvStartAnyway.setVisibility(View.GONE);
					mTvStartGame.setVisibility(View.VISIBLE);
				} else {
					mTvStartAnyway.setVisibility(View.VISIBLE);
					mTvStartGame.setVisibility(View.GONE);
				}
			} else {
				mTvStartAnyway.setVisibility(View.GONE);
				mTvStartGame.setVisibility(View.GONE);
			}
		}
		// The tip is picked by priority: both failed, then both need a reset, then one needs a
		// reset, then one failed; otherwise the tip is hidden.
		if (rightSensorState == 1
			&& leftSensorState == 1) {
			mTvSensorTip.setText(
				getResources().getString(R.string.s_tips_check_bluetooth_connection));
		} else if (rightSensorState == 2
			&& leftSensorState == 2) {
			mTvSensorTip.setText(getResources().getString(R.string.s_tips_your_sensor_need_to_reset));
		} else if (rightSensorState == 2
			|| leftSensorState == 2) {
			mTvSensorTip.setText(
				getResources().getString(R.string.s_tips_one_sensor_need_to_reset));
		} else if (rightSensorState == 1
			|| leftSensorState == 1) {
			mTvSensorTip.setText(
				getResources().getString(R.string.s_tips_check_bluetooth_connection));
		} else {
			mTvSensorTip.setVisibility(View.GONE);
		}
	}

	private void startGame() {
		// Needs extras on the launching intent, since getExtras() returns null when there are
		// none.
		String from = getIntent().getExtras().getString("gameType");
		// Joining sends the paired addresses to the game-code screen; otherwise this starts a
		// practice game, a new quick game or the existing game id.
		if (from != null && from.equals("join_quick_game")) {
			Intent intent = new Intent();
			Bundle b = new Bundle();
			b.putStringArrayList("sync_addresses", presenter.getPairedAddresses());
			intent.putExtras(b);
			intent.setClass(this, EnterGameCodeActivity.class);
			startActivity(intent);
			finish();
		} else {
			// A practice game saves and binds its sensors here, while the existing-game branch
			// leaves that to openTrackingActivity.
			if (game != null && game.isPractice()) {
				game.setGameReady(true);
				RealmManager.getInstance().saveGame(realm, game);
				presenter.saveQuickGameSensors(game.getId());
				presenter.bindSensorToGame(game.getId());

				ActivityNavigator.openTrackingPractice(this, game.getId());
				finish();
			} else {
				if (TextUtils.isEmpty(gameId)) {
					// With no game id, the presenter creates the game; nothing is opened from
					// here.
					presenter.createQuickGame();
				} else {
					game.setGameReady(true);
					RealmManager.getInstance().saveGame(realm, game);
					openTrackingActivity(gameId);
				}
			}
		}
	}

	@Override public void openTrackingActivity(String gameId) {
		// Sensors are saved and bound to the game before the tracking screen starts, and this
		// activity finishes so it is not left behind that screen.
		presenter.saveQuickGameSensors(gameId);
		presenter.bindSensorToGame(gameId);
		Intent intent = new Intent();
		Bundle b = new Bundle();
		b.putString("gameId", gameId);
		intent.putExtras(b);
		intent.setClass(this, QuickGameTrackingActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Locks every control while activation runs, until refreshSensorStatus and updateStartButtons
	 * unlock them. A non-null address resets only the side whose MAC address matches, as after a
	 * retry tap.
	 */
	@Override public void updateSensorState(String address) {
		mLayoutRSensor.setEnabled(false);
		mLayoutLSensor.setEnabled(false);
		mIvSensorClose.setEnabled(false);
		mTvSensorsName.setEnabled(false);
		mTvStartGame.setVisibility(View.GONE);
		mTvStartAnyway.setVisibility(View.GONE);
		if (address != null) {
			if (selectedSensor.leftSensorInfo != null &&
					selectedSensor.leftSensorInfo.getMacAddress().equals(address)) {
				mTvLSensorErrorTip.setVisibility(View.GONE);
				mIvSensorLeft.setImageResource(R.drawable.sensor_setup_left);
				mTvLSensorState.setText(getResources().getString(R.string.s_activating));
			} else if (selectedSensor.rightSensorInfo != null &&
					selectedSensor.rightSensorInfo.getMacAddress().equals(address)) {
				mTvRSensorErrorTip.setVisibility(View.GONE);
				mIvSensorRight.setImageResource(R.drawable.sensor_setup_right);
				mTvRSensorState.setText(getResources().getString(R.string.s_activating));
			}
		}
		// Pending syncs run before any scan; the scan starts only when the map is absent or empty.
		if (pendingSyncs != null && pendingSyncs.size() > 0) {
			startSync(pendingSyncs);
		} else {
			presenter.startScanSensor2();
		}
	}

	@Override public void handleSensorCancel() {

		// Cancel after a pick from the popup rescans the new pair; otherwise it closes the screen.
		if (!sensorChanged) {
			finish();
		} else {
			updateSensorState(null);
		}
	}

	@Override public void startSync(HashMap<String, ArrayList<String>> needSyncList) {
		// An empty map ends the chain that onActivityResult keeps restarting.
		if (needSyncList.size() == 0) return;
		pendingSyncs = needSyncList;
		// Takes one entry from the map, which is the same object the caller passed, in HashMap's
		// undefined iteration order, and removes it. With two games pending, the first launch
		// leaves one entry, its result launches the second and leaves none, and the next result
		// stops at the size check.
		Iterator<Map.Entry<String, ArrayList<String>>> iterator = pendingSyncs.entrySet().iterator();
		if (iterator.hasNext()) {
			Map.Entry entry = iterator.next();
			syncGameId = (String) entry.getKey();
			syncAddresses = pendingSyncs.get(syncGameId);
			iterator.remove();
		}
		Intent intent = new Intent();
		Bundle b = new Bundle();
		b.putInt("sync_from", 2);
		b.putInt("sync_size", syncAddresses.size());
		b.putStringArrayList("sync_addresses", syncAddresses);
		b.putString("gameId", syncGameId);
		intent.putExtras(b);
		intent.setClass(QuickGameOldActivity.this, SyncProgressActivity.class);
		// Request code 1001 routes the result back into startSync for the next entry.
		startActivityForResult(intent, 1001);
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1 is the Bluetooth enable request from onResume.
		if (requestCode == 1) {
			if (resultCode != Activity.RESULT_OK) {
				finish();
			}
		} else if (requestCode == 1001) {
			startSync(pendingSyncs);
		}
	}

	/**
	 * This screen supplies no players or game to the presenter; both getters return null.
	 */
	@Override public RealmList<Player> getGamePlayers() {
		return null;
	}

	@Override public Game getGame() {
		return null;
	}

	@Override public void onSyncFinished() {

	}

	@Override public void onGameStateCleared() {

	}

	/**
	 * Forwards the status code and the sync flag to the base activity's toast.
	 */
	@Override public void onSensorStatusChanged(int operStatus, boolean synced) {
		showToast(operStatus, synced);
	}

	@Override public void setPresenter(GameSensorContract.Presenter presenter) {
		this.presenter = presenter;
	}
}

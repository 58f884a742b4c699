/*
 * A three-tab screen for starting a game, joining one or picking one nearby with a sensor. It
 * keeps one chosen value per tab and drives a single ready button from that value and the sensor
 * state. Events from an app-wide bus arrive on the main thread, switch the current tab and record
 * its selection, then refresh the button, or finish at once for a LongText. Tapping ready shows
 * the discard dialog when the sensor is not healthy; otherwise it submits through the current
 * tab's fragment or finishes with the selection. A wheel overlay lets the quick-start fragment
 * choose a position and receive the chosen label back.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.base.TabStyleWithSensorActivity;
import com.ixbetia.eaglesoccer.feature.base.TabStyleWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.ActivityNavigator;
import unnamed.BasePresenter;
import unnamed.BleAdvUtils;
import unnamed.EnabledBackgroundStyle;
import unnamed.EventBus;
import unnamed.FlaggedText;
import unnamed.LongText;
import unnamed.NearByFragment;
import unnamed.PositionPicker;
import unnamed.SensorSyncManager;
import unnamed.ShortText;

public class QuickGameActivity extends TabStyleWithSensorActivity {

    // Selected value per tab index
    private Map<Integer, String> mSelections = new HashMap<Integer, String>();

    /**
     * Holds the event bus subscription so onDestroy can unsubscribe it.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Index of the active tab, in the order of getFragmentClasses: 0 quick start, 1 join game, 2
     * nearby. It is set from the intent extra, by tab selection and by bus events, and the
     * fragment casts in submitCurrent depend on it.
     */
    private int mCurrentTab;

    /**
     * Stored for tab 1 when a FlaggedText with no text is flagged. It makes submit open the PIN
     * code entry instead of finishing.
     */
    private final String mNoSelection = "-1";

    /**
     * Supplies the wheel's labels. It is built with the same argument as the fragment's picker, so
     * labels and indexes match on both sides.
     */
    private PositionPicker mWheelData;

    TextView mTvTitle;
    ImageView mIvRight;
    WheelPicker mWheelPicker;
    RelativeLayout mRLayoutPicker;
    Button mBtnReady;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qucikgame;
    }

    @Override
    public void initTabs() {
        super.initTabs();
        // Asks the system to turn Bluetooth on, using request code 1, when it is off.
        if (!BleAdvUtils.isBluetoothEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
        }

        subscribeEvents();
        isLowEnergy();
        mIvLeft.setImageResource(R.drawable.common_topnav_back);
        mTvTitle.setText(R.string.s_quick_game);

        // The starting tab comes from the extra and defaults to 0 (quick start).
        mCurrentTab = getIntent().getIntExtra("param_quick_game", 0);
        SensorSyncManager.getInstance().reset();

        // Shows a red badge on the nearby tab. It is hidden again the first time that tab is
        // selected.
        if (getIntent().getBooleanExtra("has_nearby", false)) {
            tabWrapper.showRedIcon(2);
        }

        tabWrapper.setShouldAnimate(false);
        setCurrentTab(mCurrentTab);

        mWheelData = new PositionPicker(false);

        setTabSelectListener(new TabStyleWrapper.TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                // Any position other than 0 or 1 is treated as the nearby tab and clears its
                // badge.
                if (position == 0) {
                    mCurrentTab = 0;
                } else if (position == 1) {
                    mCurrentTab = 1;
                } else {
                    tabWrapper.hideRedIcon(2);
                    mCurrentTab = 2;
                }
                // The button state depends on the new tab's selection, so it is refreshed after
                // every switch.
                refreshReadyButton();
            }
        });
    }

    private void subscribeEvents() {
        // Work is subscribed on the io scheduler but observed on the main thread, so the map
        // writes and tab changes below run on the UI thread.
        Subscription subscription = EventBus
                .getInstance()
                .getObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // ShortText fills tab 2. FlaggedText fills tab 1 with its text, or with
                        // the marker when flagged and null otherwise; a null value keeps ready
                        // disabled. LongText fills tab 0 and finishes right away.
                        if (o instanceof ShortText) {
                            mCurrentTab = 2;
                            mSelections.put(mCurrentTab, ((ShortText) o).text);
                        } else if (o instanceof FlaggedText) {
                            mCurrentTab = 1;
                            FlaggedText flaggedText = (FlaggedText) o;
                            if (flaggedText.text != null) {
                                mSelections.put(mCurrentTab, flaggedText.text);
                            } else {
                                mSelections.put(mCurrentTab, flaggedText.flagged ? mNoSelection : null);
                            }
                        } else if (o instanceof LongText) {
                            mCurrentTab = 0;
                            LongText longText = (LongText) o;
                            mSelections.put(mCurrentTab, longText.text);
                            finishWithResult();
                            // Returns so no refresh runs after finish.
                            return;
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshReadyButton();
                            }
                        });
                    }
                }, new Action1() {
                    // An error is only logged. In RxJava an error ends the stream, so no further
                    // bus events reach this screen.
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable err) {
                        err.printStackTrace();
                    }
                });

        mSubscriptions.add(subscription);
    }

    public void onViewClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_ready:
                // With an unhealthy sensor the dialog is shown instead of submitting;
                // onStartAnyway runs the same submit.
                if (!isSensorHealthy()) {
                    showDiscardDialog();
                } else {
                    submitCurrent();
                }
                break;
            case R.id.tv_pick_cancel:
                // Cancel only hides the overlay; the fragment's position is unchanged.
                mRLayoutPicker.setVisibility(View.GONE);
                break;
            case R.id.tv_pick_done:
                // The choice is applied before the overlay is hidden.
                pickPosition();
                mRLayoutPicker.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Tab 0 hands off to the quick-start form. Tab 1 holding the marker hands off to the PIN code
     * entry. Every other case, such as tab 1 holding "abc" or tab 2, finishes with the stored
     * value. The casts assume the current fragment matches the tab.
     */
    private void submitCurrent() {
        if (mCurrentTab == 0) {
            QuickStartFragment fragment = (QuickStartFragment) getCurrentFragment();
            fragment.submitSettings();
        } else {
            if (mCurrentTab == 1 && mNoSelection.equals(mSelections.get(mCurrentTab))) {
                JoinGameFragment fragment = (JoinGameFragment) getCurrentFragment();
                fragment.submitPinCode();
            } else {
                finishWithResult();
            }
        }
    }

    /**
     * Binds the sensors to the selected game and saves them as its sensors before opening the
     * fetch-game screen and closing this one.
     */
    private void finishWithResult() {
        // The value may be null when the tab has no selection. The same value is passed to both
        // presenter calls and to the fetch-game screen with request code 1.
        String result = mSelections.get(mCurrentTab);
        presenter.onGameSelected(result);
        presenter.onSensorSelected(result);
        ActivityNavigator.openFetchGame(this, mSelections.get(mCurrentTab), 1);
        finish();
    }

    @Override
    public void onStartAnyway() {
        submitCurrent();
    }

    private void pickPosition() {
        int index = mWheelPicker.getCurrentItemPosition();
        // Falls back to the first item when the wheel index is past the data. For example, with 3
        // items and index 5, item 0 is used.
        String value = mWheelPicker.getData().size() > index ? (String) mWheelPicker.getData().get(index) :
                (String) mWheelPicker.getData().get(0);
        BaseFragment fragment = getCurrentFragment();
        // Only the quick-start fragment takes a position; on other tabs the choice is dropped.
        if (fragment instanceof QuickStartFragment) {
            ((QuickStartFragment) fragment).setPosition(value);
        }
    }

    @Override
    protected void onSensorReady() {
        super.onSensorReady();
        // This label is the text that refreshReadyButton and updateReadyButton compare against to
        // decide the enabled style.
        mBtnReady.setText(R.string.s_i_am_ready);
        refreshReadyButton();
    }

    @Override
    protected void onRefreshStart() {
        super.onRefreshStart();
        // Any label other than the ready text makes updateReadyButton apply the disabled style.
        mBtnReady.setText(R.string.s_no_sensor_available);
    }

    @Override
    public Class[] getFragmentClasses() {
        // The order fixes the tab indexes used by mCurrentTab, the badge index 2 and the fragment
        // casts.
        return new Class[]{QuickStartFragment.class, JoinGameFragment.class, NearByFragment.class};
    }

    @Override
    public List<Integer> getTabIconIds() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.tab_quick_start);
        list.add(R.drawable.tab_join_game);
        list.add(R.drawable.tab_nearby);
        return list;
    }

    @Override
    public List<String> getTabTitles() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.s_quick_start));
        list.add(getString(R.string.s_join_game));
        list.add(getString(R.string.s_nearby));
        return list;
    }

    /**
     * Called by the quick-start fragment with its current label. The wheel preselects the index
     * found for that label and does not wrap.
     */
    public void showPositionPicker(String position) {
        mRLayoutPicker.setVisibility(View.VISIBLE);
        mWheelPicker.setData(mWheelData.getLabels());
        mWheelPicker.setSelectedItemPosition(mWheelData.findIndexByLabel(position));
        mWheelPicker.setCyclic(false);
    }

    @Override
    protected void updateUi() {
        refreshReadyButton();
    }

    /**
     * No active sensor always means disabled. Tab 0 goes by the button label. Tabs 1 and 2 stay
     * disabled until a non-null selection exists, then go by the label. On tab 1, a concrete value
     * other than the marker also submits as soon as the label reads ready. For example, a
     * FlaggedText "1234" arriving while the label reads ready finishes the screen.
     */
    private void refreshReadyButton() {
        if (hasActiveSensor()) {
            if (mCurrentTab == 0) {
                updateReadyButton();
            } else if (mCurrentTab == 1) {
                if (!mSelections.containsKey(mCurrentTab) || mSelections.get(mCurrentTab) == null) {
                    EnabledBackgroundStyle.applyDisabledStyle(this, mBtnReady);
                } else {
                    updateReadyButton();
                    // A concrete selection on the join tab submits as soon as the sensor is ready
                    if (!mNoSelection.equals(mSelections.get(mCurrentTab)) && getString(R.string.s_i_am_ready).equalsIgnoreCase(mBtnReady.getText().toString())) {
                        submitCurrent();
                    }
                }
            } else {
                if (!mSelections.containsKey(mCurrentTab) || mSelections.get(mCurrentTab) == null) {
                    EnabledBackgroundStyle.applyDisabledStyle(this, mBtnReady);
                } else {
                    updateReadyButton();
                }
            }
        } else {
            EnabledBackgroundStyle.applyDisabledStyle(this, mBtnReady);
        }
    }

    /**
     * The label is compared ignoring case against the ready string. Any other text, such as the
     * no-sensor label, gives the disabled style.
     */
    private void updateReadyButton() {
        if (getString(R.string.s_i_am_ready).equalsIgnoreCase(mBtnReady.getText().toString())) {
            EnabledBackgroundStyle.applyEnabledStyle(this, mBtnReady);
        } else {
            EnabledBackgroundStyle.applyDisabledStyle(this, mBtnReady);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching a destroyed activity.
        mSubscriptions.unsubscribe();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}

/*
 * Screen that updates sensor firmware for the addresses in the EXTRA_ADDRESSES_KEY extra. It opens
 * on an intro layout. Start posts FirmwareUpdateStartEvent and hands the list to a new
 * FirmwareUpgrader, whose callbacks count progress, while uiHandler redraws the bar, shows 100%
 * and closes the screen. When an attempt ends with failures, the failed addresses are retried up
 * to maxRetryCount times. After that, the failure layout offers try again, which restarts on just
 * those addresses, or skip. A dim-screen wake lock is held from onResume to onStop so the screen
 * stays on during the update.
 */
package com.ixbetia.eaglesoccer.ble.firmware;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.SensorBaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;
import unnamed.BasePresenter;
import unnamed.FirmwareUpgrader;
import unnamed.AnalyticsTracker2;
import org.greenrobot.eventbus.EventBus;
import unnamed.FirmwareUpdateStartEvent;

public class FirmwareUpdateActivity extends SensorBaseActivity implements View.OnClickListener, FirmwareUpgrader.UpgradeProgressCallback {

    public static String EXTRA_ADDRESSES_KEY = "KEY_FIRMARE_UPDATE_ADDRESSES";
    /**
     * Message codes for uiHandler, and the only values it acts on.
     */
    private final int msgProgress = 1, msgCompleted = 2, msgFinish = 3;
    private String logTag = FirmwareUpdateActivity.class.getSimpleName();
    private final int stageBeforeStart = 1, stageProgress = 2, stageFailed = 3, stageDone = 4;
    private PowerManager.WakeLock wakeLock2;
    private View beforeStartLayout, progressLayout, failedLayout, progressView;
    private ProgressBar progressBar;
    private TextView beforeStartDescription, progressTitle, progressText;
    private ArrayList<String> addresses;
    private List<String> failedAddresses;
    /**
     * totalCount and doneCount drive the percent in showProgress, and retryCount counts retries
     * since the last startUpgrade.
     */
    private int totalCount = 0, doneCount = 0, retryCount;
    /**
     * With a value of 2, an address list gets at most three attempts: the first run and two
     * retries.
     */
    private final int maxRetryCount = 2;

    /**
     * Created with the activity on the main thread, so the messages sent from the upgrader
     * callbacks update the views on that thread.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msgProgress:
                    showProgress();
                    break;
                case msgCompleted:
                    showCompleted();
                    // Shows 100% for 1.5 s before closing the screen.
                    uiHandler.sendEmptyMessageDelayed(msgFinish, 1500);
                    break;
                case msgFinish:
                    FirmwareUpdateActivity.this.finish();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmware_update);
        if (getIntent() != null) {
            addresses = getIntent().getStringArrayListExtra(EXTRA_ADDRESSES_KEY);
        }
        // With no addresses there is nothing to update, and return skips binding the views.
        if (addresses == null || addresses.size() == 0) {
            finish();
            return;
        }
        progressBar = (ProgressBar) findViewById(R.id.pb_update);
        progressView = findViewById(R.id.view_progress);
        progressText = (TextView) findViewById(R.id.tv_progress);
        progressTitle = (TextView) findViewById(R.id.tv_progress_title);
        beforeStartLayout = findViewById(R.id.layout_before_start);
        progressLayout = findViewById(R.id.layout_progress);
        failedLayout = findViewById(R.id.layout_failed);
        beforeStartDescription = (TextView) findViewById(R.id.tv_before_start_des);
        String str = getResources().getString(R.string.s_make_sure_your_sensor);
        beforeStartDescription.setText(str);
        findViewById(R.id.btn_start).setOnClickListener(this);
        findViewById(R.id.btn_cancel_update).setOnClickListener(this);
        findViewById(R.id.btn_try_again).setOnClickListener(this);
        findViewById(R.id.btn_skip_for_now).setOnClickListener(this);
        // default view
        showStage(stageBeforeStart);
    }

    @Override
    public void onResume() {
        // Releases any lock from an earlier resume, so only one lock is held at a time.
        releaseWakeLock2();
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        wakeLock2 = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "sensorfirmwareupdate");
        // The 35 minute timeout releases the lock even if onStop never runs.
        wakeLock2.acquire(35 * 60 * 1000);

        super.onResume();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every key, back included, so only the on-screen buttons close this screen.
        return true;
    }

    private void showStage(int stage) {
        if (stage == stageBeforeStart) {
            beforeStartLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.GONE);
        } else if (stage == stageProgress) {
            beforeStartLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
            showProgress();
        } else if (stage == stageFailed) {
            beforeStartLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setProgressWidth(int progressInt) {
        // The bar width is that percent of the window width. For example, 50 on a 1080 px wide
        // window gives 540 px.
        float progress = getWindow().getDecorView().getWidth() * 0.01f * progressInt;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) progress, ViewGroup.LayoutParams.MATCH_PARENT);
        progressView.setLayoutParams(params);
    }

    private void showProgress() {
        // Counts each onProgress call as one percent of one address. With 2 addresses, 100 calls
        // give 100 / (2 * 100) * 100 = 50.
        float progressF = doneCount / (totalCount * 100f) * 100f;
        int progressInt = (int) progressF;
        if (progressInt >= 100) {
            // Held at 99 so 100% is shown only by showCompleted, after every address succeeds.
            progressInt = 99;
        }
        setProgressWidth(progressInt);
        // At 0 a spinner is shown in place of the percent text.
        if (progressInt == 0) {
            progressText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            progressText.setText(getResources().getString(R.string.end_with_percent_for_d, progressInt));
        }
        progressTitle.setText(R.string.s_updating);
    }

    private void showCompleted() {
        progressTitle.setText(R.string.s_completed);
        progressText.setText(getResources().getString(R.string.end_with_percent_for_d, 100));
        setProgressWidth(100);
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onStop() {
        // Paired with onResume, so the screen is not kept on while the activity is not visible.
        releaseWakeLock2();
        super.onStop();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    private void releaseWakeLock2() {
        if (wakeLock2 != null && wakeLock2.isHeld()) {
            wakeLock2.release();
        }
        wakeLock2 = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                EventBus.getDefault().post(new FirmwareUpdateStartEvent());
                startUpgrade(addresses);
                break;
            case R.id.btn_skip_for_now:
                finish();
                break;
            case R.id.btn_try_again:
                // failedAddresses is set by onAllEnd2 before the failure layout, and with it this
                // button, is shown.
                startUpgrade(failedAddresses);
                break;
            case R.id.btn_cancel_update:
                finish();
                break;
            default:
                break;
        }
    }

    private void startUpgrade(List<String> upgradeAddresses) {
        // The counters are reset, so progress and retries start over for each run the user starts.
        totalCount = upgradeAddresses.size();
        doneCount = 0;
        retryCount = 0;
        showStage(stageProgress);

        FirmwareUpgrader firmwareUpgrader = new FirmwareUpgrader();
        firmwareUpgrader.setProgressCallback(this);
        firmwareUpgrader.startUpgrade(upgradeAddresses);
    }

    /**
     * Unlike startUpgrade, this leaves doneCount and totalCount unchanged, and the 99 cap in
     * showProgress keeps the bar below 100 as the retries add calls.
     */
    private void retryUpgrade(List<String> upgradeAddresses) {
        retryCount++;
        AppLogger.logDebugIfVerbose(logTag, "reUpgrade mRetryCnt = " + retryCount + ", retry size = " + upgradeAddresses.size());

        FirmwareUpgrader firmwareUpgrader = new FirmwareUpgrader();
        firmwareUpgrader.setProgressCallback(this);
        firmwareUpgrader.startUpgrade(upgradeAddresses);
    }

    @Override
    public void onProgress(String address, int percent) {
        // percent and address are ignored, because only the number of calls matters.
        doneCount++;
        uiHandler.sendEmptyMessage(msgProgress);
    }

    @Override
    public void onAddressEnd(final String address, final boolean success) {
        AppLogger.logDebugIfVerbose(logTag, "onSingleEnd address = " + address + ", isSuccess = " + success);
        Message message = new Message();
        message.what = stageDone;
        message.obj = address;
        message.arg1 = success ? 1 : 0;
        uiHandler.sendMessage(message);
    }

    @Override
    public void onAllEnd2(List<String> successAddresses, List<String> failedAddresses) {
        AppLogger.logDebugIfVerbose(logTag, successAddresses.size() + " = successed cnt, onAllEnd(), failed cnt = " + failedAddresses.size());
        // Copied into this activity's own list, which try again later passes to startUpgrade.
        this.failedAddresses = new ArrayList<>(failedAddresses);
        if (this.failedAddresses.size() == 0) {
            // An empty failed list means every address succeeded.
            uiHandler.sendEmptyMessageDelayed(msgCompleted, 1000);
        } else {
            // For example, the third failing run sees retryCount 2 and shows the failure layout
            // instead of retrying.
            if (retryCount >= maxRetryCount) {
                showStage(stageFailed);
            } else {
                retryUpgrade(this.failedAddresses);
            }
        }
        // Reports both lists exactly as the upgrader passed them.
        AnalyticsTracker2.trackSensorSync(AnalyticsTracker2.eventUpdateFirmware, successAddresses, failedAddresses);
    }
}

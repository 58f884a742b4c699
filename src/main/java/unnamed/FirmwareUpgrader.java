/*
 * Upgrades the firmware of a list of sensors one at a time, driven by a Handler on the main
 * looper. startUpgrade fills the pending queue, registers a DFU progress listener and posts
 * message 1, which polls every five seconds. When no upgrade is in progress and the upgrader is
 * idle, the poll runs a DfuTask workflow on the first pending address. When that workflow
 * succeeds, message 2 arrives ten seconds later and starts DfuService on the address one above the
 * sensor's own, and each listener event maps its address back with previousAddress.
 * onAddressResult records each outcome, and once the number of results equals the list size it
 * reports the totals and reset stops polling.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.ble.firmware.DfuService;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class FirmwareUpgrader {

    /**
     * Counts the results recorded since the last reset, successes and failures together.
     * onAddressResult compares it with addresses.size() to detect the end of a run.
     */
    protected int completedCount;    // current upgrade sequence number
    private final String tag = FirmwareUpgrader.class.getSimpleName();
    /**
     * Set to 1, so a poll starts a new address only when no other address is in progress.
     */
    private final int maxQueueSize = 1;
    private final int maxRetries = 1;
    private final int retryDelayFactor = 2;
    private Handler handler;
    /**
     * Holds addresses that have started but have no recorded result yet. The poll will not start
     * another address while this is full.
     */
    private Vector<String> inProgress = new Vector<>();
    /**
     * Holds addresses waiting to start, in the order given to startUpgrade. startSingleUpgrade
     * removes each one as it starts it.
     */
    private Vector<String> pendingAddresses = new Vector<>();
    /**
     * False from the moment a poll picks an address until that address's workflow reports
     * onWorkflowFinished. This blocks a second start even before inProgress is updated.
     */
    private boolean idle = true;
    private List<String> successAddresses = new ArrayList<>();
    private List<String> failedAddresses = new ArrayList<>();
    private UpgradeProgressCallback progressCallback;
    private UpgradeResultCallback resultCallback;
    /**
     * Keeps the list passed to startUpgrade. Its size is the number of results needed to finish
     * the run.
     */
    private List<String> addresses;
    private long startTime;

    public FirmwareUpgrader() {
        // The main looper runs both messages, and the state they change, on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Message 1 is the poll. It starts the head of the pending queue when the slot
                    // is free, and goes back to idle when the queue is empty.
                    case 1:
                        AppLogger.logDebugIfVerbose(tag, "MSG_TRY_NEXT mVectorInprogress size = " + inProgress
                                .size());
                        if (inProgress.size() < maxQueueSize && idle) {
                            idle = false;
                            final String address = nextAddress();
                            AppLogger.logDebugIfVerbose(tag, "MSG_TRY_NEXT next address = " + address);
                            if (address != null) {
                                startSingleUpgrade(address);
                            } else {
                                idle = true;
                            }
                        }
                        // The poll always posts itself again, so polling continues until reset
                        // removes every message from this handler.
                        handler.sendEmptyMessageDelayed(1, 5000);
                        break;
                    // Message 2 is posted by a successful workflow and carries the sensor address
                    // in obj. Scanning is asked to stop before the DFU service is started.
                    case 2:
                        BleScanner.getInstance().requestStop();
                        String upgradeAddr = (String) msg.obj;
                        AppLogger.logDebugIfVerbose(tag, "MSG_TRY_UPGRADE address will upgrade " + upgradeAddr);
                        startDfuService(upgradeAddr);
                        break;
                }
            }
        };
    }

    public void startUpgrade(List<String> adrs) {
        successAddresses.clear();
        failedAddresses.clear();
        startTime = System.currentTimeMillis();
        this.addresses = adrs;
        // The listener is registered before the first poll, so DFU events for the first device are
        // received.
        DfuServiceListenerHelper.registerProgressListener(ZeppApplication.getAppContext(),
                progressListener);
        pendingAddresses.clear();
        inProgress.clear();
        for (String item : adrs) {
            pendingAddresses.add(item);
        }
        // The first poll runs 100 ms after start. Later polls follow at five-second intervals.
        handler.sendEmptyMessageDelayed(1, 100);
    }

    /**
     * Moves the address from pending to in progress, then runs a single-target DfuTask workflow.
     * The outcome is not recorded here.
     */
    private synchronized void startSingleUpgrade(final String address) {
        idle = false;
        inProgress.add(address);
        pendingAddresses.remove(address);
        List<String> targets = new ArrayList<>();
        targets.add(address);
        DfuTask dfuTask = new DfuTask(targets, new BaseWorkflow.WorkflowCallback() {
            @Override
            public void onWorkflowStarted() {

            }

            @Override
            public void onAddressFinished(String address, boolean isSuccessed) {
                AppLogger
                        .logDebugIfVerbose(tag, "dfu mode onSingleEnd adr = " + address + ", isSuccess = "
                                + isSuccessed);
                // A successful workflow does not record a result yet. Scanning restarts, and the
                // DFU service is started by message 2 ten seconds later, so the result arrives
                // later through the progress listener. A failed workflow is recorded at once.
                if (isSuccessed) {
                    BleScanner.getInstance().restartScan();
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = address;
                    handler.sendMessageDelayed(msg, 10000);
                } else {
                    onAddressResult(address, false);
                }
            }

            @Override
            public void onWorkflowFinished(List<String> successAddresses,
                    List<String> failedAddresses) {
                AppLogger.logDebugIfVerbose(tag, "dfu mode onEnd, " + successAddresses
                        .size() + ", failed list = " + failedAddresses.size());
                // Clearing idle lets polling continue. No new address starts until this one leaves
                // inProgress through onAddressResult.
                idle = true;
            }
        });
        dfuTask.startWorkflow2();

    }


    // Check whether DFU service has started
    private boolean isDfuServiceRunning() {
        ActivityManager manager =
                (ActivityManager) ZeppApplication.getAppContext().getSystemService(
                        Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (DfuService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void startDfuService(String address) {
        if (isDfuServiceRunning()) {
            AppLogger.logDebugIfVerbose(tag, "dfu service is running!");
        } else {
            AppLogger.logDebugIfVerbose(tag, "dfu service is not running!");
        }
        // The DFU service is started on the address one above the sensor's address, for example
        // 11:22:33:44:55:66 becomes 11:22:33:44:55:67. The listener subtracts one again to get
        // back to the sensor address.
        final String macAddress = FirmwareHelper.nextAddress(address);
        final DfuServiceInitiator starter = new DfuServiceInitiator(macAddress)
                .setDeviceName(macAddress)
                .setDisableNotification(true)
                .setKeepBond(false);
        // Makes sure the firmware zip exists in internal storage, copying it from assets when it
        // is missing. The null Uri makes setZip use this file path.
        String filePath = FirmwareHelper.prepareFirmwareFile();

        starter.setZip(null, filePath);

        starter.start(ZeppApplication.getAppContext(), DfuService.class);
    }


    /**
     * Every callback maps the DFU address back with previousAddress. As a result, logs, callbacks
     * and inProgress all use the address that was passed to startUpgrade.
     */
    private final DfuProgressListener progressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            super.onDeviceConnecting(deviceAddress);
            String adr = FirmwareHelper.previousAddress(deviceAddress);
            AppLogger.logDebugIfVerbose(tag, adr + ", onDeviceConnecting");
        }

        @Override
        public void onDeviceConnected(String deviceAddress) {
            super.onDeviceConnected(deviceAddress);
            String adr = FirmwareHelper.previousAddress(deviceAddress);
            AppLogger.logDebugIfVerbose(tag, adr + ", onDeviceConnected");
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            super.onDfuProcessStarting(deviceAddress);
            String adr = FirmwareHelper.previousAddress(deviceAddress);
            AppLogger.logDebugIfVerbose(tag, adr + ", onDfuProcessStarting");
        }

        @Override
        public void onDfuProcessStarted(String deviceAddress) {
            super.onDfuProcessStarted(deviceAddress);
            String adr = FirmwareHelper.previousAddress(deviceAddress);
            AppLogger.logDebugIfVerbose(tag, adr + ", onDfuProcessStarted");
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            super.onEnablingDfuMode(deviceAddress);
            String adr = FirmwareHelper.previousAddress(deviceAddress);
            AppLogger.logDebugIfVerbose(tag, adr + ", onEnablingDfuMode");
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed,
                                      float avgSpeed,
                                      int currentPart, int partsTotal) {
            super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal);
            String adr = FirmwareHelper.previousAddress(deviceAddress);
            // Logging is limited to multiples of 20 and values above 97, but progressCallback
            // still receives every update.
            if (percent % 20 == 0 || percent > 97)
                AppLogger.logDebugIfVerbose(tag, adr + ", onProgressChanged percent = " +
                        percent + ", speed = " + speed + ", avgSpeed = " + avgSpeed);
            if (progressCallback != null) {
                progressCallback.onProgress(adr, percent);
            }
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            super.onFirmwareValidating(deviceAddress);
            String adr = FirmwareHelper.previousAddress(deviceAddress);
            AppLogger.logDebugIfVerbose(tag, adr + ", onFirmwareValidating");
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            super.onDeviceDisconnecting(deviceAddress);
            String adr = FirmwareHelper.previousAddress(deviceAddress);
            AppLogger.logDebugIfVerbose(tag, adr + ", onDeviceDisconnecting");
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            super.onDeviceDisconnected(deviceAddress);
            String adr = FirmwareHelper.previousAddress(deviceAddress);
            AppLogger.logDebugIfVerbose(tag, adr + ", onDeviceDisconnected");
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            super.onDfuCompleted(deviceAddress);
            String adr = FirmwareHelper.previousAddress(deviceAddress);
            AppLogger.logDebugIfVerbose(tag, adr + ", onDfuCompleted");
            // Completion, abort and error each record one result for the mapped address.
            onAddressResult(adr, true);
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            super.onDfuAborted(deviceAddress);
            String adr = FirmwareHelper.previousAddress(deviceAddress);
            AppLogger.logDebugIfVerbose(tag, adr + ", onDfuAborted");
            onAddressResult(adr, false);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            super.onError(deviceAddress, error, errorType, message);
            String adr = FirmwareHelper.previousAddress(deviceAddress);
            AppLogger.logDebugIfVerbose(tag, adr + ", onError error = " + error + ", errorType = " + errorType
                    + ", msg = " + message);
            onAddressResult(adr, false);
        }
    };

    /**
     * Removing the address from inProgress first frees the slot for the next poll. Results go to
     * both callbacks before the lists are updated. With three addresses, the third result raises
     * completedCount to 3, which fires the final callbacks and then reset. reset clears the same
     * success and failure lists those final callbacks received, so a receiver that keeps them must
     * copy them before returning.
     */
    private void onAddressResult(String address, boolean isSuccessed) {
        inProgress.remove(address);
        completedCount++;
        if (progressCallback != null) {
            progressCallback.onAddressEnd(address, isSuccessed);
        }
        AppLogger.logDebugIfVerbose(tag, completedCount + " = seq, total = " + addresses.size()
                + ", adr = " + address + ", isSuccessed = " + isSuccessed);
        if (resultCallback != null) {
            resultCallback.onAddressEnd(address, isSuccessed);
        }
        if (isSuccessed) {
            successAddresses.add(address);
        } else {
            failedAddresses.add(address);
        }
        if (completedCount == addresses.size()) {
            if (progressCallback != null) {
                progressCallback.onAllEnd2(successAddresses, failedAddresses);
            }
            AppLogger.logDebugIfVerbose(tag, "Total upgrading time = " + (System.currentTimeMillis
                    () - startTime) + "ms");
            if (resultCallback != null) {
                resultCallback.onAllEnd(successAddresses, failedAddresses);
            }
            reset();
        }
    }


    /**
     * Returns the head of the queue without removing it, because startSingleUpgrade removes it.
     * Returns null when the queue is empty.
     */
    public String nextAddress() {
        return pendingAddresses.size() == 0 ? null : pendingAddresses.firstElement();
    }

    /**
     * removeCallbacksAndMessages(null) cancels the repeating poll and any queued message 2. The
     * listener is unregistered, but addresses and both callbacks are kept.
     */
    private void reset() {
        completedCount = 0;
        idle = true;
        pendingAddresses.clear();
        inProgress.clear();
        successAddresses.clear();
        failedAddresses.clear();
        handler.removeCallbacksAndMessages(null);
        DfuServiceListenerHelper.unregisterProgressListener(ZeppApplication.getAppContext(),
                progressListener);
    }

    public void setResultCallback(UpgradeResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setProgressCallback(UpgradeProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * Receives every progress percentage plus the same per-address and final outcomes as
     * UpgradeResultCallback. The final call is onAllEnd2, which fires before onAllEnd.
     */
    public interface UpgradeProgressCallback {
        void onProgress(String address, int percent);

        void onAddressEnd(String address, boolean isSuccessful);

        void onAllEnd2(List<String> succeedList, List<String> failedList);
    }

    /**
     * Receives only the outcomes: one call per address, then the final lists, which are cleared
     * right after this call returns.
     */
    public interface UpgradeResultCallback {
        void onAddressEnd(String address, boolean isSuccess);

        void onAllEnd(List<String> succeedList, List<String> failedList);
    }
}

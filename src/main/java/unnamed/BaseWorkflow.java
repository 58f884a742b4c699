/*
 * Runs a batch of sensor addresses through a BLE command sequence and records each address as
 * succeeded or failed at most once. The constructor asks the subclass to filter the addresses. It
 * also starts a main-looper handler that checks for stalls every 10 s. startWorkflow2 subscribes
 * to sensor events and then starts the controller. handleEvent moves each address from connect,
 * through the RAM read, the connection update with delayed retries and the error-log reads, to the
 * subclass's onAddressAdded, and any failure goes to finishAddress. When the finished count
 * reaches the total, onWorkflowEnd2 stops the handler, drops the subscription, disconnects and
 * reports results.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixbetia.eaglesoccer.network.request.SensorRamInfoRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseWorkflow {
    protected final int checkMsgWhat = 100;
    /**
     * TimingWorkflow posts its own periodic tick with this same value, 101; onWorkflowEnd2 removes
     * it.
     */
    protected final int timeoutMsgWhat = 101;
    protected final int retryMsgWhat = 102;
    private CompositeSubscription mSubscriptions;
    /**
     * Counts every given address, including those the filter drops, so filtered addresses must
     * also pass through finishAddress before the workflow can end.
     */
    protected int mTotalCnt;
    /**
     * Number of addresses left after filtering, which are the ones actually handed to the
     * controller.
     */
    protected int mAllAddressesCnt;
    protected int mFinishedCnt;
    protected long mStartTime;
    protected long mEndTime;
    protected List<String> mFailedAddresses = new ArrayList<>();
    protected List<String> mSuccessedAddresses = new ArrayList<>();
    private String logTag = BaseWorkflow.class.getSimpleName();
    /**
     * Stays 0 until the first sensor event, and the stall check is skipped while it is 0.
     */
    private long lastEventTime;
    /**
     * Guard that makes the first result for an address final; later calls for the same address are
     * ignored.
     */
    private Map<String, Boolean> mDoneAddresses = new HashMap<>();
    protected Subscriber<Object> mSubscriber;
    private int workflowType = Integer.MIN_VALUE;
    private List<String> addresses;
    private boolean workflowFinished = false;
    private WorkflowCallback callback;

    /**
     * Counts connection-update attempts per address for the retry message.
     */
    private Map<String, Integer> retryCnts = new ConcurrentHashMap<>();
    /**
     * The counter is compared with a strict greater-than, so an address gets six updateConn calls
     * (counts 1 to 6), and the seventh retry message reads the error-log count instead.
     */
    private final int maxRetryCnt = 5;
    /**
     * RAM contents per address, filled as RAM events arrive and sent along with the results at the
     * end.
     */
    private Map<String, SensorRamInfoRequest.Content> ramInfos = new HashMap<>();

    protected Handler mHandler;
    /**
     * finishAddress only ends the workflow once this is true, so completions during construction
     * cannot fire the finish callback.
     */
    private boolean started = false;
    private List<String> mAddressesToStart;

    /**
     * addresses must be non-null, since its size is read at once.
     */
    public BaseWorkflow(int workflowType, List<String> addresses, WorkflowCallback callback) {
        started = false;
        this.workflowType = workflowType;
        this.addresses = addresses;
        mTotalCnt = this.addresses.size();
        this.callback = callback;

        // filterAddresses runs from this constructor, before a subclass's own field initializers,
        // so an override may rely only on base state. Its finishAddress calls already count toward
        // mFinishedCnt.
        mAddressesToStart = filterAddresses(addresses);
        mAllAddressesCnt = mAddressesToStart != null ? mAddressesToStart.size() : 0;

        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Every message goes to onTick first, so subclasses can react to codes this switch
                // ignores.
                onTick(msg.what);
                switch (msg.what) {
                    case checkMsgWhat: {
                        AppLogger.logDebugIfVerbose(logTag, "msg check last sensor event time");
                        // Once the workflow has ended, the check stops rescheduling itself and
                        // clears the queue.
                        if (workflowFinished) {
                            AppLogger.logDebugIfVerbose(logTag, "Workflow is done!");
                            mHandler.removeMessages(checkMsgWhat);
                            mHandler.removeCallbacksAndMessages(null);
                            return;
                        }
                        // Stall rule: more than 50 s without any sensor event fails every address
                        // not yet in either list. Because checks run every 10 s, a stall is caught
                        // 50 to 60 s after the last event.
                        if (lastEventTime != 0l && System.currentTimeMillis() - lastEventTime > 50 * 1000) {
                            List<String> needToFinish = new ArrayList<>();
                            for (String adr : addresses) {
                                if (mSuccessedAddresses.contains(adr) || mFailedAddresses.contains(adr)) {

                                } else {
                                    needToFinish.add(adr);
                                }
                            }
                            int finisedCnt = 0;
                            for (String adr : needToFinish) {
                                    AppLogger.logDebugIfVerbose(logTag, "tryEnd() need to failed! adr = " + adr);
                                    finishAddress(adr, false);
                                    finisedCnt++;
                            }
                            if (finisedCnt > 0) {
                                AnalyticsTracker2.trackSensorWorkflow(BaseWorkflow.this.workflowType, needToFinish, mSuccessedAddresses.size(), mFailedAddresses.size());
                            }
                        }
                        // This can repost after finishAddress has ended the workflow and cleared
                        // the queue; the next check then sees workflowFinished and stops.
                        mHandler.sendEmptyMessageDelayed(checkMsgWhat, 10 * 1000);
                        break;
                    }
                    case retryMsgWhat: {
                        // The address is carried in msg.obj by scheduleRetry.
                        String adr = (String) msg.obj;
                        if (retryCnts.get(adr) != null && retryCnts.get(adr) > maxRetryCnt) {
                            BleControllerManager.getInstance().readErrorLogCnt(adr);
                        } else {
                            BleControllerManager.getInstance().updateConn(adr);
                            if (!retryCnts.containsKey(adr)) {
                                retryCnts.put(adr, 1);
                            } else {
                                retryCnts.put(adr, retryCnts.get(adr) + 1);
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        // The first stall check is queued 10 s after construction, even before startWorkflow2.
        mHandler.sendEmptyMessageDelayed(checkMsgWhat, 10 * 1000);
    }

    public void startWorkflow2() {
        // Set before anything else so that later finishAddress calls can end the workflow.
        started = true;
        // With nothing to start, for example when every address was filtered out, the workflow
        // ends and reports at once, with the filtered addresses already in the failed list.
        if (mAddressesToStart == null || mAddressesToStart.size() == 0) {
            AppLogger.logDebugIfVerbose(logTag, "startWorkflow() return false");
            onWorkflowEnd2();
            callback.onWorkflowFinished(mSuccessedAddresses, mFailedAddresses);
            return;
        }
        AppLogger.logDebugIfVerbose(logTag, "startWorkflow() mAllAddressesTotalCnt = " + mTotalCnt + ", real addresses cnt = "+ mAllAddressesCnt);
        // Subscribing before the controller starts keeps early sensor events from being missed.
        subscribeEvents();

        callback.onWorkflowStarted();
        markStartTime();
        BleControllerManager.getInstance().startWorkflow(mAddressesToStart);
    }

    /**
     * Tears down without calling onWorkflowEnd2, so no finish callback or result reporting happens
     * here.
     */
    public void stopWorkflow() {
        BleControllerManager.getInstance().reset();
        unsubscribe();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public abstract List<String> filterAddresses(List<String> addresses);

    /**
     * Synchronized because finishAddress is reached from the event path, the handler and the
     * constructor's filtering. For example, with 4 addresses, 1 filtered during construction
     * (count 1, not started) and 3 finished later, the count reaches 4 and the workflow ends.
     */
    public synchronized void finishAddress(String adr, boolean success) {
        if (mDoneAddresses.containsKey(adr)) {
            return;
        }
        mDoneAddresses.put(adr, success);
        // Each finished address is disconnected whether it succeeded or failed.
        BleControllerManager.getInstance().disconnect(adr);
        if (success) {
            mSuccessedAddresses.add(adr);
        } else {
            mFailedAddresses.add(adr);
        }
        mFinishedCnt++;

        callback.onAddressFinished(adr, success);
        AppLogger.logDebugIfVerbose(logTag, mTotalCnt + " = total cnt, tryEnd(), Workflow is doing... Done for " + adr + ", " + success + ", seq = " + mFinishedCnt);
        if (mFinishedCnt == mTotalCnt) {
            AppLogger.logDebugIfVerbose(logTag, mTotalCnt + " = total cnt, tryEnd(), Workflow is done!!! And failed cnt = " + mFailedAddresses.size());
            if (started) {
                onWorkflowEnd2();
                callback.onWorkflowFinished(mSuccessedAddresses, mFailedAddresses);
            }
        }
    }

    private void scheduleRetry(String key) {
        // Delivered 100 ms later on the main-looper handler, where the retry case picks it up.
        Message msg = new Message();
        msg.what = retryMsgWhat;
        msg.obj = key;
        mHandler.sendMessageDelayed(msg, 100);
    }

    /**
     * Hook that receives each handler message code before the base switch; it does nothing by
     * default.
     */
    public void onTick(int msg) {

    }

    public void handleEvent(NamedValue event) {
        String adr = null;
        if (event instanceof NamedValue) { // every event carries the sensor address
            adr = event.key;
            // Any sensor event resets the stall timer used by the check message.
            lastEventTime = System.currentTimeMillis();
        }
         AppLogger.logDebugIfVerbose(logTag, "preCheckEvent() " + event + ", event address = " + adr);
        // A failed command, or the connects used up, fails the address.
        if (event instanceof KeyOnlyValue) {
            finishAddress(adr, false);
        } else if (event instanceof ByteValue) {
            ByteValue failedEvent = (ByteValue) event;
            adr = failedEvent.key;
            // Logs the failed command byte as hex.
            AppLogger.logDebugIfVerbose(logTag, "SensorCmdFailedEvent " + adr + ", cmd type = " + BleAdvUtils.bytesToHexCompact(new byte[]{failedEvent.value}));
            finishAddress(adr, false);
        } else if (event instanceof EmptyNamedValue) {
            EmptyNamedValue connErrorEvent = (EmptyNamedValue) event;
            adr = connErrorEvent.key;
            AppLogger.logDebugIfVerbose(logTag, "SensorConnErrorEvent " + adr);
            finishAddress(adr, false);
        } else if (event instanceof BareNamedValue) {
            BareNamedValue connectedEvent = (BareNamedValue) event;
            adr = connectedEvent.key;
            AppLogger.logDebugIfVerbose(logTag, "SensorConnectedEvent " + adr);
            // Connected: the first step reads the sensor RAM.
            BleControllerManager.getInstance().readRam(adr);
        } else if (event instanceof ContentValue) {
            ContentValue ramInfoEvent = (ContentValue) event;
            adr = ramInfoEvent.key;
            AppLogger.logDebugIfVerbose(logTag, "SensorRamEvent " + adr);
            ramInfos.put(adr, ramInfoEvent.content);
            // The first connection update is sent through the retry message, so it is counted in
            // retryCnts like later retries.
            scheduleRetry(adr);
        } else if (event instanceof BooleanValue) {
            BooleanValue noe1E = (BooleanValue) event;
            adr = noe1E.key;
            AppLogger.logDebugIfVerbose(logTag, "ConnUpdateEvent " + adr);
            boolean updateResult = noe1E.value;
            // A successful update moves on to reading the error-log count; a failed one retries
            // 100 ms later.
            if (updateResult) {
                BleControllerManager.getInstance().readErrorLogCnt(adr);
            } else {
                scheduleRetry(adr);
            }
        } else if (event instanceof IntValue) {
            IntValue noe1C = (IntValue) event;
            adr = noe1C.key;
            int cnt = noe1C.value;
            AppLogger.logDebugIfVerbose(logTag, "ErrorLogCntReadEvent " + adr + ", cnt = " + cnt);
            // With stored error-log entries, the log is read first, and its received event then
            // hands the address to onAddressAdded.
            if (cnt > 0) {
                BleControllerManager.getInstance().readErrorLog(adr);
            } else {
                onAddressAdded(adr);
            }
        } else if (event instanceof NameOnlyValue) {
            NameOnlyValue e = (NameOnlyValue) event;
            adr = e.key;
            AppLogger.logDebugIfVerbose(logTag, "ErrorLogReceivedEvent " + adr);
            onAddressAdded(adr);
        }
    }

    /**
     * Returning null leaves the workflow with no event subscription.
     */
    public abstract Subscriber<Object> createSubscriber();

    private void subscribeEvents() {
        mSubscriber = createSubscriber();
        if (mSubscriber == null) {
            return;
        }
        // Events are produced on io and handled on the main thread, which is the thread the
        // handler also uses. The bus is shared with the app's other events; only the sensor
        // events (NamedValue, keyed by the sensor address) reach the subscriber, which casts
        // each one to NamedValue. Buffering keeps a burst of sensor events from overflowing the
        // bus while they are moved to the main thread.
        addSubscription(EventBus.getInstance().getObservable()
                .ofType(NamedValue.class)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubscriber));
    }

    public void addSubscription(Subscription subs) {
        // Created lazily and recreated after unsubscribe, because an unsubscribed
        // CompositeSubscription would immediately unsubscribe anything added later.
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.add(subs);
    }

    public void unsubscribe() {
        AppLogger.logDebugIfVerbose(logTag, "unSubscribe!!!!!!!!!!!!!");
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
    }

    public void markStartTime() {
        mStartTime = System.currentTimeMillis();
    }

    public void onWorkflowEnd2() {
        // Set first so that a check message already in flight stops instead of rescheduling.
        workflowFinished = true;
        AppLogger.logDebugIfVerbose(logTag, "onWorkflowEnd()");
        if (mHandler != null) {
            AppLogger.logDebugIfVerbose(logTag, "mHandler remove all!");
            mHandler.removeMessages(timeoutMsgWhat);
            mHandler.removeMessages(checkMsgWhat);
            mHandler.removeCallbacksAndMessages(null);
        }
        // TimingWorkflow's override reports against mEndTime after this call returns.
        mEndTime = System.currentTimeMillis();
        BleControllerManager.getInstance().disconnectAll();
        unsubscribe();

        SensorStatusReporter.getInstance().sendRamInfoWithResults(workflowType, ramInfos, mSuccessedAddresses, mFailedAddresses);

        // The concrete subclass chooses which analytics event is sent and whether the addresses
        // are removed from the scanner.
        if (this instanceof GameTask) {
            AnalyticsTracker2.trackSensorSync(AnalyticsTracker2.eventActivateSensor, mSuccessedAddresses, this.mFailedAddresses);
        } else if (this instanceof CheckWorkflow) {
            BleScanner.getInstance().removeDevices(addresses);
            AnalyticsTracker2.trackSensorSync(AnalyticsTracker2.eventResetAllSensor, mSuccessedAddresses, this.mFailedAddresses);
        } else if (this instanceof TimingWorkflow) {
            BleScanner.getInstance().removeDevices(addresses);
        }
    }

    /**
     * Called when an address has passed the error-log step, so the subclass can send its own
     * commands.
     */
    public abstract void onAddressAdded(String adr);

    /**
     * onWorkflowFinished receives the workflow's own success and failure lists, not copies.
     */
    public interface WorkflowCallback {
        void onWorkflowStarted();

        void onWorkflowFinished(List<String> successed, List<String> failed);

        void onAddressFinished(String adr, boolean success);
    }
}

/*
 * Transfers stored offline sport data from each sensor that has a record and measures how long the
 * transfer takes. After the base sequence, onAddressAdded either erases flash (offline mode) or
 * reads the sensor status. A status event leads, possibly after ending a game, to reading the data
 * count, and data events are then counted until they reach that count, when the processor saves
 * and the address succeeds. A tick every 5 s fails addresses whose transfer has gone silent for 15
 * s. Timestamps taken every 50 records feed per-address interval statistics that are reported at
 * the end outside offline mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import rx.Subscriber;
import rx.observers.SerializedSubscriber;

public class TimingWorkflow extends BaseWorkflow {

    private static String logTag = BaseWorkflow.class.getSimpleName() + "-" + TimingWorkflow.class.getSimpleName();

    /**
     * Expected record count per address, set by the count event and read by every data event.
     */
    private Map<String, Integer> dataCounts = new HashMap<>();
    /**
     * Records received so far per address.
     */
    private Map<String, Integer> readCounts = new HashMap<>();
    private ProgressListener listener;
    /**
     * When true, a finished transfer is erased first and succeeds on the erase event instead of at
     * once.
     */
    private boolean clearOnDone = false;
    private boolean offlineMode;
    /**
     * Time of the last transfer activity, kept only while an address is reading data; it is
     * removed on completion or timeout.
     */
    private Map<String, Long> lastSeen = new ConcurrentHashMap<>();

    private boolean timingEnabled = true;
    private Map<String, ArrayList<Long>> timestamps = new ConcurrentHashMap<>();
    /**
     * Order in which addresses reached the status read, reported as s_seq.
     */
    private List<String> addressOrder = new LinkedList<>();

    public TimingWorkflow(List<String> addresses,boolean offlineMode, WorkflowCallback callback) {
        super(2, addresses,callback);
        this.offlineMode = offlineMode;
        // Starts this class's 5 s tick on the base handler, which routes it here through onTick.
        mHandler.sendEmptyMessageDelayed(101, 5000);
    }

    @Override
    public void onTick(int msg) {
        super.onTick(msg);
        if (msg == 101) {
            // Keys are copied to an array first, because the loop removes entries.
            Set<String> keys = lastSeen.keySet();
            String[] adrs = new String[keys.size()];
            keys.toArray(adrs);
            long now = System.currentTimeMillis();
            for (String key : adrs) {
                Long last = lastSeen.get(key);
                // For example, with the last record at t=0 and a tick at t=16 s, 16000 is more
                // than 15000, so the address fails; with 5 s ticks, a stall is caught 15 to 20 s
                // after the last record.
                if (now - (long) last > 15000) {
                    AppLogger.logDebugIfVerbose(logTag, key + " is timeout when transferring offline data!!!");
                    lastSeen.remove(key);
                    finishAddress(key, false);
                    reportTransferTimeout(key);
                }
            }
            mHandler.sendEmptyMessageDelayed(101, 5000);
        }
    }

    private void reportTransferTimeout(String key) {
        try {
            JSONObject obj = new JSONObject();
            // Integer.MIN_VALUE marks a count that was never recorded.
            obj.put("s_data_cnt", dataCounts.containsKey(key) ? dataCounts.get(key) : Integer.MIN_VALUE);
            obj.put("s_qrcode", BleAdvUtils.resolveQrCode(key));
            obj.put("s_read_cnt", readCounts.containsKey(key) ? readCounts.get(key) : Integer.MIN_VALUE);
            // The index is zero-based here (-1 if the address never reached the status read),
            // unlike the one-based s_seq in reportTimings.
            obj.put("s_seq", addressOrder.indexOf(key));
            obj.put("s_sensors_total_cnt", mTotalCnt);
            obj.put("s_real_sensors_cnt", mAllAddressesCnt);
            AnalyticsTracker2.trackEvent2(AnalyticsTracker2.eventSyncDataTransferTimeout, obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<String> filterAddresses(List<String> addresses) {
        // Keeps only addresses that have a stored sensor record and fails the rest immediately.
        List<String> result = new ArrayList<>(addresses);
        for (String adr : addresses) {
            if (!BleAdvUtils.hasSensorRecord(adr)) {
                finishAddress(adr, false);
                result.remove(adr);
            }
        }
        return result;
    }

    private void recordTime(String adr, long time) {
        if (timingEnabled) {
            ArrayList<Long> times = timestamps.get(adr);
            if (times == null) {
                times = new ArrayList<>();
                timestamps.put(adr, times);
            }
            times.add(time);
        }
    }

    /**
     * Turns each address's timestamps into the gaps between neighbours. For example, [1000, 3000,
     * 3500] gives gaps of 2000 and 500, so max 2000, min 500, avg 1250 and a single total of 2500.
     */
    private void reportTimeIntervals() {
        if (timingEnabled && !offlineMode) {
            Set<String> adrs = timestamps.keySet();
            for (String adr : adrs) {
                ArrayList<Long> times = timestamps.get(adr);
                // Fewer than two timestamps give no gap, for example a transfer of under 50
                // records, which only has the count-event stamp.
                if (times.size() < 2) {
                    continue;
                }
                long maxTime = Long.MIN_VALUE;
                long minTime = Long.MAX_VALUE;
                long totalTime = 0l;
                int totalTimeSegmentCount = 0;
                for (int i = 0; i < times.size() - 1; i++) {
                    long cost = times.get(i + 1) - times.get(i);
                    if (cost > maxTime) {
                        maxTime = cost;
                    }
                    if (cost < minTime) {
                        minTime = cost;
                    }
                    totalTimeSegmentCount++;
                    totalTime += cost;
                    AppLogger.logDebugIfVerbose("timetest", (addressOrder.indexOf(adr) + 1) + " = seq, "+ adr + ", i = " + i + " time = " + cost + "ms");
                }
                long singleStartTime = times.get(0);
                long singleEndTime = times.get(times.size() - 1);
                reportTimings(adr, maxTime, minTime,
                        totalTimeSegmentCount == 0 ? 0 : totalTime / totalTimeSegmentCount,
                        singleStartTime, singleEndTime);
            }
        }
    }

    /**
     * Sends one analytics event per address that mixes workflow-wide totals with that address's
     * timing.
     */
    private void reportTimings(String adr, long maxTime, long minTime, long avgTime,
                               long singleStartTime, long singleEndTime) {
        try {
            JSONObject data = new JSONObject();
            data.put("s_successed_cnt", mSuccessedAddresses.size());
            data.put("s_failed_cnt", mFailedAddresses.size());
            data.put("s_start_time", mStartTime);
            data.put("s_end_time", mEndTime);
            data.put("s_total_time", mEndTime - mStartTime);
            data.put("s_total_sensors_cnt", mTotalCnt);
            data.put("s_real_sensors_cnt", mAllAddressesCnt);
            data.put("s_qrcode", BleAdvUtils.resolveQrCode(adr));
            data.put("s_data_cnt", dataCounts.get(adr) == null ? 0 : dataCounts.get(adr));
            data.put("s_max_time", maxTime);
            data.put("s_min_time", minTime);
            data.put("s_avg_time", avgTime);
            data.put("s_sinle_start_time", singleStartTime);
            data.put("s_single_end_time", singleEndTime);
            data.put("s_single_total_time", singleEndTime - singleStartTime);
            data.put("s_seq", addressOrder.indexOf(adr) + 1);
            AnalyticsTracker2.trackEvent2(AnalyticsTracker2.eventSyncSensorTimeInfo, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearAddress(String adr) {
        // Completion arrives as an erase-flash event (MarkerValue), which finishes the address as a success.
        BleControllerManager.getInstance().eraseFlash(adr);
    }

    @Override
    public Subscriber<Object> createSubscriber() {
        // SerializedSubscriber keeps onNext calls from overlapping.
        return new SerializedSubscriber<>(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
                dispatchEvent((NamedValue) o);
            }

            public void dispatchEvent(NamedValue e) {
                // Base handling runs first, then the transfer-specific steps below.
                handleEvent(e);
                if (e instanceof FlagByteValue) {
                    FlagByteValue eByte = (FlagByteValue) e;
                    String adr = eByte.key;
                    byte value = eByte.value;
                    // Connected goes straight to the count. In-game ends the game first, and the
                    // resulting game-end event (SimpleNamedValue) then reads the count. Any other state fails.
                    if (value == BleConstants.STATE_CONNECTED) {
                        BleControllerManager.getInstance().readOfflineDataCnt(adr);
                    } else if (value == BleConstants.STATE_IN_GAME) {
                        BleControllerManager.getInstance().endGame(adr);
                    } else {
                        finishAddress(adr, false);
                    }
                } else if (e instanceof SimpleNamedValue) {
                    SimpleNamedValue gameEndEvent = (SimpleNamedValue) e;
                    String adr = gameEndEvent.key;
                    BleControllerManager.getInstance().readOfflineDataCnt(adr);
                } else if (e instanceof DefaultIntValue) { // cnt for offline sport data
                    DefaultIntValue offlineDataCntEvent = (DefaultIntValue) e;
                    String adr = offlineDataCntEvent.key;
                    int cnt = offlineDataCntEvent.value;
                    // Zero stored records means there is nothing to transfer, so the address
                    // succeeds at once.
                    if (cnt == 0) {
                        if (listener != null) {
                            listener.onAddressConnected(adr);
                        }
                        BleControllerManager.getInstance().disconnect(adr);
                        finishAddress(adr, true);
                    } else {
                        // For filtered devices, the expected count is set to 1024 regardless of
                        // the reported count.
                        if (BleAdvUtils.isDeviceFiltered(adr)) {
                            dataCounts.put(adr, 1024 * 1);
                        } else {
                            dataCounts.put(adr, cnt);
                        }
                        long now = System.currentTimeMillis();
                        // Starts the 15 s transfer timeout for this address.
                        lastSeen.put(adr, now);
                        BleControllerManager.getInstance().readOfflineData(adr);
                        AppLogger.logDebugIfVerbose("timetest", adr + " = adr, 0 , time = " + now);
                        if (timingEnabled) {
                            // The first timestamp marks the start of the transfer.
                            recordTime(adr, now);
                        }
                    }
                } else if (e instanceof LongValue) { // sport data received event
                    long now = System.currentTimeMillis();
                    LongValue rxData = (LongValue) e;
                    String adr = rxData.key;
                    Integer counter = readCounts.get(adr);
                    if (counter == null) {
                        counter = 1;
                    } else {
                        counter = counter + 1;
                    }
                    readCounts.put(adr, counter);
                    // A data event must follow the count event for its address, because this
                    // unboxes the stored count.
                    int totalCnt = dataCounts.get(adr);
                    // For example, 120 records are stamped at the count event, at 50 and at 100.
                    if (counter % 50 == 0) {
                        AppLogger.logDebugIfVerbose("timetest", adr + " = adr, read cnt = " + counter + ", time = " + now);
                        if (timingEnabled) {
                            recordTime(adr, now);
                        }
                    }
                    lastSeen.put(adr, now);
                    AppLogger.logDebugIfVerbose(logTag, "address = " + adr + ", total cnt = " + totalCnt + ", read cnt = " + counter);
                    if (listener != null) {
                        listener.onReadProgress(adr, totalCnt);
                    }
                    // Completion needs the received count to equal the expected count exactly.
                    if (totalCnt == counter) {
                        AppLogger.logDebugIfVerbose("AutoTagTest-", "gamesync finished " + adr);

                        // Removing the address first keeps the tick from timing out a finished
                        // transfer.
                        lastSeen.remove(adr);
                        GameProcessorManager.getInstance().release();
                        BaseSensorProcessor processor =
                                GameProcessorManager.getInstance().getOrCreateProcessor(adr, rxData.value);
                        AppLogger.logDebugIfVerbose("AutoTagTest-", adr + " SportProcessor is null ? " + processor);
                        if (processor != null) {
                            processor.flushProcessor();
                        }
                        if (processor != null) {
                            processor.saveData();
                        }
                        if (clearOnDone) {
                            clearAddress(adr);
                        } else {
                            finishAddress(adr, true);
                        }
                    }
                } else if (e instanceof MarkerValue) {
                    MarkerValue eraseFlashEvent = (MarkerValue) e;
                    String adr = eraseFlashEvent.key;
                    finishAddress(adr, true);
                }
            }
        });
    }

    @Override
    public void onWorkflowEnd2() {
        // Super runs first, so mEndTime and the result lists are final before the reports below.
        super.onWorkflowEnd2();
        AppLogger.logDebugIfVerbose(logTag + "AutoTagTest-", "onWorkflowEnd reset Data ... ");
        GameProcessorManager.getInstance().clearProcessors();

        if (!offlineMode) {
            reportTimeIntervals();
            AnalyticsTracker2.trackSensorSync(AnalyticsTracker2.eventSyncSensor, mSuccessedAddresses, mFailedAddresses);
        }
    }

    @Override
    public void onAddressAdded(String adr) {
        // Offline mode only erases the flash; the normal path records the order and reads the
        // sensor status.
        if (offlineMode) {
            clearAddress(adr);
        } else {
            addressOrder.add(adr);
            BleControllerManager.getInstance().readSensorStatus(adr);
        }
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * onAddressConnected fires only for a sensor with no stored data, and onReadProgress passes
     * the expected total, not the running count.
     */
    public interface ProgressListener {
        void onAddressConnected(String address);

        void onReadProgress(String address, int totalCount);
    }
}

/*
 * Runs a timed scanner session through handler messages. Message 1 restarts BleScanner, subscribes
 * to its updates and schedules message 2 after 15 seconds; message 2 stops the scanner, notifies
 * the stop listener and drops the update subscriptions. Each update map is checked against the
 * required keys, and once all are present the stop message is sent early. release detaches the
 * stop listener and ends all subscriptions. Messages are handled on the looper the handler was
 * created on.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ScanHandler extends Handler {

    /**
     * Upper limit of a scan, 15 s in ms; the stop comes sooner once every required key has
     * appeared.
     */
    private static final long STOP_SCAN_PERIOD = 15 * 1000;

    /**
     * When null, no update subscription is made, so only the timer ends the scan and the update
     * listener never fires. When empty, the first map update satisfies the check and stops the
     * scan.
     */
    private List<String> requiredKeys;

    private CompositeSubscription subscriptions;

    private boolean scanning ;

    private ScanStopListener stopListener;

    private ScanUpdateListener updateListener;

    /**
     * Set when a scan starts; used only to log how long a scan took.
     */
    private long scanStartTime;

    private String tag = ScanHandler.class.getSimpleName();

    public ScanHandler() {
    }

    public ScanHandler(List<String> requiredKeys) {
        this.requiredKeys = requiredKeys;
    }

    public void setRequiredKeys(List<String> requiredkeys) {
        this.requiredKeys = requiredkeys;
    }

    public boolean isScanning() {
        return scanning;
    }

    @Override
    public void handleMessage( Message msg) {
        switch (msg.what) {
            case 1:
                scanStartTime = System.currentTimeMillis();
                scanning = true;
                AppLogger.logDebugIfVerbose(tag, "startScan()");
                BleScanner.getInstance().restartScan();

                subscribeToScan();
                sendEmptyMessageDelayed(2, STOP_SCAN_PERIOD);
                break;
            case 2:
                AppLogger.logDebugIfVerbose(tag, "stopScan()");
                BleScanner.getInstance().requestStop();
                scanning = false;
                if (stopListener != null) {
                    stopListener.onStop();
                }
                // Removes any stop still pending, such as the 15 s timeout after an early stop, so
                // it cannot end a later scan.
                removeMessages(2);
                if (subscriptions != null) {
                    subscriptions.clear();
                }
                break;
        }
    }

    /**
     * Adds each new subscriber to the composite before subscribing it, so a stop or release also
     * cuts it off.
     */
    private void subscribeToScan() {
        if (requiredKeys == null || requiredKeys.size() < 0) {
            return;
        }
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        Subscriber subscriber = createScanSubscriber();
        subscriptions.add(subscriber);

        BleScanner.getInstance()
                .getUpdates()
                .subscribe(subscriber);
    }

    private Subscriber createScanSubscriber() {
        return new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                // Only Map updates count; other emissions are ignored and never reach the update
                // listener.
                if (o instanceof Map) {
                    if (updateListener != null) updateListener.onUpdate();

                    // if all required devices are discovered, stop scan
                    boolean hasAll = true;
                    for (String s : requiredKeys) {
                        if (!((Map) o).containsKey(s)) {
                            hasAll = false;
                            break;
                        }
                    }
                    if (hasAll) {
                        // The stop is queued as a message, so it runs on the handler's thread
                        // after this callback returns.
                        sendEmptyMessage(2);
                        AppLogger.logDebugIfVerbose(tag, "finished scan, consume time = " + ( System.currentTimeMillis() - scanStartTime));
                        // Unsubscribes every scan subscriber at once, so no further updates reach
                        // the listeners; the composite stays usable for the next scan.
                        if (ScanHandler.this.subscriptions != null) {
                            ScanHandler.this.subscriptions.clear();
                        }
                    }
                }
            }
        };
    }

    public ScanStopListener getStopListener() {
        return stopListener;
    }

    public void setStopListener(ScanStopListener stopListener) {
        this.stopListener = stopListener;
    }


    /**
     * Afterwards subscriptions is null, so a later start creates a new composite; the stop
     * listener must be set again, while the update listener is kept.
     */
    public void release() {
        stopListener = null;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    public void setUpdateListener(ScanUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public interface ScanStopListener {
        void onStop();
    }

    public interface ScanUpdateListener {
        void onUpdate();
    }
}

/*
 * Runs one shared Bluetooth LE scan for sensor advertisements, keeps the latest parsed record per
 * MAC address in a map, and pushes that whole map to subscribers of a PublishSubject. Scans start
 * and stop on background threads. A main-looper Handler sequences rescan, stop and delayed publish
 * requests, so callers only post messages. Batched results arrive in onBatchScanResults, which
 * adds sensors to the map and gathers the addresses whose status is an event code; stopScan2 hands
 * those addresses to SensorStatusReporter and empties the list. restartScan begins scanning and
 * requestStop ends it.
 */
package unnamed;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;

import com.ixbetia.eaglesoccer.app.ZeppApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

import rx.subjects.PublishSubject;

/** 蓝牙扫描 */
public class BleScanner {

    /**
     * Created lazily by getInstance; all callers share this one scanner state.
     */
    private static BleScanner instance;
    private BluetoothLeScannerCompat scanner;

    private List<ScanFilter> scanFilters;

    private ScanSettings scanSettings;

    /**
     * Keyed by the MAC address taken from each ScanRecord2, so a later advertisement for the same
     * address replaces the earlier record.
     */
    private Map<String, ScanRecord2> devices;

    /**
     * Emits the devices map itself, not a copy, after each sensor hit and again 14 s after a scan
     * starts.
     */
    private PublishSubject deviceSubject;

    private String tag = BleScanner.class.getSimpleName();

    private final int MSG_PUBLISH = 1;
    private final int MSG_RESCAN = 2;
    private final int MSG_STOP_SCAN = 3;

    private Handler handler;


    /**
     * Set true only on the stop thread while scanner.stopScan runs, so it marks a stop in
     * progress. The Handler waits on it before rescanning and skips stops while it is set.
     */
    private boolean scanning = false;

    public static BleScanner getInstance() {
        if (instance == null) {
            instance = new BleScanner();
        }
        return instance;
    }


    private BleScanner() {
        devices = new HashMap<>();
        deviceSubject = PublishSubject.create();
        scanner = BluetoothLeScannerCompat.getScanner();
        // A report delay of 1000 ms makes the library deliver results in batches, which is why
        // only onBatchScanResults does any work.
        scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(1000)
                .setUseHardwareBatchingIfSupported(false).build();

        scanFilters = new ArrayList<>();
        ParcelUuid puuid = null;
        // The filter is built with a null service UUID.
        ScanFilter filter = new ScanFilter.Builder().setServiceUuid(puuid).build();
        scanFilters.add(filter);


        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case MSG_PUBLISH:
                        deviceSubject.onNext(devices);
                        break;
                    // A rescan waits in 1 s steps until no stop is running, then starts a scan.
                    case MSG_RESCAN:
                        if (scanning) {
                            handler.sendEmptyMessageDelayed(MSG_RESCAN, 1000);
                        } else {
                            startScan2();
                        }
                        break;
                    case MSG_STOP_SCAN:
                        if (!scanning) {
                            stopScan2();
                        }
                        break;
                }
            }
        };
    }

    public PublishSubject getUpdates() {
        return deviceSubject;
    }

    public ScanRecord2 getDevice(String address) {
        return devices.get(address);
    }

    /**
     * A null list is ignored, and so are addresses that are not in the map.
     */
    public void removeDevices(List<String> usedAddresses) {
        if (usedAddresses == null) {
            return;
        }
        for (String address : usedAddresses) {
            if (devices.containsKey(address)) {
                devices.remove(address);
            }
        }
    }

    /**
     * Returns a new list, so callers can change it without touching the map.
     */
    public List<String> getAddresses() {
        Set<String> addrSet = devices.keySet();
        List<String> addrs = new ArrayList<>(addrSet);
        return addrs;
    }

    public void clearDevices() {
        devices.clear();
    }

    /**
     * Cancels any queued stop, stops now, then starts again 3 s later. The hasMessages check keeps
     * repeated calls from stacking extra rescans.
     */
    public void restartScan() {
        if (handler.hasMessages(MSG_STOP_SCAN)) {
            handler.removeMessages(MSG_STOP_SCAN);
        }
        stopScan2();
        if (!handler.hasMessages(MSG_RESCAN)) {
            handler.sendEmptyMessageDelayed(MSG_RESCAN, 3000);
        }
    }

    private void startScan2() {

        // Returns without scanning or scheduling a publish when BLE is unsupported or off, or when
        // fine location permission is missing.
        if (BleAdvUtils.isBleSupported()
                && BleAdvUtils.isBluetoothEnabled()) {
        } else {
            AppLogger.logDebug(tag, "startScan() return! Not supoort ble!!!");
            return;
        }

        if (!PermissionManager.getInstance().
                hasPermissions(ZeppApplication.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            AppLogger.logDebug(tag, "startScan() return! Need location permission!!!");
            return;
        }

        AppLogger.logDebugIfVerbose(tag, "startScan()");
        try {
            // Clearing here means foundAddresses holds only event-code sensors seen since this
            // start.
            foundAddresses.clear();
            // The library start call runs on its own thread, so the main looper is not held while
            // it executes; the elapsed time is logged.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    scanner.startScan(scanFilters, scanSettings, scanCallback);
                    long consume = System.currentTimeMillis() - start;
                    AppLogger.logDebugIfVerbose(tag, "startScan() consume time = " + consume);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logDebugIfVerbose(tag, "startScan() " + e.getMessage());
        }
        // Publishes the map once more 14 s after the start request, unless requestStop removes the
        // message first.
        handler.sendEmptyMessageDelayed(MSG_PUBLISH, 14 * 1000);
    }

    /**
     * Removes pending publish and rescan messages, then queues a single stop on the main looper.
     */
    public void requestStop() {
        handler.removeMessages(MSG_PUBLISH);
        if (handler.hasMessages(MSG_RESCAN)) {
            handler.removeMessages(MSG_RESCAN);
        }
        if (!handler.hasMessages(MSG_STOP_SCAN)) {
            handler.sendEmptyMessage(MSG_STOP_SCAN);
        }
    }

    private void stopScan2() {
        if (scanning) {
            return;
        }

        AppLogger.logDebugIfVerbose(tag, "stopScan()");
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    // Set before and cleared after the blocking call so the Handler can see that a
                    // stop is still running.
                    scanning = true;
                    scanner.stopScan(scanCallback);
                    scanning = false;
                    long consume = System.currentTimeMillis() - start;
                    AppLogger.logDebugIfVerbose(tag, "stopScan() consume time = " + consume);
                }
            }).start();
            // Runs on the calling thread right after the stop thread is started, not after that
            // thread finishes.
            flushFound();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logDebugIfVerbose(tag, "stopScan() " + e.getMessage());
        }
    }

    private List<String> foundAddresses = new ArrayList<>();


    /**
     * Reports the gathered addresses and then empties the list for the next scan.
     */
    private void flushFound() {
        SensorStatusReporter.getInstance().sendRamInfo(foundAddresses);
        foundAddresses.clear();
    }

    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult sr : results) {
                BluetoothDevice device = sr.getDevice();
                ScanRecord sc = sr.getScanRecord();
                // A result without a device or record ends the whole loop, so later results in
                // that batch are not processed.
                if (device == null || sc == null) {
                    AppLogger.logDebugIfVerbose(tag, device + " = device, ScanRecord = " + sc);
                    break;
                }

                byte[] contents = sc.getBytes();

                boolean isSensor = false;

                String deviceAddress = device.getAddress();
                if (contents != null) {
                    // The first test is the service UUID check on the raw advertisement bytes; the
                    // parsed record is the fallback test below.
                    isSensor = BleAdvUtils.containsServiceUuid(deviceAddress, contents);
                }
                ScanRecord2 scanRecord2 = BleAdvUtils.parseRecord(contents);

                if (!isSensor && scanRecord2 != null) {
                    isSensor = scanRecord2.isZsSensor();
                    if (isSensor) {
                        // For a sensor found through the parsed record, the stored MAC address is
                        // FirmwareHelper.previousAddress of the advertised address, not the
                        // advertised address itself.
                        scanRecord2.setMacAddress(FirmwareHelper.previousAddress(device.getAddress()));
                        AppLogger.logDebugIfVerbose(tag, device.getAddress() + " = dfu address, in dfu, normal address = " + scanRecord2.getMacAddress());
                    }
                }


                if (isSensor) {
                    devices.put(scanRecord2.getMacAddress(), scanRecord2);
                    // Only sensors whose status is an event code go into foundAddresses, and each
                    // address goes in once.
                    if (BleAdvUtils.isEventCode(scanRecord2.getSensorStatus())) {
                        if (!foundAddresses.contains(scanRecord2.getMacAddress())) {
                            foundAddresses.add(scanRecord2.getMacAddress());
                        }
                    }
                    deviceSubject.onNext(devices);
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
        }
    };
}

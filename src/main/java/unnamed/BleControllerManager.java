/*
 * Coordinates a fixed pool of two DeviceWorkflow controllers that take device addresses from a
 * shared pending list. startWorkflow marks every address as pending in connectStatus and starts a
 * self-rescheduling message loop on the main looper. Each tick hands the first pending address to
 * the first idle controller. The callbacks onConnected, onDisconnected and onError update the same
 * map and re-arm the loop when no tick is queued; onError also counts retries per address. Command
 * methods such as startGame find the controller bound to an address and forward one request to it,
 * returning false when none is bound.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 该类管理一对多的关系，多个controller对应多个Device address
 * <br> keep the method order, just add the new method to the end position
 */
public class BleControllerManager {
    /**
     * Log tag built from both class names and used by every log call in this class.
     */
    private String tag = BaseWorkflow.class.getSimpleName() + "-" + BleControllerManager.class.getSimpleName();
    /**
     * Shared by the loop and the callbacks. True means getNextAddress no longer offers the
     * address, whether it connected, disconnected, gave up, or connect2 accepted it.
     */
    private Map<String, Boolean> connectStatus = new ConcurrentHashMap<>(); // device address is key, false means still waiting to connect
    /**
     * Per-address error count read by onError; only startWorkflow clears it.
     */
    private Map<String, Integer> retryCounts = new ConcurrentHashMap<>(); // device address is key, value is the retry count
    /**
     * Filled once by createControllers; its order decides which idle controller is picked first.
     */
    private List<DeviceWorkflow> controllers = new ArrayList<>();
    private Handler handler;
    private final static int MSG_TRY_ACTIE_NEXT = 1;
    private static BleControllerManager instance;

    public BleControllerManager() {
        createControllers();
        // The handler runs on the main looper, so each tick and every connect call it makes run on
        // the main thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A tick connects only when both an idle controller and a pending address exist.
                // It stops rescheduling only when no address is pending, because the early return
                // skips the re-arm; with no idle controller it keeps polling.
                if (msg.what == MSG_TRY_ACTIE_NEXT) {
                    DeviceWorkflow controller = findIdleController();
                    if (controller != null) {
                        String adr = getNextAddress();
                        AppLogger.logDebugIfVerbose(tag, "try active next adr, " + adr);
                        if (adr == null) {
                            return;
                        }
                        connect(controller, adr);
                    } else {
                        AppLogger.logDebugIfVerbose(tag, "try active next adr, but no idle controller!");
                    }
                    // Re-arms every 3 s, so pending addresses, including ones set back to pending
                    // by onError, keep being tried until none remain.
                    handler.sendEmptyMessageDelayed(MSG_TRY_ACTIE_NEXT, 3 * 1000);// 规定时间内连不上则递归连
                }
            }
        };
    }

    public static BleControllerManager getInstance() {
        // Created on the first call; later calls return the same object.
        if (instance == null) {
            instance = new BleControllerManager();
        }
        return instance;
    }

    /**
     * 查找空闲的controller
     */
    private DeviceWorkflow findIdleController() {
        DeviceWorkflow controller = null;
        // Returns the first idle controller in list order, or null when none is idle.
        for (DeviceWorkflow device : controllers) {
            AppLogger.logDebugIfVerbose(tag, "getIdleController " + device.getAddress() + ", isAvailable = " + device.isIdle());
            if (device.isIdle()) {
                controller = device;
                break;
            }
        }
        return controller;
    }

    private void createControllers() {
        // The pool size is fixed at two controllers.
        for (int i = 0; i < 2; i++) {
            DeviceWorkflow controller = new DeviceWorkflow();
            controllers.add(controller);
        }
    }

    /**
     * 查找已绑定的或连接中的设备
     */
    private DeviceWorkflow findController(String adr) {
        for (DeviceWorkflow controller : controllers) {
            // A null address never matches. Returns the controller whose current address equals
            // adr, or null.
            if (adr != null && adr.equals(controller.getAddress())) {
                return controller;
            }
        }
        return null;
    }

    public void startWorkflow(List<String> addresses) {
        BleScanner.getInstance().requestStop();
        AppLogger.logDebugIfVerbose(tag, "startWorkflow. addresses = " + addresses.toString());
        // Both maps are reset so that statuses and retry counts from an earlier run do not carry
        // over. ConcurrentHashMap rejects null keys, so a null entry in addresses throws.
        retryCounts.clear();
        connectStatus.clear();
        for (String adr : addresses) {
            connectStatus.put(adr, false);
        }
        // The first tick comes after 1 s; after that the handler spaces ticks 3 s apart.
        handler.sendEmptyMessageDelayed(MSG_TRY_ACTIE_NEXT, 1 * 1000);
    }

    public void reset() {
        // With the map cleared, any tick that still runs finds no pending address. disconnectAll
        // then also removes queued ticks.
        connectStatus.clear();
        disconnectAll();
    }

    public String getNextAddress() {
        // Scans in the map's iteration order, which for ConcurrentHashMap need not match the order
        // given to startWorkflow. Returns null when every address is marked true.
        for (String adr : connectStatus.keySet()) {
            if (!connectStatus.get(adr)) {
                return adr;
            }
        }
        return null;
    }

    private void connect(DeviceWorkflow controller, String adr) {
        AppLogger.logDebugIfVerbose(tag, "connect() adr = " + adr);
        // The address is marked taken only when connect2 reports success. Otherwise it stays
        // pending and is offered again on a later tick.
        if (controller.connect2(adr)) {
            connectStatus.put(adr, true);
        }
    }

    /**
     * 该方法只断特定的device，非全部
     */
    public void disconnect(String adr) {
        AppLogger.logDebugIfVerbose(tag, "disconnect() adr = " + adr);
        if (adr == null) {
            return;
        }
        DeviceWorkflow controller = findController(adr);
        if (controller != null) {
            AppLogger.logDebugIfVerbose(tag, adr + " will be disconnected");
            controller.disconnect2();
        }
    }

    public void disconnectAll() {
        AppLogger.logDebugIfVerbose(tag, "disconnectAll()");
        for (DeviceWorkflow controller : controllers) {
            controller.disconnect2();
        }
        // Removing every queued message stops the connect loop until startWorkflow or a callback
        // re-arms it.
        handler.removeCallbacksAndMessages(null);
    }

    public void onConnected(String adr) {
        AppLogger.logDebugIfVerbose(tag, "onConnected adr = " + adr);
        // Marked true so the loop does not hand this address out again.
        connectStatus.put(adr, true);
        EventBus.getInstance().post(new BareNamedValue(adr));
    }

    public void onDisconnected(String adr) {
        AppLogger.logDebugIfVerbose(tag, "onDisconnected adr = " + adr);
        // A disconnected address is also marked true, so the loop does not reconnect it.
        connectStatus.put(adr, true);
        EventBus.getInstance().post(new EmptyNamedValue(adr));
        // The loop may have ended after finding nothing pending. Re-arming it lets any address
        // still pending proceed.
        if (!handler.hasMessages(MSG_TRY_ACTIE_NEXT)) {
            AppLogger.logDebugIfVerbose(tag, "Resend MSG_TRY_ACTIE_NEXT, but why???");
            handler.sendEmptyMessageDelayed(MSG_TRY_ACTIE_NEXT, 1 * 1000);
        }
    }

    public void onError(String adr) {
        // Worked example: the first four errors find counts 0 to 3, set the address pending again
        // and store 1 to 4. The fifth error finds 4, which is above 3, so the address is marked
        // done and a give-up event is posted.
        Integer retried = retryCounts.get(adr);
        if (retried == null) {
            retried = 0;
        }
        AppLogger.logDebugIfVerbose(tag, retried + " = retried cnt, onError adr = " + adr);
        if (retried > 3) {
            AppLogger.logDebugIfVerbose(tag, adr + " = adr, connect exceed max!");
            connectStatus.put(adr, true);
            EventBus.getInstance().post(new KeyOnlyValue(adr));
        } else {
            AppLogger.logDebugIfVerbose(tag, adr + " = adr, connect error, will reconnect");
            connectStatus.put(adr, false);
            retryCounts.put(adr, retried + 1);
            // Re-arms only when no tick is queued. Sending another would start a second
            // self-rescheduling chain.
            if (!handler.hasMessages(MSG_TRY_ACTIE_NEXT)) {
                handler.sendEmptyMessageDelayed(MSG_TRY_ACTIE_NEXT, 1 * 1000);
            }
        }
    }

    public boolean preStartGame(String address, long syncTime) {
        // Every command method below follows this pattern: find the controller bound to the
        // address, return false if there is none, otherwise call one send method and return true.
        // True only means the send method was called.
        DeviceWorkflow controller = findController(address);
        AppLogger.logDebugIfVerbose(tag, address + " preStartGame ble controller is null ? " + (controller == null));
        if (controller == null) {
            return false;
        }
        controller.sendPreStartGame(syncTime);
        return true;
    }

    public boolean startGame(String address) {
        DeviceWorkflow controller = findController(address);
        AppLogger.logDebugIfVerbose(tag, address + " startGame ble controller is null ? " + (controller == null));
        if (controller == null) {
            return false;
        }
        controller.sendStartGame();
        return true;
    }

    public boolean endGame(String address) {
        DeviceWorkflow controller = findController(address);
        AppLogger.logDebugIfVerbose(tag, address + " endGame ble controller is null ? " + (controller == null));
        if (controller == null) {
            return false;
        }
        controller.sendEndGame();
        return true;
    }

    public boolean eraseFlash(String address) {
        DeviceWorkflow controller = findController(address);
        AppLogger.logDebugIfVerbose(tag, address + " eraseFlash ble controller is null ? " + (controller == null));
        if (controller == null) {
            return false;
        }
        controller.sendEraseFlash();
        return true;
    }

    public boolean gotoDfu(String address) {
        DeviceWorkflow controller = findController(address);
        AppLogger.logDebugIfVerbose(tag, address + " gotoDfu ble controller is null ? " + (controller == null));
        if (controller == null) {
            return false;
        }
        controller.sendQueryInfo();
        return true;
    }

    public boolean readOfflineDataCnt(String address) {
        DeviceWorkflow controller = findController(address);
        AppLogger.logDebugIfVerbose(tag, address + " readOfflineDataCnt ble controller is null ? " + (controller == null));
        if (controller == null) {
            return false;
        }
        controller.sendCode21();
        return true;
    }

    public boolean readOfflineData(String address) {
        DeviceWorkflow controller = findController(address);
        AppLogger.logDebugIfVerbose(tag, address + " readOfflineData ble controller is null ? " + (controller == null));
        if (controller == null) {
            return false;
        }
        controller.sendReadOfflineData();
        return true;
    }

    public boolean readSensorStatus(String address) {
        DeviceWorkflow controller = findController(address);
        AppLogger.logDebugIfVerbose(tag, address + " readSensorStatus ble controller is null ? " + (controller == null));
        if (controller == null) {
            return false;
        }
        controller.sendCode27();
        return true;
    }

    public boolean readErrorLogCnt(String address) {
        DeviceWorkflow controller = findController(address);
        AppLogger.logDebugIfVerbose(tag, address + " readErrorLogCnt ble controller is null ? " + (controller == null));
        if (controller == null) {
            return false;
        }
        controller.sendCode35();
        return true;
    }

    public boolean updateConn(String address) {
        DeviceWorkflow controller = findController(address);
        AppLogger.logDebugIfVerbose(tag, address + " updateConn ble controller is null ? " + (controller == null));
        if (controller == null) {
            return false;
        }
        controller.sendUpdateConn();
        return true;
    }

    public boolean readErrorLog(String address) {
        DeviceWorkflow controller = findController(address);
        AppLogger.logDebugIfVerbose(tag, address + " readErrorLog ble controller is null ? " + (controller == null));
        if (controller == null) {
            return false;
        }
        controller.sendReadErrorLog();
        return true;
    }

    public boolean readRam(String address) {
        DeviceWorkflow controller = findController(address);
        AppLogger.logDebugIfVerbose(tag, address + " readRam ble controller is null ? " + (controller == null));
        if (controller == null) {
            return false;
        }
        controller.sendReadRam();
        return true;
    }

}

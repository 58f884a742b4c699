/*
 * Drives one sensor entity, with a left and/or right sensor, through a BLE scan, a sort of its
 * addresses by advertised status, a data sync and a final connection state posted on the event
 * bus. startScanSensor resets state and starts a ScanHandler whose stop listener calls
 * processSensor. processSensor does one of three things: posts addresses holding data for
 * unuploaded games as a SyncGameMapEvent, starts a GameTask on the entity's unsynced addresses, or
 * goes straight to updateSensorStates when every address is busy. The status lists are shared
 * fields, so what the getters return depends on which step ran last.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;
import com.ixbetia.eaglesoccer.utils.ConnState;
import com.ixbetia.eaglesoccer.utils.SensorState;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Handle sensor data scan and syncery.
 * <p/>
 * Singleton
 */

public class SensorSyncManager {

    private final String logTag = getClass().getSimpleName();

    private static SensorSyncManager instance;

    private SensorListItemEntity sensorEntity;

    /**
     * Rebuilt on each getTroubleSensors call: entity addresses in none of the busy, low-battery
     * and no-game lists, minus synced ones, plus failed ones.
     */
    private ArrayList<String> troubleSensors = new ArrayList<>();
    // //congestion: all those sensor has data recording, or in game mode
    private ArrayList<String> busySensors = new ArrayList<>();
    // //sensor battery low
    private ArrayList<String> batteryLowSensors = new ArrayList<>();
    // battery not low, but not in game mode
    private ArrayList<String> noGameSensors = new ArrayList<>();
    // //sync data successed
    private ArrayList<String> syncedSensors = new ArrayList<>();
    // //sync data failed
    private ArrayList<String> failedSensors = new ArrayList<>();

    /**
     * Maps a game id to the entity addresses that hold recorded data for it; processSensor
     * replaces it on each run.
     */
    private HashMap<String, ArrayList<String>> gameSensorMap = new HashMap<>();

    /**
     * Start time of the current GameTask, taken just before the task is created.
     */
    private long activeTime;

    /**
     * Last known state; CONNECTING until the first reset or updateSensorStates.
     */
    private ConnState connState = ConnState.CONNECTING;
    /**
     * Created once and reused across entities; only its required addresses change per call.
     */
    private ScanHandler scanTask;

    /**
     * Non-null while a GameTask is held; startActivation starts nothing new until reset stops and
     * clears it.
     */
    private BaseWorkflow syncTask;

    /**
     * Created lazily on the first call and kept afterwards, so every caller shares the same lists
     * and entity.
     */
    public static SensorSyncManager getInstance() {
        if (instance == null) {
            instance = new SensorSyncManager();
        }

        return instance;
    }

    public interface Callback {

        void onFinished();
    }

    public void startScanSensor(SensorListItemEntity entity) {
        // reset drops the previous entity, clears the synced, failed and trouble lists and stops a
        // held GameTask before the new entity is taken.
        reset();
        sensorEntity = entity;
        AppLogger.logDebug(logTag, "/// /// startScanSensor entity " + (sensorEntity != null ? sensorEntity.name : ""));
        ArrayList<String> sensorMacAddress = SensorSyncManager.getInstance().getEntitySensorAddresses(entity);

        // Created only once; each call gives it the entity's addresses.
        if (scanTask == null) {
            scanTask = new ScanHandler(sensorMacAddress);
        }
        scanTask.setRequiredKeys(sensorMacAddress);

        // The listener is registered once and reads sensorEntity when the scan stops, so it acts
        // on the entity of the latest call and does nothing after reset.
        if (scanTask.getStopListener() == null) {
            AppLogger.logDebugIfVerbose(logTag, "setScanCompleteListener");
            scanTask.setStopListener(new ScanHandler.ScanStopListener() {
                @Override
                public void onStop() {
                    if (sensorEntity != null) {
                        processSensor();
                    }
                }
            });
        }

        // Message code 1 is sent only when the handler reports no scan running; a running scan
        // keeps going, with only the required addresses set above changed.
        if (!scanTask.isScanning()) {
            AppLogger.logDebugIfVerbose(logTag, "isScanning false");
            scanTask.sendEmptyMessage(1);
        } else {
            AppLogger.logDebugIfVerbose(logTag, "isScanning true");
        }

    }

    /**
     * Requires sensorEntity to be set, since getUserSensorAddresses dereferences it.
     */
    public void processSensor() {
        AppLogger.logDebug(logTag, "/// /// processSensor entity " + (sensorEntity != null ? sensorEntity.name : ""));
        ArrayList<String> activeAddresses = getUserSensorAddresses();

        List<Game> playGames = GameHelper.findUnuploadedGames();
        //game data sync
        // A fresh map each run, so a map already posted by syncGameMaps is left untouched.
        gameSensorMap = new HashMap<>();
        Realm realm = RealmManager.getInstance().getRealm();
        for (Game game : playGames) {
            ArrayList<String> addresses = GameUploader.getInstance().getSensorMacAddresses(realm, game);
            for (String address : new ArrayList<>(addresses)) {
                // An address enters the map only if it belongs to this entity and BleAdvUtils
                // reports a stored record for it; the loop iterates over a copy of the returned
                // list.
                if (activeAddresses.contains(address) && BleAdvUtils.hasSensorRecord(address)) {
                    addToGameMap(game.getId(), address);//for data upload
                }
            }
        }

        busySensors.clear();
        batteryLowSensors.clear();
        noGameSensors.clear();
        // An address with a scan record lands in busy, low-battery or no-game; a busy one with low
        // battery lands in both busy and low-battery. An address without a record lands in none of
        // them and later counts as a trouble sensor.
        for (String address : activeAddresses) {
            ScanRecord2 record = BleScanner.getInstance().getDevice(address);
            if (record != null) {
                if (BleAdvUtils.isEventCode(record.getSensorStatus()) || record.getSensorStatus() == BleConstants.STATE_IN_GAME) {
                    addIfAbsent(busySensors, address);

                    if (BleAdvUtils.isBatteryLow(record.getBatteryLevel())) {
                        addIfAbsent(batteryLowSensors, address);
                    }
                } else if (BleAdvUtils.isBatteryLow(record.getBatteryLevel())) {
                    addIfAbsent(batteryLowSensors, address);
                } else {
                    addIfAbsent(noGameSensors, address);
                }
            }
        }

        // The busy list holds only entity addresses, so equal sizes mean every address is busy and
        // no sync is attempted. Example: two addresses both in game give 2 == 2; one in game and
        // one without a record give 2 != 1.
        if (activeAddresses.size() == busySensors.size()) {
            updateSensorStates();
        } else {

            // A synced sensor that now advertises neither a game nor low battery is dropped from
            // synced, so getActiveAddresses hands it to the next GameTask again.
            Iterator<String> iterator = syncedSensors.iterator();
            while (iterator.hasNext()) {
                String synced = iterator.next();
                if (noGameSensors.contains(synced)) {
                    iterator.remove();
                }
            }

            AppLogger.logDebugIfVerbose(logTag, "mSyncgameidmaps size : " + gameSensorMap.size() + " mBusySensorAddress size " + busySensors.size()
                    + " mBatteryLowAddress size " + batteryLowSensors.size() + " mScanNoGameSensorAddress size " + noGameSensors.size());

            // Waiting game data goes out through the event bus; only when there is none does the
            // GameTask run, which ends in updateSensorStates.
            if (gameSensorMap.size() > 0) {
                syncGameMaps(gameSensorMap);
            } else {
                startActivation();
            }
        }

        realm.close();
    }

    private void syncGameMaps(HashMap<String, ArrayList<String>> gameSensorMap) {
        EventBus.getInstance().post(new SyncGameMapEvent(gameSensorMap));
    }

    /**
     * handle game data activation
     */
    private void startActivation() {

        // At most one GameTask at a time: while one is held, even a finished one, later calls do
        // nothing until reset.
        if (syncTask != null) {
            return;
        }
        activeTime = System.currentTimeMillis();
        AppLogger.logDebug(logTag + "Sync_Sensor_Data", "mActiveTime " + activeTime);

        // Only entity addresses not yet synced are given to the task.
        syncTask = new GameTask(activeTime, getActiveAddresses(), new BaseWorkflow.WorkflowCallback() {
            @Override
            public void onWorkflowStarted() {

            }

            @Override
            public void onWorkflowFinished(List<String> successedAddress, List<String> failedAddresses) {
                AppLogger.logDebugIfVerbose(logTag, "game activate onEnd " + failedAddresses.size());
                // Skipped when reset has cleared the entity in the meantime, since
                // updateSensorStates dereferences it.
                if (sensorEntity != null) {
                    updateSensorStates();
                }
            }

            @Override
            public void onAddressFinished(String address, boolean isSuccess) {
                AppLogger.logDebugIfVerbose(logTag, "game activate onSingleEnd " + address + " issuccess " + isSuccess);
                // Success moves the address out of busy, trouble and failed and into synced; a
                // failure only records it in failed.
                if (isSuccess) {
                    busySensors.remove(address);
                    troubleSensors.remove(address);
                    failedSensors.remove(address);
                    addIfAbsent(syncedSensors, address);
                } else {
                    addIfAbsent(failedSensors, address);
                }
            }
        });

        syncTask.startWorkflow2();
    }

    private void updateSensorStates() {
        AppLogger.logDebug(logTag, "/// /// sensorEntity name " + (sensorEntity != null ? sensorEntity.name : ""));

        // null marks a side with no sensor, true a usable one (full or low battery), false one in
        // trouble.
        Boolean left = null, right = null;
        ArrayList<String> troubleAddress = getTroubleSensors();
        if (sensorEntity.leftSensorInfo != null) {
            String leftSensor = sensorEntity.leftSensorInfo.getMacAddress();
            // For each side, trouble is checked first, then low battery.
            if (troubleAddress.contains(leftSensor)) {
                left = false;
                sensorEntity.leftSensorInfo.sensorState = SensorState.ERROR;
            } else if (batteryLowSensors.contains(leftSensor)) {
                left = true;
                sensorEntity.leftSensorInfo.sensorState = SensorState.LOW_ENERGY;
            } else {
                left = true;
                sensorEntity.leftSensorInfo.sensorState = SensorState.FULL_ENERGY;
            }
        }

        if (sensorEntity.rightSensorInfo != null) {
            String rightSensor = sensorEntity.rightSensorInfo.getMacAddress();
            if (troubleAddress.contains(rightSensor)) {
                right = false;
                sensorEntity.rightSensorInfo.sensorState = SensorState.ERROR;
            } else if (batteryLowSensors.contains(rightSensor)) {
                right = true;
                sensorEntity.rightSensorInfo.sensorState = SensorState.LOW_ENERGY;
            } else {
                right = true;
                sensorEntity.rightSensorInfo.sensorState = SensorState.FULL_ENERGY;
            }
        }

        // connected only if every present sensor is usable
        if (left == null && right != null && right) {
            sensorEntity.connState = ConnState.CONNECTED;
        } else if (left != null && left && right == null) {
            sensorEntity.connState = ConnState.CONNECTED;
        } else if (left != null && left && right != null && right) {
            sensorEntity.connState = ConnState.CONNECTED;
        } else {
            // Reached when any present side is in trouble or when both sides are absent, e.g. left
            // usable and right in trouble.
            sensorEntity.connState = ConnState.ERROE;
        }
        // The state is stored both on the entity and in the field, then posted with isOldSensor
        // true.
        connState = sensorEntity.connState;

        postConnState(connState, true);
    }

    private void postConnState(ConnState connState, boolean isOldSensor) {
        EventBus.getInstance().post(new ConnectionStatus(connState, isOldSensor));
    }

    /**
     * Keeps each list free of duplicates.
     */
    public void addIfAbsent(List<String> list, String jid) {
        if (!list.contains(jid)) {
            list.add(jid);
        }
    }

    private ArrayList<String> getActiveAddresses() {
        ArrayList<String> activeAddresses = getUserSensorAddresses();
        // Works on a fresh list built from the entity, so removing synced addresses changes none
        // of the fields.
        activeAddresses.removeAll(syncedSensors);

        return activeAddresses;
    }

    /**
     * Returns a new list on each call, left address first; requires sensorEntity to be non-null.
     */
    private ArrayList<String> getUserSensorAddresses() {
        ArrayList<String> sensorAddresses = new ArrayList<>();

        if (sensorEntity.leftSensorInfo != null) {
            sensorAddresses.add(sensorEntity.leftSensorInfo.getMacAddress());
        }

        if (sensorEntity.rightSensorInfo != null) {
            sensorAddresses.add(sensorEntity.rightSensorInfo.getMacAddress());
        }
        AppLogger.logDebugIfVerbose(logTag, "getUserSensorAddress() size = " + sensorAddresses.size());

        return sensorAddresses;
    }

    /**
     * game uploading
     */
    private void addToGameMap(String game, String address) {
        // Appends without checking for duplicates.
        if (gameSensorMap.containsKey(game)) {
            ArrayList<String> addresses = gameSensorMap.get(game);
            addresses.add(address);
        } else {
            ArrayList<String> addresses = new ArrayList<>();
            addresses.add(address);
            gameSensorMap.put(game, addresses);
        }
    }

    /******************************** connect and disconnect ********************************/

    public void connectSensors(List<String> macAddresses, final Callback callback) {
        // The callback, if given, runs once the check finishes, whatever the numbers of succeeded
        // and failed addresses.
        CheckWorkflow connectTask = new CheckWorkflow(macAddresses, new BaseWorkflow.WorkflowCallback() {
            @Override
            public void onWorkflowStarted() {
            }

            @Override
            public void onWorkflowFinished(List<String> successedAddresses, List<String> failedAddresses) {
                AppLogger.logDebug(logTag, "successedAddresses.size() " + successedAddresses.size() + " failedAddresses.size() " + failedAddresses.size());

                if (callback != null) {
                    callback.onFinished();
                }
            }

            @Override
            public void onAddressFinished(String address, boolean isSuccess) {
            }
        });

        connectTask.startWorkflow2();
    }

    public void stopScanning(SensorListItemEntity entity) {
        // Disconnects every controller; the entity argument is not used.
        BleControllerManager.getInstance().disconnectAll();
    }

    /**
     * Same as getUserSensorAddresses but for the given entity, which must be non-null.
     */
    public ArrayList<String> getEntitySensorAddresses(SensorListItemEntity entity) {
        ArrayList<String> sensorAddresses = new ArrayList<>();

        if (entity.leftSensorInfo != null) {
            sensorAddresses.add(entity.leftSensorInfo.getMacAddress());
        }

        if (entity.rightSensorInfo != null) {
            sensorAddresses.add(entity.rightSensorInfo.getMacAddress());
        }
        AppLogger.logDebugIfVerbose(logTag, "getUserSensorAddress() size = " + sensorAddresses.size());

        return sensorAddresses;
    }

    /******************************** getter ********************************/
    public ArrayList<String> getTroubleSensors() {
        // Recomputed on each call and returned as the field itself, so the caller's list changes
        // on the next call or reset.
        collectTroubleSensors();

        // Synced addresses never count as trouble; failed ones are added even when the scan lists
        // alone would not mark them.
        troubleSensors.removeAll(syncedSensors);

        //combine failedSensor into trouble Sensor
        ArrayList<String> failedAddresses = getFailedSensors();
        for (String address : failedAddresses) {
            if (!troubleSensors.contains(address)) {
                troubleSensors.add(address);
            }
        }

        AppLogger.logDebugIfVerbose(logTag, "TroubleSensor size " + troubleSensors.size());
        return troubleSensors;
    }

    private void collectTroubleSensors() {
        // Trouble here means an entity address in none of the three scan lists, for example one
        // without a scan record during processSensor.
        troubleSensors.clear();

        List<String> activeAddresses = getUserSensorAddresses();
        //get abnormal sensor
        activeAddresses.removeAll(batteryLowSensors);
        activeAddresses.removeAll(noGameSensors);
        activeAddresses.removeAll(busySensors);

        troubleSensors.addAll(activeAddresses);
    }

    private ArrayList<String> getFailedSensors() {
        // Mutates the field: an address later synced or seen busy stops counting as failed.
        failedSensors.removeAll(syncedSensors);
        failedSensors.removeAll(busySensors);

        return failedSensors;
    }

    public ArrayList<String> getBusySensors() {
        return busySensors;
    }

    public ArrayList<String> getSyncedSensors() {
        return syncedSensors;
    }

    public SensorListItemEntity getSensorEntity() {
        return sensorEntity;
    }

    public ConnState getConnState() {
        return connState;
    }

    /**
     * The busy, low-battery and no-game lists and gameSensorMap are kept here. processSensor
     * clears the first three and renews gameSensorMap itself.
     */
    public void reset() {
        sensorEntity = null;
        AppLogger.logDebug(logTag, "/// /// reset sensor entity " + sensorEntity);
        troubleSensors.clear();
        syncedSensors.clear();
        failedSensors.clear();
        connState = ConnState.NOCONNECT;

        // Stopping and clearing the task lets the next startActivation create a new one.
        if (syncTask != null) {
            syncTask.stopWorkflow();
            syncTask = null;
        }
    }
}

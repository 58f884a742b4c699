/*
 * Starts a game on each listed sensor through an exchange with BleControllerManager. Filtering
 * keeps connected sensors and in-game sensors whose game began at least two hours ago, finishes
 * recent games as successful and fails the rest. The subscriber then acts by event type: a status
 * event leads to pre-start or endGame, a game-end event to pre-start, a retry flag to a retry or
 * startGame, and a start time finishes the address and marks its cached scan record as in game.
 * Retry counts are kept per address for the task's lifetime.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.observers.SerializedSubscriber;

public class GameTask extends BaseWorkflow {
    public static String TAG = BaseWorkflow.class.getSimpleName() + "-" + GameTask.class.getSimpleName();
    /**
     * Sent with every preStartGame call, whether from onAddressAdded, a connected status event or
     * a game-end event.
     */
    private long timeoutMillis;
    private final int maxRetries2 = 3;
    /**
     * Per-address retry counts; entries are never removed, so the limit applies across the whole
     * task.
     */
    private Map<String, Integer> retryCounts2 = new HashMap<>();


    /**
     *
     * @param preStartTimeoutMillis timeout passed along with every pre-start command
     */
    public GameTask(long preStartTimeoutMillis, List<String> macAddressList, WorkflowCallback callback) {
        super(0, macAddressList, callback);

        timeoutMillis = preStartTimeoutMillis;
    }

    @Override
    public List<String> filterAddresses(List<String> addresses) {
        // Removes from a copy while iterating the original list.
        List<String> filteredList = new ArrayList<>(addresses);
        for(String address:addresses) {
            ScanRecord2 record = BleScanner.getInstance().getDevice(address);
            if(record != null) {

                if(record.getSensorStatus() == BleConstants.STATE_IN_GAME) {
                    AppLogger.logDebugIfVerbose(TAG, record.getMacAddress() + " = address, match time = " + record.getMatchTime());
                    // Match time is compared as epoch milliseconds; a game that started under 2
                    // hours (7,200,000 ms) ago is left running and counts as success, so one
                    // started 30 minutes ago (1,800,000 ms) is finished here. An older game stays
                    // in the list for the event handling below.
                    if(System.currentTimeMillis() - record.getMatchTime() < 2 * 60 * 60 * 1000) {
                        AppLogger.logDebugIfVerbose(TAG, address + " , less than preset time, and keep in game status...");
                        finishAddress(address, true);
                        filteredList.remove(address);
                    } else {
                        AppLogger.logDebugIfVerbose(TAG, address + " , more than preset time, and in game status will be end");
                    }
                } else if(record.getSensorStatus() == BleConstants.STATE_CONNECTED) {
                    // connected sensors stay in the list
                } else {
                    finishAddress(address, false);
                    filteredList.remove(address);
                }

            } else {
                AppLogger.logDebugIfVerbose(TAG, address + " = address, Warning: sensor record is null!");

                finishAddress(address, false);
                filteredList.remove(address);
            }
        }
        return filteredList;
    }

    @Override
    public Subscriber<Object> createSubscriber() {

        // Serialized so onNext handles one event at a time, which also keeps the retry-count
        // HashMap from concurrent access.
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
                NamedValue event = (NamedValue)o;
                handleEvent(event);

                if(event instanceof FlagByteValue) {
                    FlagByteValue value = (FlagByteValue)event;
                    String address = value.key;
                    byte status = value.value;

                    // A connected sensor gets pre-start and an in-game one gets endGame. A
                    // SimpleNamedValue (game end) event below then triggers pre-start. Any other status fails
                    // the address.
                    if(status == BleConstants.STATE_CONNECTED) {
                        BleControllerManager.getInstance().preStartGame(address, timeoutMillis);
                    } else if(status == BleConstants.STATE_IN_GAME) {
                        AppLogger.logDebugIfVerbose(TAG, address + ", more than preset time, and need to end game");
                        BleControllerManager.getInstance().endGame(address);
                    } else {
                        finishAddress(address, false);
                    }
                } else if(event instanceof SimpleNamedValue) {
                    String address = ((SimpleNamedValue)event).key;
                    BleControllerManager.getInstance().preStartGame(address, timeoutMillis);
                } else if(event instanceof DefaultBooleanValue) {
                    DefaultBooleanValue value = (DefaultBooleanValue)event;
                    String address = value.key;
                    boolean retry = value.value;

                    // true goes to scheduleRetry; false sends startGame, whose boolean result is
                    // only logged.
                    if(retry) {
                        scheduleRetry(address);
                    } else {
                        boolean result = BleControllerManager.getInstance().startGame(address);
                        AppLogger.logDebugIfVerbose(TAG, "try startGame = " + result);
                    }
                } else if(event instanceof ExtraLongValue) {
                    ExtraLongValue value = (ExtraLongValue)event;
                    String address = value.key;
                    long startTimeMillis = value.value;

                    // The address is finished first, then its cached record gets the reported
                    // start time and STATE_IN_GAME, so isInGame and later filtering see the new
                    // game before a fresh scan arrives.
                    finishAddress(address, true);
                    setGameStart(address, startTimeMillis);
                }
            }
        });
    }

    /**
     * Does nothing if the scanner holds no record for the address.
     */
    private void setGameStart(String address, long startTime) {
        ScanRecord2 record = BleScanner.getInstance().getDevice(address);

        if(record != null) {
            record.setMatchTime(startTime);
            record.setSensorStatus(BleConstants.STATE_IN_GAME);
        }
    }

    @Override
    public void onAddressAdded(String address) {
        BleControllerManager.getInstance().preStartGame(address, timeoutMillis);
    }

    private void scheduleRetry(String address) {
        // A missing entry counts as 0 retries.
        int retryCnt = retryCounts2.get(address)==null?0:retryCounts2.get(address);
        // At most three status reads per address: the count goes 1, 2, 3, and the fourth retry
        // request disconnects instead.
        if(retryCnt < maxRetries2) {
            retryCounts2.put(address, ++retryCnt);
            AppLogger.logDebugIfVerbose(TAG, address + ", timeout when pre game start. cnt = " + retryCnt);
            BleControllerManager.getInstance().readSensorStatus(address);
        } else {
            AppLogger.logDebugIfVerbose(TAG, address + ", timeout, and exceed the max CNT");
            BleControllerManager.getInstance().disconnect(address);
        }
    }
}

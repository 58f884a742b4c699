/*
 * Puts sensors into firmware-update mode. Filtering finishes sensors whose DFU flag already
 * matches STATE_DISCONNECTED as successful, fails sensors that are in game or have no scan record,
 * and keeps the rest. Each added address is sent gotoDfu, and a PlainNamedValue event marks it
 * successful.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.observers.SerializedSubscriber;

public class DfuTask extends BaseWorkflow {
    public static String TAG = GameTask.class.getSimpleName();

    public DfuTask(List<String> macAddressList, WorkflowCallback callback) {
        super(4, macAddressList, callback);
    }

    @Override
    public List<String> filterAddresses(List<String> addresses) {
        List<String> filteredList = new ArrayList<>(addresses);
        for (String address : addresses) {
            // The DFU-flag check runs first, so a sensor in that state succeeds even if its status
            // says in game.
            if(BleAdvUtils.isConnectionLost(address)) {
                AppLogger.logDebugIfVerbose(TAG, address + " = address, is in dfu");
                finishAddress(address, true);
                filteredList.remove(address);
            } else {
                // isNotInGame is false both for in-game sensors and for sensors with no record, so
                // both kinds fail here.
                if (!BleAdvUtils.isNotInGame(address)) {
                    finishAddress(address, false);
                    filteredList.remove(address);
                }
            }
        }
        return filteredList;
    }

    @Override
    public Subscriber<Object> createSubscriber() {

        // Serialized so events are handled one at a time; each must be a NamedValue or the cast
        // below throws.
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
                // handleEvent runs first; then PlainNamedValue (firmware change load) finishes its address as successful.
                handleEvent(event);

                if(event instanceof PlainNamedValue) {
                    finishAddress(((PlainNamedValue)event).key, true);
                }
            }
        });
    }

    @Override
    public void onAddressAdded(String address) {
        BleControllerManager.getInstance().gotoDfu(address);
    }
}

/*
 * Ends the game on listed sensors that are currently in game. Filtering fails every other address,
 * including any with no scan record, and each added address is sent endGame. A SimpleNamedValue
 * event for an address then marks it successful.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.observers.SerializedSubscriber;

public class ConnectTask extends BaseWorkflow {
    public static String TAG = ConnectTask.class.getSimpleName();

    public ConnectTask(List<String> macAddressList, WorkflowCallback callback) {
        super(1, macAddressList, callback);
    }

    @Override
    public List<String> filterAddresses(List<String> addresses) {
        // Iterates the original list while removing from a copy, which avoids concurrent
        // modification of the list being walked.
        List<String> filteredList = new ArrayList<>(addresses);
        for (String address : addresses) {
            if (!BleAdvUtils.isInGame(address)) {
                finishAddress(address, false);
                filteredList.remove(address);
            }
        }
        return filteredList;
    }

    @Override
    public Subscriber<Object> createSubscriber() {

        // SerializedSubscriber makes onNext calls arrive one at a time even if events are emitted
        // from several threads.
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
                // Every event must be a NamedValue; anything else throws ClassCastException here.
                NamedValue event = (NamedValue)o;
                // handleEvent runs first; then SimpleNamedValue (game end) finishes its address as successful.
                handleEvent(event);

                if(event instanceof SimpleNamedValue) {
                    finishAddress(((SimpleNamedValue)event).key, true);
                }
            }
        });
    }

    @Override
    public void onAddressAdded(String address) {
        BleControllerManager.getInstance().endGame(address);
    }

}

/*
 * Fails every inactive address during filtering, then sends each remaining address an end-game
 * command once the base sequence reaches it. The resulting SimpleNamedValue marks that address a
 * success. Each event runs through the base handleEvent before the game-end check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.observers.SerializedSubscriber;

/**
 * Workflow type 3. It ends the game on every active sensor, and an address succeeds when its
 * game-end event (SimpleNamedValue) arrives.
 */
public class CheckWorkflow extends BaseWorkflow {
    public static String logTag = BaseWorkflow.class.getSimpleName() + "-" + CheckWorkflow.class.getSimpleName();

    public CheckWorkflow(List<String> addresses, WorkflowCallback callback) {
        super(3, addresses,callback);
    }

    @Override
    public List<String> filterAddresses(List<String> addresses) {
        // The result is a copy, so the input list can be iterated while addresses are removed from
        // the result.
        List<String> result = new ArrayList<>(addresses);
        for (String adr : addresses) {
            if (!BleAdvUtils.isActive(adr)) {
                finishAddress(adr, false);
                result.remove(adr);
            }
        }
        return result;
    }

    @Override
    public Subscriber<Object> createSubscriber() {
        // SerializedSubscriber keeps onNext calls from overlapping.
        return new SerializedSubscriber<>(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                AppLogger.logDebugIfVerbose(logTag, "onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                AppLogger.logDebugIfVerbose(logTag, "onError() " + e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                dispatchEvent((NamedValue) o);
            }

            public void dispatchEvent(NamedValue e) {
                AppLogger.logDebugIfVerbose(logTag, "onNext()");
                // Base handling runs first; a game-end event for an address that has already
                // failed is ignored by finishAddress.
                handleEvent(e);
                if (e instanceof SimpleNamedValue) {
                    SimpleNamedValue gameEndEvent = (SimpleNamedValue) e;
                    String adr = gameEndEvent.key;
                    finishAddress(adr, true);
                }
            }
        });
    }

    @Override
    public void onAddressAdded(String adr) {
        BleControllerManager.getInstance().endGame(adr);
    }

}

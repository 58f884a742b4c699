/*
 * Runs the screen for one sensor pair. subscribe() creates the CompositeSubscription, listens to
 * BleScanner updates and observes the pair's stored SensorInfo rows, which are grouped and shown
 * as a list. connectSensor sends a removeSensors request; on success it clears and deletes the
 * pair's local data and closes an Activity view. bindSensors runs a CheckWorkflow on the pair's
 * active addresses and reports the outcome when the ScanHandler stops. The sensorId field is
 * shared by all these paths and is read when the remote callbacks run, not when the request
 * starts.
 */
package unnamed;

import android.app.Activity;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SensorPairPresenter implements SensorPairContract.PairPresenter {

    /**
     * Overwritten by connectSensor and loadLocalSensors. The pair subscriber reads it in its
     * callbacks, so calling either method while a request is pending changes which pair's rows are
     * cleared and deleted.
     */
    private String sensorId;
    /**
     * Set when a bind workflow finishes and read by the stop listener; before any workflow it is
     * false.
     */
    private boolean success;
    private SensorPairContract.PairView view;
    private CompositeSubscription subscriptions;
    private ScanHandler handler;
    /**
     * Kept so unSubscribe can tell whether a remove request is still running.
     */
    private Subscriber pairSubscriber;
    private String tag = SensorPairPresenter.class.getSimpleName();

    public SensorPairPresenter(SensorPairContract.PairView view, String id) {
        this.view = view;
        this.sensorId = id;
        handler = new ScanHandler();
        // Reports the success flag set by the last bind workflow, then hides the loading
        // shown in bindSensors.
        handler.setStopListener(new ScanHandler.ScanStopListener() {
            @Override
            public void onStop() {
                if (success) {
                    view.showMessage(R.string.s_success, true);
                } else {
                    view.showMessage(R.string.s_failed, false);
                }

                view.hideLoading();
            }
        });
    }

    private Subscriber createSensorSubscriber() {
        return new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Object o) {
                if (o instanceof Map) {
                    Map<String, SensorListItemEntity> pairs = (Map) o;
                    view.showSensorList((List) null);
                }
            }
        };
    }

    private void subscribeLoad() {

        Subscriber subscriber = createSensorSubscriber();
        subscriptions.add(subscriber);
        BleScanner.getInstance().getUpdates().subscribe(subscriber);
    }

    @Override
    public void subscribe() {

        // Created only here, so connectSensor and loadLocalSensors throw NullPointerException if
        // called before subscribe or after unSubscribe.
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
        subscribeLoad();
        loadLocalSensors(sensorId);
    }

    @Override
    public void unSubscribe() {

        // A running remove request would hide the loading in its callbacks; unsubscribing stops
        // those callbacks, so loading is hidden here instead.
        if (null != pairSubscriber && !pairSubscriber.isUnsubscribed()) {
            view.hideLoading();
        }
        if (null != subscriptions) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    @Override
    public void connectSensor(String sensorId) {

        this.sensorId = sensorId;
        view.showLoading();
        Subscriber subscriber = createPairSubscriber();
        pairSubscriber = subscriber;
        subscriptions.add(subscriber);
        // The response arrives on the main thread, where the subscriber touches the view and
        // Realm.
        ApiClient.getService().removeSensors(sensorId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void loadLocalSensors(String sensorId) {
        this.sensorId = sensorId;
        Subscriber<RealmResults<SensorInfo>> subscriber = createLocalSensorsSubscriber();
        subscriptions.add(subscriber);
        // The query is filtered by pair id, so the list shows only this pair's rows, grouped by
        // groupSensorPairs.
        RealmManager.getInstance().observeSensorInfosByPairId(view.getRealm(), this.sensorId, subscriber);
    }

    @Override
    public void bindSensors(String leftMac, String rightMac) {

        // Loading is shown before filtering. It is hidden right away when neither address is
        // active, otherwise by the handler's stop listener.
        view.showLoading();
        final List<String> addresses = new ArrayList<>();
        if (BleAdvUtils.isActive(leftMac)) {
            addresses.add(leftMac);
        }
        if (BleAdvUtils.isActive(rightMac)) {
            addresses.add(rightMac);
        }

        // If only the left address is active, the workflow checks that one address alone.
        if (addresses.size() == 0) {
            view.hideLoading();
            return;
        }

        new CheckWorkflow(addresses, new BaseWorkflow.WorkflowCallback() {
            @Override
            public void onWorkflowStarted() {
            }

            @Override
            public void onWorkflowFinished(List<String> success, List<String> fail) {

                // Unlike the list screen, the handler gets every checked address, failed ones
                // included.
                handler.setRequiredKeys(addresses);
                handler.sendEmptyMessage(1);

                // success is true only when no address failed; two addresses checked with one
                // failure gives false.
                if (fail.size() == 0) {
                    SensorPairPresenter.this.success = true;
                } else {
                    SensorPairPresenter.this.success = false;
                }
            }

            @Override
            public void onAddressFinished(String address, boolean success) {

            }
        }).startWorkflow2();
    }

    private Subscriber<RealmResults<SensorInfo>> createLocalSensorsSubscriber() {
        return new Subscriber() {
            @Override
            public void onCompleted() {
                AppLogger.logDebugIfVerbose(tag, "createLocalSensorsSubscriber onCompleted()");
            }

            @Override
            public void onError(Throwable throwable) {
                AppLogger.logDebugIfVerbose(tag, "createLocalSensorsSubscriber onError() "
                        + throwable.getMessage());
            }

            @Override
            public void onNext(Object o) {
                showResults((RealmResults<SensorInfo>) o);
            }

            public void showResults(RealmResults<SensorInfo> sensorInfos) {

                AppLogger.logDebugIfVerbose(tag, "createLocalSensorsSubscriber onNext()");
                ArrayList<SensorListItemEntity> entities =
                        SensorInfoUtils.groupSensorPairs(sensorInfos);
                view.showSensorList(entities);
            }
        };
    }

    private Subscriber createPairSubscriber() {
        return new Subscriber() {
            @Override
            public void onCompleted() {
                view.hideLoading();

                // Only an Activity view is finished; any other view stays open after the remove
                // succeeds.
                if (view instanceof Activity) {
                    ((Activity) view).finish();
                }
                RealmManager.getInstance().deleteSensorInfosByPairId(view.getRealm(), sensorId);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
                view.showError(throwable.getMessage());
            }

            @Override
            public void onNext(Object o) {
                // Each emitted response clears the stored user sensor for the current sensorId
                // before completion deletes its rows.
                RealmManager.getInstance().clearUserSensor(view.getRealm(), sensorId);
            }
        };
    }
}

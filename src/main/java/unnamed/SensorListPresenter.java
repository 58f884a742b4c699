/*
 * Keeps a sensor-list view in step with stored sensors and app events. subscribe creates the
 * composite subscription and starts listening on the app event bus, and it must run before
 * loadLocalSensors, which adds to the container without creating it. Stored sensors arrive as
 * Realm results, are converted to a list and are grouped into pairs for the view. Sync-map events
 * update the icons, and connection events may hide loading and refresh the sensor.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.utils.ConnState;

import io.realm.RealmResults;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SensorListPresenter implements SensorListContract.Presenter {

    private final SensorListContract.View2 view;
    private final String tag = getClass().getSimpleName();
    private SensorInfoRepository sensorQuery;
    private CompositeSubscription subscriptions;

    public SensorListPresenter(SensorListContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);

        sensorQuery = SensorInfoRepository.getInstance(
                SensorInfoRepository.getInstance(), SensorInfoRepository.getInstance());
    }

    @Override
    public void subscribe() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        observeEvents();
    }

    /**
     * Events are delivered on the main thread because the handler calls view methods; event types
     * other than the two checked are ignored.
     */
    private void observeEvents() {
        Subscription subscription = EventBus.getInstance()
                .getObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {

                        if (event instanceof SyncGameMapEvent) {
                            SyncGameMapEvent syncEvent = (SyncGameMapEvent) event;
                            view.showSensorIcons(syncEvent.map);

                        } else if (event instanceof ConnectionStatus) {
                            ConnectionStatus connEvent = (ConnectionStatus) event;
                            ConnState sensorEvent = connEvent.state;
                            // Only when autoConnect is set is the loading hidden and the sensor
                            // refreshed. The log labels the same value isEndGameWorkFlow.
                            boolean isNotEndGameWorkFlow = connEvent.autoConnect;
                            AppLogger.logDebugIfVerbose(tag, "refreshSensorIcon " + sensorEvent + " isEndGameWorkFlow " + isNotEndGameWorkFlow);

                            if (isNotEndGameWorkFlow) {
                                // hideLoading comes first, so the sensor is refreshed with the
                                // loading dialog gone.
                                view.hideLoading();
                                view.refreshSensor();
                            }
                        }

                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        // An error here ends the event subscription; after it, only a new
                        // subscribe registers again.
                        t.printStackTrace();
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void loadLocalSensors() {

        // The subscriber is handed to the repository before it joins the container.
        Subscriber<RealmResults<SensorInfo>> subscriber = createLocalSubscriber();
        sensorQuery.observeSensors(subscriber);
        subscriptions.add(subscriber);
    }

    private Subscriber<RealmResults<SensorInfo>> createLocalSubscriber() {
        return new Subscriber<RealmResults<SensorInfo>>() {
            // Completion and errors are only logged; the view is not told of either.
            @Override
            public void onCompleted() {
                AppLogger.logDebugIfVerbose(tag, "createLocalSubscriber onCompleted()");
            }

            @Override
            public void onError(Throwable t) {
                AppLogger.logDebugIfVerbose(tag, "createLocalSubscriber onError() " + t.getMessage());
            }

            @Override
            public void onNext(RealmResults<SensorInfo> result) {
                handleResults(result);
            }

            public void handleResults(RealmResults<SensorInfo> sensors) {
                List<SensorInfo> deusSensors = sensorQuery.toSensorInfoList(sensors);
                // Null and empty results both give the view null rather than an empty list.
                if (deusSensors == null || deusSensors.size() == 0) {
                    view.showSensorList(null);
                } else {
                    view.showSensorList(SensorInfoUtils.groupSensorPairs(deusSensors));
                }

            }
        };
    }


    @Override
    public void unSubscribe() {
        if (subscriptions != null) {
            // The event bus subscription and the sensor subscriber share this one container, so
            // one call stops both.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }
}

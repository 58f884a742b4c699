/*
 * Loads the sensor list first from the local Realm store and then once from the server. Each local
 * result updates the view and starts the remote fetch. The remote result replaces every stored
 * SensorInfo row, and its completion starts another local query, so the view ends on the refreshed
 * data. Every subscriber goes into a CompositeSubscription that only subscribe() creates, so
 * subscribe() must run before loadSensors().
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.SensorsInfoObject;

import io.realm.RealmResults;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LocalSensorPresenterImpl implements LocalSensorContract.LocalSensorPresenter {

    private final LocalSensorContract.LocalSensorView view;
    private final SensorDataSource dataSource;
    /**
     * Set on the first remote fetch and never reset, so each presenter instance fetches from the
     * server at most once, although every local result and every local error calls loadRemote().
     */
    private boolean loadingRemote = false;
    private CompositeSubscription subscriptions;
    private String tag = LocalSensorPresenterImpl.class.getSimpleName();

    /**
     * Constructor
     *
     * @param view LocalSensorView
     */
    public LocalSensorPresenterImpl(LocalSensorContract.LocalSensorView view) {
        dataSource = new SensorDataSource(view.getRealm());
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {

        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void unSubscribe() {

        if (null != subscriptions) {
            subscriptions.unsubscribe();
        }
        // With the field nulled, loadLocal or loadRemote after unSubscribe throws
        // NullPointerException until subscribe runs again.
        subscriptions = null;
    }

    @Override
    public void loadSensors() {
        loadLocal();
    }

    private void loadLocal() {
        Subscriber<RealmResults<SensorInfo>> subscriber = createLocalSubscriber();
        subscriptions.add(subscriber);
        // Results reach handleLocalResults through onNext; a failed query goes to onError, which
        // still starts the remote fetch.
        dataSource.queryLocal(SensorInfo.class, subscriber);
    }

    private void loadRemote() {

        if (loadingRemote) {
            return;
        }

        // the remote sensors are loaded only once
        loadingRemote = true;
        Subscriber<SensorsInfoObject> subscriber = createRemoteSubscriber();
        subscriptions.add(subscriber);
        // The request is subscribed on the io scheduler and results are delivered on the Android
        // main thread, so the view and Realm calls in the subscriber run on the main thread.
        dataSource.getRemoteSensors()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    private Subscriber<RealmResults<SensorInfo>> createLocalSubscriber() {

        return new Subscriber() {

            RealmResults<SensorInfo> results;

            @Override
            public void onCompleted() {
                AppLogger.logDebugIfVerbose(tag, "createLocalSubscriber onCompleted()");
            }

            @Override
            public void onError(Throwable throwable) {
                AppLogger.logDebugIfVerbose(tag, "createLocalSubscriber onError() "
                        + throwable.getMessage());
                loadRemote();
            }

            @Override
            public void onNext(Object o) {
                handleLocalResults((RealmResults<SensorInfo>) o);
            }

            // Non-empty results are shown if the view is active; otherwise showSensorListView is
            // called. An empty or null result calls showNoSensorView.
            public void handleLocalResults(RealmResults<SensorInfo> sensorInfos) {
                results = sensorInfos;
                if (results != null && results.size() != 0) {
                    AppLogger.logDebugIfVerbose(tag, "else createLocalSubscriber onNext() "
                            + results.size());
                    if (view.isActive()) {
                        view.showSensors(results);
                    } else {
                        view.showSensorListView();
                    }
                } else {
                    AppLogger.logDebugIfVerbose(tag, "if createLocalSubscriber onNext() "
                            + results);
                    view.showNoSensorView();
                }
                // Runs after every local result, empty or not; the loadingRemote flag makes every
                // call after the first return at once.
                loadRemote();
            }
        };
    }

    private Subscriber<SensorsInfoObject> createRemoteSubscriber() {

        return new Subscriber() {
            @Override
            public void onCompleted() {
                AppLogger.logDebugIfVerbose(tag, "createRemoteSubscriber onCompleted()");
                // Reloading local data after the remote save lets the view show the rows just
                // written; that second local result calls loadRemote again, which returns early.
                loadLocal();
            }

            @Override
            public void onError(Throwable throwable) {
                AppLogger.logDebugIfVerbose(tag, "createRemoteSubscriber onError() "
                        + throwable.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleRemoteSensors((SensorsInfoObject) o);
            }

            public void handleRemoteSensors(SensorsInfoObject sensorsInfo) {

                AppLogger.logDebugIfVerbose(tag, "createRemoteSubscriber onNext() "
                        + sensorsInfo.getCode());

                // Every stored SensorInfo row is deleted before saving, so sensors missing from
                // the server response disappear locally.
                RealmManager.getInstance().deleteAll(view.getRealm(),
                        SensorInfo.class);
                // Save Sensors information to local db
                RealmManager.getInstance().saveSensorsInfo(view.getRealm(), sensorsInfo);
                // The flag is false when the response, its result or its sensor list is missing or
                // empty, and true otherwise; a result holding two user sensors, for example, sets
                // it to true.
                if (sensorsInfo == null
                        || sensorsInfo.getResult() == null
                        || sensorsInfo.getResult().getUserSensors() == null
                        || sensorsInfo.getResult().getUserSensors().size() == 0) {
                    AnalyticsTracker2.setUserProfile2(
                            AnalyticsTracker2.sensorPairedKey, false);
                } else {
                    AnalyticsTracker2.setUserProfile2(
                            AnalyticsTracker2.sensorPairedKey, true);
                }
            }
        };
    }
}

package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.SensorsInfoObject;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Process-wide singleton: the providers from the first getInstance call are kept, and later
 * arguments are ignored.
 * <p>
 * The sensor screens pass {@link #getInstance()} as both providers, so the one instance serves
 * the server side (loadSensorInfo, connectAll: the account's sensor list, stored in the SensorInfo
 * table) and the stored side (observeCount, observeSensors: live queries on that table) itself.
 */
public class SensorInfoRepository {
    private static SensorInfoRepository instance;
    private final SensorInfoRepository apiProvider;
    private final SensorInfoRepository storeProvider;

    private SensorInfoRepository(SensorInfoRepository apiProvider, SensorInfoRepository storeProvider) {
        // No provider means this instance does that part itself.
        this.apiProvider = apiProvider != null ? apiProvider : this;
        this.storeProvider = storeProvider != null ? storeProvider : this;
    }

    /**
     * The singleton, its own api and store provider when it is created here.
     */
    public static synchronized SensorInfoRepository getInstance() {
        if (instance == null) {
            instance = new SensorInfoRepository(null, null);
        }
        return instance;
    }

    public static SensorInfoRepository getInstance(SensorInfoRepository apiProvider, SensorInfoRepository storeProvider) {
        if (instance == null) {
            instance = new SensorInfoRepository(apiProvider, storeProvider);
        }
        return instance;
    }

    /**
     * The number of stored sensors, now and after each change to the table. Subscribe on the
     * main thread: the query's realm is opened on the subscribing thread and closed on
     * unsubscribe.
     */
    public Observable<Integer> observeCount() {
        if (storeProvider != this) {
            return storeProvider.observeCount();
        }
        return Observable.create(new Observable.OnSubscribe<RealmResults<SensorInfo>>() {
            @Override
            public void call(Subscriber<? super RealmResults<SensorInfo>> subscriber) {
                observeStored(subscriber);
            }
        }).map(new Func1<RealmResults<SensorInfo>, Integer>() {
            @Override
            public Integer call(RealmResults<SensorInfo> results) {
                return results == null ? 0 : results.size();
            }
        });
    }

    public void fetchSensorInfo(Subscriber<RealmResults<SensorInfo>> subscriber) {
        apiProvider.loadSensorInfo(subscriber);
    }

    /**
     * Brings the server's list into the store (connectAll), then gives the stored sensors to the
     * subscriber as observeSensors does. A failed request still gives the stored ones. Call it on
     * the main thread.
     */
    public void loadSensorInfo(final Subscriber<RealmResults<SensorInfo>> subscriber) {
        subscriber.add(connectAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        observeSensors(subscriber);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebugIfVerbose(SensorInfoRepository.class.getSimpleName(),
                                "loadSensorInfo() server list failed: " + e.getMessage());
                        observeSensors(subscriber);
                    }

                    @Override
                    public void onNext(Integer count) {
                    }
                }));
    }

    /**
     * Asks the server for the account's sensors and replaces the stored SensorInfo rows with
     * them, then emits how many sensors are stored: the ones the screen goes on to scan for and
     * connect. An answer without a result (an error code in the body) leaves the stored rows as
     * they are. The store work runs on the thread the answer arrives on, with its own realm.
     */
    public Observable<Integer> connectAll() {
        return ApiClient.getInstance().fetchSensors()
                .map(new Func1<SensorsInfoObject, Integer>() {
                    @Override
                    public Integer call(SensorsInfoObject info) {
                        return storeServerList(info);
                    }
                });
    }

    private int storeServerList(SensorsInfoObject info) {
        Realm realm = RealmManager.getInstance().openRealm();
        try {
            if (info != null && info.getResult() != null) {
                RealmManager.getInstance().deleteAll(realm, SensorInfo.class);
                RealmManager.getInstance().saveSensorsInfo(realm, info);
            }
            return (int) realm.where(SensorInfo.class).count();
        } finally {
            realm.close();
        }
    }

    /**
     * Gives the subscriber the stored sensors, now and after each change to the table, on the
     * main thread. The query holds a realm opened on the calling thread (the main thread, as the
     * presenters call it) until the subscriber is unsubscribed.
     */
    public void observeSensors(Subscriber<RealmResults<SensorInfo>> subscriber) {
        if (storeProvider != this) {
            storeProvider.observeSensors(subscriber);
            return;
        }
        observeStored(subscriber);
    }

    private void observeStored(Subscriber<? super RealmResults<SensorInfo>> subscriber) {
        final Realm realm = RealmManager.getInstance().openRealm();
        subscriber.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                if (!realm.isClosed()) {
                    realm.close();
                }
            }
        }));
        RealmManager.getInstance().observeAll(realm, SensorInfo.class, subscriber);
    }

    /**
     * Opens and closes its own realm around the copy, and the returned list is used after that
     * realm is closed.
     */
    public List<SensorInfo> toSensorInfoList(RealmResults<SensorInfo> results) {
        Realm realm = RealmManager.getInstance().openRealm();
        List<SensorInfo> entities = RealmManager.getInstance().copyResults(results, realm);
        realm.close();

        return entities;
    }
}

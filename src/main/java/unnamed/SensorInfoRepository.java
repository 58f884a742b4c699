package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Process-wide singleton: the providers from the first getInstance call are kept, and later
 * arguments are ignored.
 */
public class SensorInfoRepository {
    private static SensorInfoRepository instance;
    private final SensorApiProvider apiProvider;
    private final SensorStoreProvider storeProvider;

    private SensorInfoRepository(SensorApiProvider apiProvider, SensorStoreProvider storeProvider) {
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
    }

    public static SensorInfoRepository getInstance(SensorApiProvider apiProvider, SensorStoreProvider storeProvider) {
        if (instance == null) {
            instance = new SensorInfoRepository(apiProvider, storeProvider);
        }
        return instance;
    }

    public Observable<Integer> observeCount() {
        return storeProvider.observeCount();
    }



    public void fetchSensorInfo(Subscriber<RealmResults<SensorInfo>> subscriber) {
        apiProvider.loadSensorInfo(subscriber);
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

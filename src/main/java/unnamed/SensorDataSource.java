/*
 * Wraps a Realm: local queries go to RealmManager's observeAll with the caller's subscriber, and
 * remote sensors come from the API's fetchSensors observable, with threading left to the caller.
 */
package unnamed;

import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;

/**
 * Provides external Sensors functionalities
 */

public class SensorDataSource {

    private Realm realm;

    public SensorDataSource(Realm realm) {
        this.realm = realm;
    }

    public void queryLocal(Class clazz, Subscriber subscriber) {
        RealmManager.getInstance().observeAll(realm, clazz, subscriber);
    }

    public Observable getRemoteSensors() {
        return ApiClient.getService().fetchSensors();
    }
}

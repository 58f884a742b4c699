/*
 * Sensor data access that combines API calls through ApiClient with Realm storage through
 * RealmManager, using the Realm passed in.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.SensorsInfoObject;
import com.ixbetia.eaglesoccer.network.request.AddSoccerSensorRequest;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.List;

import rx.Observable;

public class SensorRepositoryImpl implements SensorObservableSource {

  private Realm realm;

  public SensorRepositoryImpl(Realm realm) {
    this.realm = realm;
  }

  @Override
  public Observable observe(Object request) {
    return null;
  }

  public Observable<SensorsInfoObject> registerSensor(SensorInfo sensorInfo) {
    // The request carries the sensor's QR code, pair id, name and side, in that order.
    AddSoccerSensorRequest request = new AddSoccerSensorRequest(sensorInfo.getSensorQRCode(),
        sensorInfo.getPairId(), sensorInfo.getName(), sensorInfo.getSide());
    return ApiClient.getInstance().addSoccerSensor(request);
  }

  public Observable<SensorsInfoObject> fetchSensor(String sensorCode) {
    return ApiClient.getInstance().fetchSensor(sensorCode);
  }

  public List<RealmModel> saveSensors(SensorsInfoObject sensorInfoObject) {
    return RealmManager.getInstance().saveSensorsInfo(realm, sensorInfoObject);
  }

  /**
   * Returns RealmManager's count of sensor infos by box for this sensor. This method writes
   * nothing itself.
   */
  public int saveLocalSensor(SensorInfo sensorInfo) {
    return RealmManager.getInstance().countSensorInfosByBox(realm, sensorInfo);
  }

  /**
   * Counts the stored sensor infos that share this sensor's pair id.
   */
  public int countByPairId(SensorInfo sensorInfo) {
    return RealmManager.getInstance().countSensorInfosByPairId(realm, sensorInfo.getPairId());
  }

  /**
   * Local sensor infos with this pair id are deleted before the remote delete is issued.
   */
  public void deleteSensor(SensorInfo sensorInfo) {
    RealmManager.getInstance().deleteSensorInfosByPairId(realm, sensorInfo.getPairId());
    ApiClient.getInstance().deleteSensor(sensorInfo);
  }
}

/*
 * Pairs the presenter and view interfaces used for sensor pairing. The presenter checks scanned
 * codes and saves, counts and removes sensors. The view is told when a sensor is selected or
 * paired and receives the result of a code check.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.feature.adddevice.QRScanCodePresenter;

public interface SensorContract {

    interface SensorPresenter extends BasePresenter {

        void checkQrCode(String code);

        void saveSensor(SensorInfo selectedSensorInfo);

        int countSingleSensors(SensorInfo selectedSensorInfo);

        int countTeamSensors(SensorInfo selectedSensorInfo);

        void removeSensor(SensorInfo sensorInfo);
    }

    interface SensorView extends PresenterView<SensorPresenter> {

        void onSensorSelected(SensorInfo selectedSensorInfo);

        void onSensorPaired(SensorInfo newSensorInfo);

        void onCheckResult(QRScanCodePresenter.CheckSensorResultCode code);
    }
}

/*
 * Pairs a sensor list view, which reflects scanning state and shows the list, with a presenter
 * that reads stored sensors and their MAC addresses and starts or stops scans and binding checks.
 */
package unnamed;

import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;

import java.util.List;

public class SensorListContract2 {

    public interface ListView2 extends PresenterView<ListPresenter> {

        void setScanning(boolean scanning);

        void initTopBar();

        void showSensorList();

        void onScanStarted();

        void onScanStopped();
    }

    public interface ListPresenter extends BasePresenter {

        List<SensorListItemEntity> getSensorPairList2();

        List<String> getMacAddresses();

        void startBindingCheck();

        void startScan();

        void stopScan();

        List<String> getUniqueMacAddresses();

        boolean isScanning();
    }
}

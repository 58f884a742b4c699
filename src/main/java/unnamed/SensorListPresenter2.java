/*
 * Drives the sensor list screen. It reads stored sensors from Realm and runs scans and binding
 * checks through one ScanHandler, whose stop listener updates the view. startScan watches every
 * stored MAC address. startBindingCheck first runs a CheckWorkflow on the active addresses and
 * then watches only those that passed. Once a binding check has been requested, each scan stop
 * also reshows the list and sets the view's scanning state from whether that check had no
 * failures.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SensorListPresenter2 implements SensorListContract2.ListPresenter {

    /**
     * Becomes true in startBindingCheck and is never reset, so every later scan stop also reshows
     * the list.
     */
    private boolean hasRequested = false;
    private boolean listEnabled = true;
    private boolean scanning = false;
    private SensorListContract2.ListView2 view;
    private ScanHandler handler;
    private String tag = SensorListPresenter2.class.getSimpleName();

    public SensorListPresenter2(SensorListContract2.ListView2 view) {

        this.view = view;
        handler = new ScanHandler();
        handler.setStopListener(new ScanHandler.ScanStopListener() {
            @Override
            public void onStop() {

                // scanning is cleared only here, not in stopScan, so isScanning stays true until
                // the handler reports the stop.
                scanning = false;
                if (hasRequested) {
                    view.showSensorList();
                    view.setScanning(listEnabled);
                }
                view.onScanStopped();
            }
        });
        handler.setUpdateListener(new ScanHandler.ScanUpdateListener() {
            @Override
            public void onUpdate() {
                view.onScanStarted();
            }
        });
    }

    @Override
    public List<SensorListItemEntity> getSensorPairList2() {

        AppLogger.logDebugIfVerbose(tag, "getSensorPairList()");
        ArrayList<SensorListItemEntity> sensors;
        List<SensorInfo> sensorInfos = RealmManager.getInstance()
                .getAllSensorInfos(view.getRealm());
        sensors = SensorInfoUtils.groupSensorPairs(sensorInfos);
        return sensors;
    }

    @Override
    public List<String> getMacAddresses() {

        // Holds one entry per stored row, so both sensors of a pair give two entries and repeated
        // addresses are kept.
        List<String> macAddresses = new ArrayList<>();
        List<SensorInfo> sensorInfos = RealmManager.getInstance().getAllSensorInfos(view.getRealm());
        if (null != sensorInfos) {
            for (SensorInfo info : sensorInfos) {
                macAddresses.add(info.getMacAddress());
            }
        }
        return macAddresses;
    }

    @Override
    public List<String> getUniqueMacAddresses() {

        return FirmwareHelper.filterUpgradable(getMacAddresses());
    }

    @Override
    public boolean isScanning() {
        return scanning;
    }

    public List<String> getValidMacAddresses() {

        List<SensorInfo> sensorInfoList = RealmManager.getInstance().getAllSensorInfos(view.getRealm());
        List<String> macAddresses = new ArrayList<>();
        for (SensorInfo sensorInfo : sensorInfoList) {
            if (BleAdvUtils.isActive(sensorInfo.getMacAddress())) {
                macAddresses.add(sensorInfo.getMacAddress());
            }
        }
        return macAddresses;
    }

    @Override
    public void startBindingCheck() {
        view.initTopBar();
        List<String> validMacAddresses = getValidMacAddresses();
        hasRequested = true;
        // listEnabled stays false until the workflow finishes. It then becomes true only when the
        // failure list is empty, so two successes and one failure leave it false.
        listEnabled = false;
        new CheckWorkflow(validMacAddresses, new BaseWorkflow.WorkflowCallback() {
            @Override
            public void onWorkflowStarted() {
            }

            @Override
            public void onWorkflowFinished(List<String> success, List<String> failure) {

                listEnabled = failure.size() == 0;
                // Only addresses that passed the check go to the scan, unlike startScan, which
                // passes every stored address.
                handler.setRequiredKeys(success);
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onAddressFinished(String address, boolean success) {
            }
        }).startWorkflow2();
    }

    @Override
    public void startScan() {
        scanning = true;
        List<String> macAddresses = getMacAddresses();
        handler.setRequiredKeys(macAddresses);
        handler.sendEmptyMessage(1);
    }

    @Override
    public void stopScan() {
        handler.sendEmptyMessage(2);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}

/*
 * Builds sensor status reports and error reports and sends them through ApiClient. Each report
 * method opens a Realm and resolves sensor ids to stored SensorInfo through findSensorInfo. It
 * copies the id, QR codes, MAC address and side into the request, closes the Realm, then stamps
 * the request with the client time and the phone OS, app version and phone model strings. In the
 * status reports, the scanner's cached ScanRecord2 adds the last advertisement text when one is
 * present.
 */
package unnamed;

import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.network.request.SensorErrorLogRequest;
import com.ixbetia.eaglesoccer.network.request.SensorRamInfoRequest;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

public class SensorStatusReporter {

    /**
     * Created on the first getInstance call and reused afterwards; the class keeps no other state.
     */
    private static SensorStatusReporter instance;

    public static SensorStatusReporter getInstance() {
        if (instance == null) {
            instance = new SensorStatusReporter();
        }
        return instance;
    }

    /**
     * Looks the MAC up with getSensorInfoByMac first and falls back to findSensorInfoByMac only
     * when that returns null. The result is null when neither lookup finds the sensor.
     */
    private SensorInfo findSensorInfo(Realm realm, String sensorId) {
        SensorInfo sensorInfo = RealmManager.getInstance().getSensorInfoByMac(realm, sensorId);
        if (sensorInfo == null) {
            sensorInfo = RealmManager.getInstance().findSensorInfoByMac(realm, sensorId);
        }
        return sensorInfo;
    }

    /**
     * 上报已扫描到的传感器的最新广播信息（trigger 4）
     */
    public void sendRamInfo(List<String> sensorIds){
        // A null or empty list sends nothing. Otherwise the request is sent even when every sensor
        // is skipped, in which case its contents list is empty.
        if (sensorIds == null || sensorIds.size() <= 0) {
            return;
        }
        SensorRamInfoRequest ramInfoRequest = new SensorRamInfoRequest();
        Realm realm =  RealmManager.getInstance().getRealm();
        for (String sensorId : sensorIds) {
            ScanRecord2 scanRecord= BleScanner.getInstance().getDevice(sensorId);
            // Sensors absent from the scanner cache are left out of the report, as are sensors
            // with no stored SensorInfo.
            if (scanRecord == null) {
                continue;
            }
            SensorInfo sensorInfo = findSensorInfo(realm, sensorId);
            if (sensorInfo != null) {
                SensorRamInfoRequest.Content content = new SensorRamInfoRequest.Content();
                content.setSensorId(sensorInfo.getSensorId());
                SensorRamInfoRequest.SensorInfo sensorInfo2 = new SensorRamInfoRequest.SensorInfo();
                sensorInfo2.setBoxQRCode(sensorInfo.getBoxQRCode());
                sensorInfo2.setSensorQRCode(sensorInfo.getSensorQRCode());
                sensorInfo2.setMacAddress(sensorInfo.getMacAddress());
                sensorInfo2.setSide(sensorInfo.getSide());
                content.setSensorInfo(sensorInfo2);
                content.setLastAdvInfo(scanRecord.getLastAdvInfo());
                ramInfoRequest.getContents().add(content);
            }
        }
        realm.close();
        ramInfoRequest.setClientCreatedTime(System.currentTimeMillis());
        ramInfoRequest.setPhoneOs(buildPhoneOs());
        ramInfoRequest.setAppVersion(buildAppVersion());
        ramInfoRequest.setPhoneModel(buildPhoneModel());
        ramInfoRequest.setTrigger(4);
        ApiClient.getInstance().sendSensorRamInfo(ramInfoRequest);
    }

    /**
     * 上报成功和失败的传感器结果，trigger 0/2/3 分别对应上报的 1/2/3，其他值不上报
     */
    public void sendRamInfoWithResults(int trigger, Map<String, SensorRamInfoRequest.Content> contents, List<String> successSensorIds, List<String> failedSensorIds) {
        SensorRamInfoRequest ramInfoRequest = new SensorRamInfoRequest();
        switch (trigger) {
            case 0:
                ramInfoRequest.setTrigger(1);
                break;
            case 2:
                ramInfoRequest.setTrigger(2);
                break;
            case 3:
                ramInfoRequest.setTrigger(3);
                break;
            default:
                return;
        }
        //先处理成功的，状态设为true
        for (String sensorId : successSensorIds) {
            // The caller's map is changed in place, and a success id with no entry in it is
            // ignored.
            if (contents.containsKey(sensorId)) {
                contents.get(sensorId).setResult(true);
            }
        }
        //再处理失败的，状态设为false
        for (String sensorId : failedSensorIds) {
            // A failure id always ends up in the report, created as a bare Content if needed. An
            // id in both lists ends up false because failures are applied after successes.
            if (!contents.containsKey(sensorId)) {
                contents.put(sensorId, new SensorRamInfoRequest.Content());
            }
            contents.get(sensorId).setResult(false);
        }
        Realm realm = RealmManager.getInstance().getRealm();
        // Every map entry is sent, in keySet order. Entries with no stored SensorInfo go out
        // holding only what they already had, such as the result flag.
        for (String sensorId : contents.keySet()) {
            SensorInfo sensorInfo = findSensorInfo(realm, sensorId);
            if (sensorInfo != null) {
                contents.get(sensorId).setSensorId(sensorInfo.getSensorId());
                SensorRamInfoRequest.SensorInfo sensorInfo2 = new SensorRamInfoRequest.SensorInfo();
                sensorInfo2.setBoxQRCode(sensorInfo.getBoxQRCode());
                sensorInfo2.setSensorQRCode(sensorInfo.getSensorQRCode());
                sensorInfo2.setMacAddress(sensorInfo.getMacAddress());
                sensorInfo2.setSide(sensorInfo.getSide());
                // Here the advertisement text is optional, unlike in sendRamInfo, which drops
                // sensors missing from the scanner cache.
                ScanRecord2 scanRecord= BleScanner.getInstance().getDevice(sensorId);
                if (scanRecord != null) {
                    contents.get(sensorId).setLastAdvInfo(scanRecord.getLastAdvInfo());
                }
                contents.get(sensorId).setSensorInfo(sensorInfo2);
            }
            ramInfoRequest.getContents().add(contents.get(sensorId));
        }
        realm.close();
        ramInfoRequest.setClientCreatedTime(System.currentTimeMillis());
        ramInfoRequest.setPhoneOs(buildPhoneOs());
        ramInfoRequest.setAppVersion(buildAppVersion());
        ramInfoRequest.setPhoneModel(buildPhoneModel());
        ApiClient.getInstance().sendSensorRamInfo(ramInfoRequest);
    }


    /**
     * 发送错误日志
     */
    public void sendErrorLog(String sensorId, String errorLog) {
        SensorErrorLogRequest request = new SensorErrorLogRequest();
        request.setClientCreatedTime(System.currentTimeMillis());
        request.setPhoneOs(buildPhoneOs());
        request.setAppVersion(buildAppVersion());
        request.setPhoneModel(buildPhoneModel());
        SensorErrorLogRequest.ErrorLogContent log = new SensorErrorLogRequest.ErrorLogContent();
        log.setContent(errorLog);
        Realm realm = RealmManager.getInstance().getRealm();
        SensorInfo sensorInfo = findSensorInfo(realm, sensorId);
        // If the sensor is unknown locally, no request is sent and the log is dropped.
        if (sensorInfo != null) {
            log.setSensorId(sensorInfo.getSensorId());
            request.getErrors().add(log);
            ApiClient.getInstance().sendSensorErrorLog(request);
        }
        realm.close();
    }

    private String buildPhoneOs() {
        return "Android OS " + AppUtils.getOsVersion();
    }

    private String buildAppVersion() {
        // A fixed label is prefixed to the version reported by AppUtils.
        return "soccer 1.6.5 " + AppUtils.getAppVersion(ZeppApplication.getAppContext());
    }

    private String buildPhoneModel() {
        return AppUtils.getDeviceManufacturer() + " " + AppUtils.getDeviceModel();
    }
}

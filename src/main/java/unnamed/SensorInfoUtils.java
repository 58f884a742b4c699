/*
 * Turns stored SensorInfo rows into one list entry per sensor pair. groupSensorPairs works on
 * fresh copies made by copySensorInfo, which copies seven fields, so the entries never hold the
 * original rows; it then sorts the entries.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SensorInfoUtils {

    public static SensorInfo copySensorInfo(SensorInfo sensorInfo) {
        SensorInfo info = new SensorInfo();
        info.setPairId(sensorInfo.getPairId());
        info.setName(sensorInfo.getName());
        info.setSensorId(sensorInfo.getSensorId());
        info.setBoxQRCode(sensorInfo.getBoxQRCode());
        info.setSensorQRCode(sensorInfo.getSensorQRCode());
        info.setSide(sensorInfo.getSide());
        info.setMacAddress(sensorInfo.getMacAddress());
        return info;
    }

    public static ArrayList<SensorListItemEntity> groupSensorPairs(List<SensorInfo> sensorInfos) {

        Map<String, SensorListItemEntity> pairs = new HashMap<>();
        ArrayList<SensorListItemEntity> sensors = new ArrayList<>();
        // sensorInfos must not be null; an empty list gives an empty result.
        for (SensorInfo info : sensorInfos) {

            SensorInfo copied = copySensorInfo(info);
            String pairId = copied.getPairId();
            // side 0 is the left sensor, side 1 the right one
            if (pairs.containsKey(pairId)) {
                if (copied.getSide() == 0) {
                    pairs.get(pairId).leftSensorInfo = copied;
                } else if (copied.getSide() == 1) {
                    pairs.get(pairId).rightSensorInfo = copied;
                }
            } else {
                SensorListItemEntity entity = new SensorListItemEntity();
                entity.pairId = pairId;
                entity.name = copied.getName();
                if (copied.getSide() == 0) {
                    entity.leftSensorInfo = copied;
                } else if (copied.getSide() == 1) {
                    entity.rightSensorInfo = copied;
                }

                pairs.put(copied.getPairId(), entity);
                sensors.add(entity);
            }
        }

        // The final order comes from SensorListItemEntity's natural ordering, not from the input
        // order.
        Collections.sort(sensors);
        return sensors;
    }
}

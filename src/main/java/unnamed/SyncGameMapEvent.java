/*
 * Carries one game-to-sensors map from a sensor scan to the EventBus subscribers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posted on the EventBus when a scan found games still stored on the sensors: game id to the
 * addresses of the sensors that hold it.
 */
public class SyncGameMapEvent {
    public HashMap<String, ArrayList<String>> gameSensorMap;
    /**
     * The same map as gameSensorMap, under the name the sensor list reads.
     */
    public HashMap<String, ArrayList<String>> map;

    public SyncGameMapEvent(HashMap<String, ArrayList<String>> gameSensorMap) {
        this.gameSensorMap = gameSensorMap;
        // Both fields hold the same map object, not copies, so a change made through either one is
        // seen through the other.
        this.map = gameSensorMap;
    }
}

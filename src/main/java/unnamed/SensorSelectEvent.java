/*
 * Carries the chosen sensor pair over the event bus. AddPlayerPresenterImpl takes it as its
 * selected sensor and shows it.
 */
package unnamed;

import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;

public class SensorSelectEvent {
    public SensorListItemEntity sensor;

    public SensorSelectEvent(SensorListItemEntity sensor) {
        this.sensor = sensor;
    }
}

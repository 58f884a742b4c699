package com.ixbetia.eaglesoccer.feature.sensor.data;

import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.utils.ConnState;

import java.io.Serializable;

/**
 * Sorts by name. When this item's name is null it compares equal to any other item.
 */
public class SensorListItemEntity implements Serializable, Comparable<SensorListItemEntity> {
    public ConnState connState;

    public String name;

    public String pairId;

    public SensorInfo leftSensorInfo;

    public SensorInfo rightSensorInfo;

    @Override
    public int compareTo(SensorListItemEntity another) {
        // A null name on the left side compares equal rather than ordering first or last.
        if (this.name != null) {
            return this.name.compareTo(another.name);
        }
        return 0;
    }
}

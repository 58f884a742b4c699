package com.ixbetia.eaglesoccer.feature.sensor.data;

import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.utils.ConnState;

import java.io.Serializable;

/**
 * Sorts by name. Items with a null name sort before items with a name.
 */
public class SensorListItemEntity implements Serializable, Comparable<SensorListItemEntity> {
    public ConnState connState;

    public String name;

    public String pairId;

    public SensorInfo leftSensorInfo;

    public SensorInfo rightSensorInfo;

    @Override
    public int compareTo(SensorListItemEntity another) {
        // A null name orders before any non-null name; two null names compare equal.
        if (this.name != null && another.name != null) {
            return this.name.compareTo(another.name);
        }
        return this.name == another.name ? 0 : (this.name == null ? -1 : 1);
    }
}

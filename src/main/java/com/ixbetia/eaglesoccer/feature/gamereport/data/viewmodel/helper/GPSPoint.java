/*
 * An immutable pair of coordinates in degrees. The constructor keeps them as given, with no range
 * check on latitude or longitude.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.helper;

/**
 * A point on the map: latitude and longitude in degrees.
 */
public class GPSPoint {

    private final double latitude;
    private final double longitude;

    public GPSPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

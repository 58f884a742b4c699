/*
 * Stand-in, as a Robolectric shadow, for the native method of com.ixbetia.platform.heatmap.HmUtils
 * (in the app maker's native heat-map library zplheatmap-native, which can't be had):
 * wgs84ToGcj02 turns a WGS-84 position (x = longitude, y = latitude, degrees) into the GCJ-02
 * coordinates that maps of mainland China use. Plain Java: the published closed-form offset
 * formula of GCJ-02 (a Krasovsky-ellipsoid correction of two trigonometric polynomials); positions
 * outside China's bounding box are returned unchanged. Registered in
 * src/test/resources/robolectric.properties (shadows=), with HmUtils instrumented
 * (instrumentedPackages=).
 */
package com.ixbetia.eaglesoccer.host;

import com.ixbetia.platform.heatmap.HmPoint;
import com.ixbetia.platform.heatmap.HmUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(HmUtils.class)
public class ShadowHmUtils {
    /** Semi-major axis of the Krasovsky 1940 ellipsoid, in metres. */
    private static final double A = 6378245.0;
    /** Its first eccentricity squared. */
    private static final double EE = 0.00669342162296594323;

    @Implementation
    public static HmPoint wgs84ToGcj02(HmPoint coord) {
        if (coord == null) {
            return null;
        }
        double lng = coord.getX();
        double lat = coord.getY();
        if (outOfChina(lng, lat)) {
            return new HmPoint(lng, lat);
        }
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new HmPoint(lng + dLng, lat + dLat);
    }

    static boolean outOfChina(double lng, double lat) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y
                + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y
                + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}

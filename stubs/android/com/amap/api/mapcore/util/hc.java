/*
 * Stand-in for an internal of the AMap 3D map SDK, com.amap.api.mapcore.util.hc (obfuscated in the
 * SDK): the checked exception the offline overlay cache declares.
 */
package com.amap.api.mapcore.util;

public class hc extends Exception {
    public hc(String message) {
        super(message);
    }
}

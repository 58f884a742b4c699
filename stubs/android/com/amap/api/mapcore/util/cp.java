/*
 * Stand-in for an internal of the AMap 3D map SDK, com.amap.api.mapcore.util.cp (obfuscated in the
 * SDK; its nested enum a is the offline-download error code the project's DownloadPresenter reports).
 */
package com.amap.api.mapcore.util;

public class cp {
    public enum a {
        file_io_exception
    }
}

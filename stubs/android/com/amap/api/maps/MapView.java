/*
 * Stand-in for AMap's com.amap.api.maps.MapView (the AMap 3D map SDK needs its native renderer): a
 * plain FrameLayout that lays out like any view and draws nothing. getMap() gives its one AMap;
 * onSaveInstanceState/onCreate keep the camera position across a re-creation, and onDestroy
 * drops the overlays.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private static final String KEY_CAMERA = "com.amap.api.maps.MapView.camera";

    private AMap map;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(true);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(true);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(true);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] saved = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (saved != null && saved.length == 5) {
            getMap().setCameraPosition(new CameraPosition(new LatLng(saved[0], saved[1]),
                    (float) saved[2], (float) saved[3], (float) saved[4]));
        }
    }

    public void onResume() {
        // Nothing renders, so there is no drawing to resume.
    }

    public void onPause() {
        // Nothing renders, so there is no drawing to pause.
    }

    /**
     * Only the tile overlays are dropped here, and the same AMap keeps working afterwards. The
     * SDK's onDestroy releases the map and its renderer.
     */
    public void onDestroy() {
        if (map != null) {
            map.clear();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState != null && map != null) {
            CameraPosition camera = map.getCameraPosition();
            outState.putDoubleArray(KEY_CAMERA, new double[] {camera.target.latitude,
                    camera.target.longitude, camera.zoom, camera.tilt, camera.bearing});
        }
    }
}

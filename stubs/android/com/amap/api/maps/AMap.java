/*
 * Stand-in for AMap's com.amap.api.maps.AMap (the AMap 3D map SDK needs its native renderer): the
 * map of one MapView. It draws nothing; it keeps what is set on it - map type, label language,
 * UiSettings, the tile overlays added (until removed) and the camera position, which moveCamera
 * changes and getProjection reads.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMultiPointClickListener {
        boolean onPointClick(MultiPointItem item);
    }

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<TileOverlay> tileOverlays = new ArrayList<TileOverlay>();
    private int mapType = MAP_TYPE_NORMAL;
    private String mapLanguage = "zh_cn";
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapLanguage(String language) {
        this.mapLanguage = language;
    }

    public String getMapLanguage() {
        return mapLanguage;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(tileOverlays, options);
        synchronized (tileOverlays) {
            tileOverlays.add(overlay);
        }
        return overlay;
    }

    /** The tile overlays on the map, oldest first. */
    public List<TileOverlay> getTileOverlays() {
        synchronized (tileOverlays) {
            return new ArrayList<TileOverlay>(tileOverlays);
        }
    }

    public void moveCamera(CameraUpdate update) {
        if (update != null) {
            cameraPosition = update.apply(cameraPosition, mapView.getWidth(), mapView.getHeight(), MIN_ZOOM, MAX_ZOOM);
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    void setCameraPosition(CameraPosition position) {
        this.cameraPosition = position;
    }

    public Projection getProjection() {
        return new Projection(cameraPosition, mapView.getWidth(), mapView.getHeight());
    }

    /**
     * This is package-private here and empties only the tile overlay list. The SDK's public
     * AMap.clear() removes every marker and overlay from the map.
     */
    void clear() {
        synchronized (tileOverlays) {
            tileOverlays.clear();
        }
    }
}

/*
 * Stand-in for an AMap SDK internal (obfuscated in the SDK) that the project's copy
 * ZoomToCenterUpdate uses: works out the zoom and centre a camera message asks for - its zoom
 * (kept from the state when unset) clamped to the config's range, and its centre (kept from the
 * state when unset). Returns null when the message asks for neither.
 */
package unnamed;

import android.util.Pair;

import com.autonavi.ae.gmap.GLMapState;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapConfig;

public class ZoomCalculator {
    public static Pair<Float, IPoint> calculate(AbstractCameraUpdateMessage update, GLMapState state, MapConfig config) {
        if (update == null || state == null || (Float.isNaN(update.zoom) && update.geoPoint == null)) {
            return null;
        }
        float zoom = Float.isNaN(update.zoom) ? state.getMapZoomer() : update.zoom;
        if (config != null) {
            zoom = Math.max(config.minZoomLevel, Math.min(config.maxZoomLevel, zoom));
        }
        IPoint center = update.geoPoint != null
                ? new IPoint(update.geoPoint.x, update.geoPoint.y)
                : new IPoint(state.getMapGeoCenterX(), state.getMapGeoCenterY());
        return Pair.create(zoom, center);
    }
}

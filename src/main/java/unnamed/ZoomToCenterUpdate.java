/*
 * A camera update that applies the zoom level and geographic center computed by ZoomCalculator,
 * then resets tilt and rotation to zero. If the calculator returns null, the map state is left
 * untouched. Merging another update does nothing.
 */
package unnamed;

import android.util.Pair;

import com.autonavi.ae.gmap.GLMapState;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.IPoint;

public class ZoomToCenterUpdate extends AbstractCameraUpdateMessage {
    @Override
    public void runCameraUpdate(GLMapState glMapState) {
        Pair<Float, IPoint> pair = ZoomCalculator.calculate(this, glMapState, mapConfig);
        if (pair == null) {
            return;
        }
        glMapState.setMapZoomer(pair.first);
        // The center comes from the x and y of the calculated IPoint.
        glMapState.setMapGeoCenter(pair.second.x, pair.second.y);
        glMapState.setCameraDegree(0.0f);
        glMapState.setMapAngle(0.0f);
    }

    @Override
    public void mergeCameraUpdateDelegate(AbstractCameraUpdateMessage delegate) {

    }
}

/*
 * Stand-in for AMap's internal multi-point overlay (obfuscated in the SDK) that the project's copy
 * MultiPointOverlayManager makes: keeps its items in the project's QuadTreeNode over the zoom-20
 * world plane and answers taps with the nearest item within HIT_RADIUS world pixels. Drawing is a
 * renderer's job and does nothing on the JVM.
 */
package unnamed;

import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapConfig;
import com.autonavi.amap.mapcore.interfaces.IMultiPointOverlay;

import java.util.ArrayList;
import java.util.List;

public class MultiPointOverlay implements IMultiPointOverlay {
    /** Tap tolerance on the zoom-20 world plane (32 screen pixels at zoom 15). */
    public static final int HIT_RADIUS = 32 << 5;

    private final MultiPointOverlayOptions options;
    private final MultiPointOverlayManager manager;
    private final QuadTreeNode tree = new QuadTreeNode(new Bounds(0, MultiPointItem.WORLD_SIZE, 0, MultiPointItem.WORLD_SIZE));

    public MultiPointOverlay(MultiPointOverlayOptions options, MultiPointOverlayManager manager) {
        this.options = options;
        this.manager = manager;
    }

    public synchronized void setItems(List<MultiPointItem> items) {
        tree.clear();
        if (items != null) {
            for (MultiPointItem item : items) {
                if (item != null) {
                    tree.insert(item);
                }
            }
        }
    }

    @Override
    public void draw(MapConfig config, float[] regionParams, float[] vPT) {
        // Nothing renders on the JVM.
    }

    @Override
    public synchronized MultiPointItem onClick(IPoint point) {
        if (point == null) {
            return null;
        }
        List<MultiPointItem> near = new ArrayList<MultiPointItem>();
        tree.collectInRange(new Bounds(point.x - HIT_RADIUS, point.x + HIT_RADIUS,
                point.y - HIT_RADIUS, point.y + HIT_RADIUS), near, 0);
        MultiPointItem best = null;
        double bestDistance = Double.MAX_VALUE;
        for (MultiPointItem item : near) {
            double dx = (double) item.getIPoint().x - point.x;
            double dy = (double) item.getIPoint().y - point.y;
            double distance = dx * dx + dy * dy;
            if (distance <= (double) HIT_RADIUS * HIT_RADIUS && distance < bestDistance) {
                best = item;
                bestDistance = distance;
            }
        }
        return best;
    }

    @Override
    public synchronized void destroy(boolean removeFromManager) {
        tree.clear();
        if (removeFromManager && manager != null) {
            manager.removeOverlay(this);
        }
    }

    public MultiPointOverlayOptions getOptions() {
        return options;
    }
}

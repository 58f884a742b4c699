/*
 * Keeps the list of multi-point overlays on a map, draws each one and dispatches taps to them. The
 * list is guarded by locking on the list itself, and destroy, clear and addOverlay also lock the
 * manager. Overlays enter through addOverlay, which wraps the options in a MultiPointOverlay tied
 * to this manager. They leave through removeOverlay, clear or destroy.
 */
package unnamed;

import android.os.RemoteException;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapConfig;
import com.autonavi.amap.mapcore.interfaces.IMultiPointOverlay;

import java.util.ArrayList;
import java.util.List;

public class MultiPointOverlayManager {
	private List<IMultiPointOverlay> overlays = new ArrayList<IMultiPointOverlay>();
	private AMap.OnMultiPointClickListener clickListener;
    MapLayer layer;
    private MapController mapController;

    public MultiPointOverlayManager(MapController mc) {
        mapController = mc;
    }

    public MapLayer getLayer(){
        layer = mapController.getMapLayer();
        return layer;
    }

	public synchronized void destroy() {
		clickListener = null;
		try {
			synchronized (overlays) {
				for (IMultiPointOverlay o : overlays) {
					// Unlike clear, destroy first drops the click listener, then has each overlay
					// destroy itself before the list is emptied.
					o.destroy(false);
				}
				overlays.clear();
			}
		} catch (Throwable e) {
			ErrorLogger.logError(e,
					"MultiPointOverlayManagerLayer", "destory");
			e.printStackTrace();
		}
	}

	public synchronized void clear() {
		try {
			synchronized (overlays) {
				// Empties the list without destroying the overlays.
				overlays.clear();
			}
		} catch (Throwable e) {
			ErrorLogger.logError(e,
					"MultiPointOverlayManagerLayer", "clear");
			e.printStackTrace();
		}
	}

	public synchronized IMultiPointOverlay addOverlay(
			MultiPointOverlayOptions options) throws RemoteException {
		// Null options yield null, and nothing is registered.
		if (options == null) {
		  return null;
		}
		MultiPointOverlay multiPointOverlay = new MultiPointOverlay(options,
				this);
		registerOverlay(multiPointOverlay);
		return multiPointOverlay;
	}

	private void registerOverlay(IMultiPointOverlay overlay)
			throws RemoteException {
		synchronized (overlays) {
			overlays.add(overlay);
		}
	}

	/**
	 * An exception thrown while drawing is logged and swallowed inside this method. Overlays after
	 * the failing one are not drawn in that call.
	 */
	public void draw(MapConfig config, float[] regionParams, float[] vPT) {
		try {
			synchronized (overlays) {
				for (IMultiPointOverlay o : overlays) {
					o.draw(config, regionParams, vPT);
				}
			}
		} catch (Throwable e) {
			ErrorLogger.logError(e,
					"MultiPointOverlayManagerLayer", "draw");
			e.printStackTrace();
		}
	}

	/**
	 * The first overlay that reports a hit decides the result: its item goes to the listener and
	 * the listener's answer is returned, so later overlays are never asked. Without a listener,
	 * taps are never consumed.
	 */
	public boolean onClick(IPoint point) {
		if (clickListener == null) {
			return false;
		}
		synchronized (overlays) {
			for (IMultiPointOverlay o : overlays) {
				if (o != null) {
					MultiPointItem item = o.onClick(point);
					if (item != null) {
						boolean consume = false;
						if (clickListener != null) {
							consume = clickListener.onPointClick(item);
						}
						return consume;
					}
				}
			}
		}
		return false;
	}

	public void setClickListener(AMap.OnMultiPointClickListener listener){
		this.clickListener = listener;
	}

	public void disableLowFrame() {
		if (mapController != null){
			mapController.setRunLowFrame(false);
		}
	}

    public void removeOverlay(MultiPointOverlay multiPointOverlay) {
        synchronized (overlays) {
            overlays.remove(multiPointOverlay);
        }
    }
}

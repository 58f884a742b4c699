/*
 * Keeps one process-wide registry of map overlay tasks keyed by item key, backed by an
 * OverlayManager obtained for an overlay mode. addOverlay creates a DownloadPresenter for each new
 * key and hands the stored task to the manager. releaseItem and releaseAll cancel tasks, while
 * destroyItem calls releaseExtras instead, and each of them removes the affected entries from the
 * map. reset tears everything down and clears the singleton, so the next getInstance builds a
 * fresh one.
 */
package unnamed;

import android.content.Context;

import com.amap.api.maps.AMap;

import java.util.LinkedHashMap;
import java.util.Map;

public class OverlayCache {
    private static OverlayCache instance;

    private OverlayCache(boolean cache, int overlayMode) {
        try {
            if (cache) {
                this.cache = OverlayManager.getInstance(overlayMode);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Insertion-ordered map from item key to its task; changes to it are made while holding this
     * map's lock.
     */
    private LinkedHashMap<String, OverlayTask> overlays = new LinkedHashMap<>();

    private OverlayManager cache;
    private boolean cacheEnabled = true;

    public static OverlayCache getInstance(int overlayMode) {
        return getOrCreate(true, overlayMode);
    }

    /**
     * When the instance already exists, the mode is used only if the manager is still missing, for
     * example after an earlier OverlayManager.getInstance call threw. Otherwise a different mode
     * has no effect.
     */
    private static synchronized OverlayCache getOrCreate(boolean cache, int overlayMode) {
        try {
            if (instance == null) {
                instance = new OverlayCache(cache, overlayMode);
            } else {
                if (cache) {
                    if (instance.cache == null) {
                        instance.cache = OverlayManager.getInstance(overlayMode);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return instance;
    }

    public void releaseAll() {
        synchronized (overlays) {
            if (overlays.size() < 1) return;
            for (Map.Entry<String, OverlayTask> entry : overlays.entrySet()) {
                entry.getKey();
                OverlayTask task = entry.getValue();
                ((DownloadPresenter) task).cancel();
            }
            overlays.clear();
        }
    }

    public void releaseItem(OverlayItem item) {
        synchronized (overlays) {
            OverlayTask task = overlays.get(item.getKey());
            if (task == null) return;
            ((DownloadPresenter) task).cancel();
            overlays.remove(item.getKey());
        }
    }

    /**
     * The item must be a DefaultOverlayItem for the cast to succeed. The presenter is built once
     * per key, but the stored task is passed to the manager on every call. A manager is required,
     * so use an instance from getInstance rather than one that has been reset.
     */
    public void addOverlay(OverlayItem item, Context context, AMap aMap) throws com.amap.api.mapcore.util.hc {
        OverlayManager cache = this.cache;
        if (!overlays.containsKey(item.getKey())) {
            DownloadPresenter d = new DownloadPresenter((DefaultOverlayItem) item, context.getApplicationContext(), aMap);
            synchronized (overlays) {
                overlays.put(item.getKey(), d);
            }
        }
        cache.add(overlays.get(item.getKey()));
    }

    public void reset() {
        releaseAll();
        OverlayManager.release();
        cache = null;
        clearInstance();
    }

    public static void clearInstance() {
        instance = null;
    }

    public void destroyItem(OverlayItem item) {
        OverlayTask task = overlays.get(item.getKey());
        if (task == null) return;
        synchronized (overlays) {
            ((DownloadPresenter) task).releaseExtras();
            overlays.remove(item.getKey());
        }
    }
}

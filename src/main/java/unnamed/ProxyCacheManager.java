/*
 * Keeps one process-wide HttpProxyCache, built on the first getInstance call with a 1 GiB cache
 * limit. The context passed to later calls is ignored.
 */
package unnamed;

import android.content.Context;

public class ProxyCacheManager {
    private static ProxyCacheManager instance;
    private HttpProxyCache mHttpProxyCache;

    public static ProxyCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyCacheManager(context);
        }
        return instance;
    }

    /**
     * 1024*1024*1024 is 1073741824 bytes, which still fits in an int.
     */
    public ProxyCacheManager(Context context) {
        mHttpProxyCache = new HttpProxyCache.Builder(context)
                .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .build();
    }

    public HttpProxyCache getProxy() {
        return mHttpProxyCache;
    }
}

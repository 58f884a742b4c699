/* Stand-in for the AndroidVideoCache library's cache listener (not served, here under the name the
 * code uses): told how much of a video is in the cache, in percent, and where the cached file is. */
package unnamed;

import java.io.File;

public interface CacheAvailableListener {

    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}

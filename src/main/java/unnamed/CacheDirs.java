/*
 * Delegates to CacheDirectory, so both return the same folder and cannot drift apart.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The folder of cached videos, whose size the traffic statistics report.
 */
public class CacheDirs {

    public static File getCachedVideosDir(Context context) {
        return CacheDirectory.getDirectory(context);
    }
}

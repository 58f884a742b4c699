/*
 * Resolves the video-cache folder under the app's internal cache directory; the File is not
 * created on disk here.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The folder the video cache keeps its files in, the one HttpProxyCache is built with.
 */
public class CacheDirectory {

    public static File getDirectory(Context context) {
        return new File(context.getCacheDir(), "video-cache");
    }
}

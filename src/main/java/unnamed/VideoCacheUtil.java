/*
 * Computes where the video cache keeps the file for a URL: the cache directory plus the URL's
 * hash. The path is returned whether or not the file exists; existence is only logged.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class VideoCacheUtil {
    public static String getCachedFilePath(Context context, String url) {
        UrlHasher h = new UrlHasher();
        File file = CacheDirectory.getDirectory(context);
        String filePath = file.getAbsolutePath() + "/" + h.hash(url);
        File f = new File(filePath);
        Log.d("sampletestkt", url + " = url, VideoCacheUtil, filePath = " + filePath + ", exist cached video = " + f.exists());
        return filePath;
    }
}

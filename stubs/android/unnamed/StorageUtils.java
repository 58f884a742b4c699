/*
 * Stand-in for an AMap SDK internal (obfuscated in the SDK) that the project's copy
 * DownloadPresenter uses: the folder offline overlays are downloaded to (made if missing), with a
 * trailing separator.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class StorageUtils {
    public static String getStoragePath(Context context) {
        File dir = new File(context.getFilesDir(), "amap" + File.separator + "overlay");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}

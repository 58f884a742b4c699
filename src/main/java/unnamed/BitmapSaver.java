/*
 * Saves a Bitmap as a quality-100 JPEG, either to a path the caller gives or to a file named after
 * the current time in the app's cache directory, and reports where it went or whether it worked.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ixbetia.eaglesoccer.app.ZeppApplication;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapSaver {
    public static String saveBitmapToCache(Bitmap bitmapToSave) {
        // The name is the current milliseconds plus ".jpg" in the cache directory; the path is
        // returned only if the write succeeded, otherwise null.
        String fullFileName = ZeppApplication.getAppContext().getCacheDir().getAbsolutePath() + "/"
                + System.currentTimeMillis() + ".jpg";
        return saveBitmap(bitmapToSave, fullFileName)
                ? fullFileName
                : null;
    }

    public static boolean saveBitmap(Bitmap bitmapToSave, String fullFileName) {
        File file = new File(fullFileName);

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            // Any exception, including one from a null bitmap, returns false; the finally block
            // closes the stream on both paths.
            bitmapToSave.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            FileUtils.closeQuietly(fos);
        }

        return true;
    }
}

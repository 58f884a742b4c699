/*
 * Static helpers that convert images between Bitmap, PNG bytes and HTTP downloads, plus a label
 * lookup; none of them keeps state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bitmap helpers for sharing: PNG bytes of a bitmap, a bitmap from the web, and the app's name.
 */
public class BitmapUtils {

    private static final String TAG = BitmapUtils.class.getSimpleName();
    /**
     * In milliseconds and used for both connect and read, so a slow server can hold a download for
     * 15 s per stalled read.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * The PNG bytes of a bitmap, or null for no bitmap; with recycle the bitmap is recycled after.
     */
    public static byte[] bitmapToPng(Bitmap bitmap, boolean recycle) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored; the bytes are already written
        // before any recycle.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * Downloads and decodes an image; null when that fails. Blocks, so not for the main thread.
     */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoInput(true);
            connection.connect();
            // Any status other than 200, even another 2xx, yields null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                // decodeStream returns null for data that is not a decodable image, and that null
                // is passed on.
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            AppLogger.logDebug(TAG, "downloadBitmap failed for " + url + ": " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The app's label as the launcher shows it.
     */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        // A null label becomes an empty string, so callers always get a non-null result.
        return label == null ? "" : label.toString();
    }
}

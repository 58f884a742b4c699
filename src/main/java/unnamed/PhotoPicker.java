/*
 * Keeps one shared instance that remembers the Uri of the last camera capture it set up, so the
 * result handler can find the photo after the camera app returns. getPathFromUri turns the Uri
 * from a capture or a picker into a path on disk, trying the cheapest way first: the Uri's own
 * path, then the media store's data column, then copying the bytes into the cache. The capture
 * files and the copies both go in a photos folder under the app's cache directory.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps the location a camera photo is being taken to, and turns an image Uri into a file path.
 */
public class PhotoPicker {

    private static final String TAG = PhotoPicker.class.getSimpleName();

    private static PhotoPicker instance;

    /**
     * Set by createPendingImageUri and kept until the next capture replaces it; it is a content
     * Uri from FileProvider, not a file path.
     */
    private Uri pendingImageUri;

    public static synchronized PhotoPicker getInstance() {
        if (instance == null) {
            instance = new PhotoPicker();
        }
        return instance;
    }

    /**
     * The Uri the last camera capture writes to, or null before any.
     */
    public Uri getPendingImageUri() {
        return pendingImageUri;
    }

    /**
     * Makes a new file in the app's cache for a camera photo and returns the Uri the camera app
     * may write to; getPendingImageUri returns it afterwards.
     */
    Uri createPendingImageUri(Context context) {
        File dir = new File(context.getCacheDir(), "photos");
        // The folder must exist before the camera app can write into it; mkdirs returns false when
        // it already exists, and that result is ignored.
        dir.mkdirs();
        // The millisecond timestamp gives each capture its own file.
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        pendingImageUri = FileProvider.getUriForFile(context,
                FileProviderHelper.getProviderAuthority(context), file);
        return pendingImageUri;
    }

    /**
     * The file path of an image: a file Uri's own path, the media store's path of a content Uri,
     * or else a copy of the content in the app's cache. Null when the Uri cannot be read.
     */
    public String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        // A Uri with no scheme is taken as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = queryDataColumn(context, uri);
        // The data column is used only when the file it names exists on disk.
        if (path != null && new File(path).exists()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor; any failure of the query, such as a provider
        // without a data column, is logged and gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            AppLogger.logDebug(TAG, "no data column for " + uri + ": " + e);
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), "photos");
        dir.mkdirs();
        File file = new File(dir, "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Checked inside the try, so the output stream is still closed on this path.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int read;
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            AppLogger.logDebug(TAG, "cannot read " + uri + ": " + e);
            return null;
        }
    }
}

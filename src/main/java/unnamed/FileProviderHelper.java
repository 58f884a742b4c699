/*
 * Turns a file into a content URI through the app's FileProvider, grants read and write access on
 * it to this app's own package, and adds the read-grant flag to the caller's intent before
 * returning that same intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProviderHelper {
    public static String getProviderAuthority(Context context) {
        // Must match the authority of the FileProvider declared for this app, or getUriForFile
        // cannot build the URI.
        return context.getPackageName() + ".provider";
    }

    public static Intent grantFileUriPermission(Context context, File myFile, Intent intent) {
        Uri apkURI = FileProvider.getUriForFile(context, getProviderAuthority(context), myFile);
        context.grantUriPermission(context.getPackageName(), apkURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}

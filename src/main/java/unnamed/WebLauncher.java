/*
 * Hands a URL to whichever app takes ACTION_VIEW for it, and logs instead of crashing when none
 * does.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens a web page in the browser.
 */
public class WebLauncher {

    private static final String TAG = WebLauncher.class.getSimpleName();

    /**
     * Does nothing for an empty url or when no app can show it.
     */
    public static void openUrl(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) return;
        try {
            // Uri.parse does no checking, so a malformed url is handed on as it is and fails here
            // only when no activity accepts it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            AppLogger.logDebug(TAG, "no browser for " + url);
        }
    }
}

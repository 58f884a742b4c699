/*
 * Static gate in front of Log.d. Every call re-checks Log.isLoggable, so a change to the tag's log
 * level takes effect without restarting the app.
 */
package unnamed;

import android.util.Log;

/**
 * Debug log of the OAuth SDK under the tag "hmopen"; silent unless that tag is loggable at DEBUG
 * (adb shell setprop log.tag.hmopen DEBUG), since the messages can carry keys and URLs.
 */
public class AuthLogger {
    private static final String TAG = "hmopen";

    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void log(String message) {
        if (isEnabled()) {
            // String.valueOf turns a null message into the text "null".
            Log.d(TAG, String.valueOf(message));
        }
    }

    /**
     * Formats with String.format; a format that does not fit its arguments is logged as it is.
     */
    public static void logFormat(String format, Object[] args) {
        if (!isEnabled()) {
            return;
        }
        String message;
        try {
            message = String.format(format, args);
        } catch (RuntimeException e) {
            // Catches bad specifiers, missing arguments and a null format; in that last case
            // "null" is logged.
            message = format;
        }
        Log.d(TAG, String.valueOf(message));
    }
}

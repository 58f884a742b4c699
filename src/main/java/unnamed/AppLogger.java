/*
 * Static wrappers around android.util.Log that prefix every tag with a fixed string and drop all
 * output while the public enabled flag is false. The three format methods also compare a level
 * threshold against the Android priority constants. logDebug ignores that threshold and
 * logDebugIfVerbose honours it, and both replace a null message with a placeholder.
 */
package unnamed;

import android.util.Log;

/**
 * Logger Tool
 */
public final class AppLogger {

    private static String tagPrefix = "zepptest--";

    public static boolean enabled = true;
    /**
     * Defaults to VERBOSE, the lowest Android priority, so every level check passes until this is
     * raised.
     */
    private static int logLevel = Log.VERBOSE;

    public static void logDebugFormat(String tagSuffix, String text, Object... arguments) {

        if (!enabled) {
            return;
        }

        if (logLevel <= Log.DEBUG) {
            // With no arguments the text is logged as is, so a literal percent sign in it is never
            // parsed as a format specifier.
            if (arguments.length == 0) {
                logDebugIfVerbose(tagSuffix, text);
                return;
            }

            // A null Locale tells String.format to apply no localisation to numbers.
            Log.d(tagPrefix + tagSuffix, String.format(null, text, arguments));
        }
    }

    public static void logInfoFormat(String tagSuffix, String text, Object... arguments) {

        if (!enabled) {
            return;
        }

        if (logLevel <= Log.INFO) {
            Log.i(tagPrefix + tagSuffix, String.format(null, text, arguments));
        }
    }

    public static void logErrorFormat(String tagSuffix, String text, Object... arguments) {

        if (!enabled) {
            return;
        }

        if (logLevel <= Log.ERROR) {
            Log.e(tagPrefix + tagSuffix, String.format(null, text, arguments));
        }
    }

    public static void logDebug(String tag, String msg) {

        if (!enabled) {
            return;
        }

        String str = (msg == null) ? " msg == null" : msg;
        Log.d(tagPrefix + tag, str);
    }

    /**
     * Logs only when the configured level allows debug output.
     */
    public static void logDebugIfVerbose(String tag, String msg) {
        if (!enabled) {
            return;
        }

        if (logLevel <= Log.DEBUG) {
            String str = (msg == null) ? " msg == null" : msg;
            Log.d(tagPrefix + tag, str);
        }
    }

}

/*
 * Stand-in for an AMap SDK internal (obfuscated in the SDK) that the project's copy
 * MultiPointOverlayManager uses: logs an error caught in a class's method to the Android log.
 */
package unnamed;

import android.util.Log;

public class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    public static void logError(Throwable error, String className, String methodName) {
        Log.e(TAG, className + "." + methodName, error);
    }
}

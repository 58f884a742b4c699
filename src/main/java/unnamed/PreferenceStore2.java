/*
 * Reads and writes two device id strings in the app's default shared preferences, fetched through
 * the application context on each call.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixbetia.eaglesoccer.app.ZeppApplication;

/**
 * The device id and its extra part, kept in the default shared preferences.
 */
public class PreferenceStore2 {

    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_DEVICE_ID_EXTRA = "device_id_extra";

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(ZeppApplication.getAppContext());
    }

    /**
     * Null when no id was stored.
     */
    public static String getDeviceId() {
        return preferences().getString(KEY_DEVICE_ID, null);
    }

    public static void setDeviceId(String deviceId) {
        // apply writes to disk in the background, but getDeviceId can read the new value at once.
        preferences().edit().putString(KEY_DEVICE_ID, deviceId).apply();
    }

    /**
     * Passing null removes the key, since putString treats null that way.
     */
    public static void setDeviceIdExtra(String extra) {
        preferences().edit().putString(KEY_DEVICE_ID_EXTRA, extra).apply();
    }
}

/*
 * Reads and writes debug switches and numbers in the private SharedPreferences file
 * "debugSharePre", with one static getter and setter per key. Each getter supplies its own default
 * when the key has never been written, and each setter writes with commit, so the value is on disk
 * when it returns. The class holds no state itself; every call reopens the preferences from the
 * Context it is given. Key names mix upper case, lower case and underscores, so each must be
 * spelled exactly as written here.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public class DebugPrefs {

    public static int getMinAvailableSpace(Context context) {
        // Defaults to 1 when the key has never been set.
        return context.getSharedPreferences("debugSharePre", Context.MODE_PRIVATE)
                .getInt("MIN_AVAILABLE_SPACE", 1);
    }

    public static void setMinAvailableSpace(Context context, int n) {
        SharedPreferences.Editor editor = context.getSharedPreferences("debugSharePre", Context.MODE_PRIVATE).edit();
        editor.putInt("MIN_AVAILABLE_SPACE", n);
        // commit writes synchronously and blocks the calling thread until the disk write finishes,
        // unlike apply.
        editor.commit();
    }

    public static int getCameraSeconds(Context context) {
        // Defaults to 5 when the key has never been set.
        return context.getSharedPreferences("debugSharePre", Context.MODE_PRIVATE)
                .getInt("CAMERA_SECONDS", 5);
    }

    public static void setCameraSeconds(Context context, int n) {
        SharedPreferences.Editor editor = context.getSharedPreferences("debugSharePre", Context.MODE_PRIVATE).edit();
        editor.putInt("CAMERA_SECONDS", n);
        editor.commit();
    }

    public static boolean isLeakOpenStatus(Context context) {
        // Defaults to true, whereas every other boolean switch in this class defaults to false.
        return context.getSharedPreferences("debugSharePre", Context.MODE_PRIVATE)
                .getBoolean("leakOpenStatus", true);
    }

    public static void setLeakOpenStatus(Context context, boolean open) {
        SharedPreferences.Editor editor = context.getSharedPreferences("debugSharePre", Context.MODE_PRIVATE).edit();
        editor.putBoolean("leakOpenStatus", open);
        editor.commit();
    }

    public static boolean isSwingLogStatus(Context context) {
        return context.getSharedPreferences("debugSharePre", Context.MODE_PRIVATE)
                .getBoolean("swingLogStatus", false);
    }

    public static void setSwingLogStatus(Context context, boolean open) {
        SharedPreferences.Editor editor = context.getSharedPreferences("debugSharePre", Context.MODE_PRIVATE).edit();
        editor.putBoolean("swingLogStatus", open);
        editor.commit();
    }

    public static boolean isFirmwareEntryStatus(Context context) {
        // A getter and setter must use the same key string; a mismatch would silently read the
        // default.
        return context.getSharedPreferences("debugSharePre", Context.MODE_PRIVATE)
                .getBoolean("firmwareEntryStatus", false);
    }

    public static void setFirmwareEntryStatus(Context context, boolean enable) {
        SharedPreferences.Editor editor = context.getSharedPreferences("debugSharePre", Context.MODE_PRIVATE).edit();
        editor.putBoolean("firmwareEntryStatus", enable);
        editor.commit();
    }


    public static boolean isFirmwareFileFakeData(Context context) {
        return context.getSharedPreferences("debugSharePre", Context.MODE_PRIVATE)
                .getBoolean("firmware_file_fake_data", false);
    }

    public static void setFirmwareFileFakeData(Context context, boolean enable) {
        SharedPreferences.Editor editor = context.getSharedPreferences("debugSharePre", Context.MODE_PRIVATE).edit();
        editor.putBoolean("firmware_file_fake_data", enable);
        editor.commit();
    }

    public static boolean isShowCrashLogStatus(Context context) {
        return context.getSharedPreferences("debugSharePre", Context.MODE_PRIVATE)
                .getBoolean("SHOW_CRASH_LOG_STATUS", false);
    }

    public static void setShowCrashLogStatus(Context context, boolean isOpen) {
        SharedPreferences.Editor editor = context.getSharedPreferences("debugSharePre", Context.MODE_PRIVATE).edit();
        editor.putBoolean("SHOW_CRASH_LOG_STATUS", isOpen);
        editor.commit();
        // The toast tells the user to kill and reopen the app before the change takes effect;
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, "请杀掉App! 再次打开, 才会生效!", Toast.LENGTH_LONG).show();
    }


}

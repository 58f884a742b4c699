/*
 * Small static lookups on the package manager, the Build constants and the running processes. The
 * lookups that can fail fall back to "", 0 or false instead of throwing, so callers need no error
 * handling.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.List;

/**
 * App and device facts: version, build label, channel, device and OS, foreground state.
 */
public class AppUtils {

    /**
     * Manifest meta-data key naming the distribution channel.
     */
    private static final String CHANNEL_KEY = "channel";

    /**
     * Shared by the version getters; returns null when the package manager does not know this
     * package name.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The version name, or "" when the package cannot be read.
     */
    public static String getAppVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Also guards against a null versionName, which a manifest may leave out.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns 0 when the package cannot be read, in which case getBuildLabel shows "(0)".
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The build shown next to the version in the settings: "(versionCode)", plus " debug" for a
     * debuggable build.
     */
    public static String getBuildLabel(Context context) {
        // FLAG_DEBUGGABLE is one bit in flags, hence the mask. With versionCode 42, a debuggable
        // build gives "(42) debug" and any other build gives "(42)".
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return "(" + getVersionCode(context) + ")" + (debuggable ? " debug" : "");
    }

    /**
     * The channel in the manifest's meta-data, or "" when there is none.
     */
    public static String getAppChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Bundle.get is untyped, so a channel stored as a number, such as 7, still comes back
            // as "7" through String.valueOf; missing metaData or a missing key gives "".
            if (metaData != null && metaData.get(CHANNEL_KEY) != null) {
                return String.valueOf(metaData.get(CHANNEL_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * True while one of the app's processes is a foreground process.
     */
    public static boolean isAppInForeground(Context context) {
        // A null service, or a null process list below, counts as not being in the foreground.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // startsWith also matches the app's extra processes, which are named after the package
            // plus a ":suffix", so a foreground "package:remote" process counts too.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName != null && process.processName.startsWith(packageName)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Builds a per-install device id and checks installed packages through PackageManager. The id is a
 * name-based UUID made from ANDROID_ID and Build.SERIAL, plus a lowercase app-name suffix; it is
 * computed once and cached in a static field for the rest of the process.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceInfo {
    /**
     * Cached result shared by all callers; it stays null until generation succeeds.
     */
    private static String deviceId;

    /**
     * The first call computes the id with the fixed app name "Soccer"; if encoding fails the field
     * stays null, this returns null, and the next call tries again.
     */
    public static String getDeviceId(@NonNull Context context) {
        if (deviceId == null) generateDeviceId(context, "Soccer");
        return deviceId;
    }

    /**
     * 判断对应的包名是否安装
     *
     * @param pkgName 要检查的包名
     * @return 已安装返回{@code true}，否则返回{@code false}
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        if (pkgName == null) return false;

        PackageManager pm = context.getPackageManager();
        try {
            pm.getApplicationInfo(pkgName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 判断指定包名的引用是否可以用
     *
     * @param pkgName 要判断的包名
     * @return 可用返回{@code true}，否则返回{@code false}
     */
    public static boolean isPackageEnabled(Context context, String pkgName) {
        if (pkgName == null) return false;

        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, 0);

            // An installed but disabled package gives false here, while isPackageInstalled still
            // returns true for it.
            return appInfo != null && appInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    private static void generateDeviceId(Context context, String appName) {
        if (deviceId != null) return;
        String uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String serial = Build.SERIAL;
        try {
            // The two strings are joined before hashing: an ANDROID_ID of "abc" and serial "123"
            // hash the UTF-8 bytes of "abc123", so the same pair always gives the same UUID.
            UUID uuidString = UUID.nameUUIDFromBytes((uuid + serial).getBytes("utf8"));
            // The result looks like "<uuid>/soccer", since the app name is lowercased.
            deviceId = uuidString.toString() + "/"
                    + (appName != null ? appName.toLowerCase() : "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Reads the device name and model from android.os.Build. The device id is left to DeviceInfo, so
 * callers of either class get the same id.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * The device facts sent with a video upload: device name, model and id.
 */
public class DeviceInfo2 {

    /**
     * Manufacturer and model, for example "Google Pixel 5".
     */
    public static String getDevice() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The model alone, without the manufacturer that getDevice puts in front.
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * The same id as DeviceInfo.getDeviceId.
     */
    public static String getDeviceId(Context context) {
        return DeviceInfo.getDeviceId(context);
    }
}

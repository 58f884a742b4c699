/*
 * Loads a device identifier once and caches it in PreferenceStore2. ensureDeviceIdLoaded returns
 * early when the field or the preference already holds an id. Otherwise it points DeviceStore at
 * the key from KeyResolver and reads its values, storing the first as the id and an optional extra
 * taken from the second or third value. storeDeviceKey writes through the same key, while
 * getStoredDeviceId reads only the preference.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class DeviceIdManager {

    private static DeviceIdManager instance;
    private String deviceId;
    private final Context appContext;
    private final String deviceAdiuKey;

    public DeviceIdManager(Context context) {
        // Keeps only the application context, so an Activity passed in is not retained by the
        // singleton.
        appContext = context.getApplicationContext();
        deviceAdiuKey = KeyResolver.resolve("amap_device_adiu");
    }

    public static DeviceIdManager getInstance(Context context) {
        // Lazy creation with a lock around the second check; the context from the first call is
        // the one kept.
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager(context);
                }
            }
        }
        return instance;
    }

    public synchronized boolean ensureDeviceIdLoaded() {
        if (!TextUtils.isEmpty(deviceId)) {
            return true;
        }
        // An id already in preferences counts as loaded, even though the deviceId field stays null
        // in that case.
        if (!TextUtils.isEmpty(PreferenceStore2.getDeviceId())) {
            return true;
        }
        DeviceStore.getInstance(appContext).setKey(deviceAdiuKey);
        List<String> values = DeviceStore.getInstance(appContext).readValues();
        // A null or empty list, or an empty first value, returns false and stores nothing.
        if (values == null || values.size() <= 0) {
            return false;
        }
        String first = values.get(0);
        if (TextUtils.isEmpty(first)) {
            return false;
        }
        this.deviceId = first;
        PreferenceStore2.setDeviceId(this.deviceId);
        String extra = "";
        if (values.size() > 1) {
            String data = values.get(1);
            if (!TextUtils.isEmpty(data)) {
                extra = data;
            }
        }
        // A non-empty third value replaces the second, not appends: [id, a, b] stores ':b', and
        // [id, a] stores 'a'.
        if (values.size() > 2) {
            String data = values.get(2);
            if (!TextUtils.isEmpty(data)) {
                extra = ":" + data;
            }
        }
        // With no extra, any previously stored extra is left unchanged.
        if (TextUtils.isEmpty(extra)) {
            return true;
        }
        PreferenceStore2.setDeviceIdExtra(extra);
        return true;
    }

    public String getStoredDeviceId() {
        return PreferenceStore2.getDeviceId();
    }

    public void storeDeviceKey(String keys) {
        DeviceStore.getInstance(appContext).setKey(deviceAdiuKey);
        DeviceStore.getInstance(appContext).writeValue(keys);
    }
}

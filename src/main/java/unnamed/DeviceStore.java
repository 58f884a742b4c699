/*
 * Keeps lists of values, joined by '|', in a private SharedPreferences file under a key chosen
 * with setKey. Reads and writes act on whichever key was set last. There is one instance per
 * process, and all access is synchronized on it, so the key cannot change in the middle of a read
 * or write.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A shared store of device records, one per key, each a list of values joined by '|'.
 */
public class DeviceStore {

    private static final String FILE_NAME = "device_store";
    private static final String SEPARATOR = "|";

    private static DeviceStore instance;

    private final SharedPreferences preferences;
    /**
     * Shared by every caller of the singleton: one caller's setKey redirects all later reads and
     * writes.
     */
    private String key;

    private DeviceStore(Context context) {
        // The application context is used, so the process-wide instance never holds the Context it
        // was passed.
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized DeviceStore getInstance(Context context) {
        // Only the first call's context is used; contexts passed later are ignored.
        if (instance == null) {
            instance = new DeviceStore(context);
        }
        return instance;
    }

    public synchronized void setKey(String key) {
        this.key = key;
    }

    /**
     * The values of the current key's record; empty when there is no key or no record.
     */
    public synchronized List<String> readValues() {
        if (TextUtils.isEmpty(key)) return new ArrayList<>();
        String record = preferences.getString(key, null);
        if (TextUtils.isEmpty(record)) return new ArrayList<>();
        // The '|' is escaped because split takes a regex. The limit -1 keeps trailing empty
        // values, so "a||" gives [a, "", ""]. The ArrayList copy makes the fixed-size asList
        // result one the caller can change.
        return new ArrayList<>(Arrays.asList(record.split("\\" + SEPARATOR, -1)));
    }

    /**
     * Replaces the current key's record; values within it are separated by '|'. Does nothing
     * while no key is set.
     */
    public synchronized void writeValue(String value) {
        if (TextUtils.isEmpty(key)) return;
        // apply writes to disk in the background, but the next readValues sees the new record at
        // once.
        preferences.edit().putString(key, value).apply();
    }
}

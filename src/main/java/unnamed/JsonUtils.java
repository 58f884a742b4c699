/*
 * Static wrappers around one shared Gson instance that turn stored JSON text back into objects and
 * write objects as text. The read methods return null instead of throwing when the text is empty
 * or malformed, and log the parse error, so callers must check for null.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Static Gson helpers for JSON kept as text (heat maps, saved heat map edits).
 */
public final class JsonUtils {

    private static final String TAG = "JsonUtils";

    /**
     * Plain Gson, no custom adapters: the text read and written here holds only plain values.
     */
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /**
     * Parses json into an instance of clazz. Null, empty or malformed text gives null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Only JsonParseException is caught (JsonSyntaxException is a subclass), so malformed
            // text gives null while other runtime exceptions still reach the caller.
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            AppLogger.logDebug(TAG, "fromJson failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Parses json into the generic type typeOfT (e.g. a TypeToken's type); the caller casts.
     * Null, empty or malformed text gives null.
     */
    public static Object fromJsonType(String json, Type typeOfT) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, typeOfT);
        } catch (JsonParseException e) {
            AppLogger.logDebug(TAG, "fromJsonType failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Writes src as JSON of the generic type typeOfSrc. A null src gives the text "null", which
     * fromJsonType reads back as null.
     */
    public static String toJsonType(Object src, Type typeOfSrc) {
        return GSON.toJson(src, typeOfSrc);
    }

    /**
     * The heat map is kept as the compact JSON text of its object (read back with
     * fromJson(text, Heatmap.class)). Null gives null.
     */
    public static String parseHeatMap(JsonObject heatMap) {
        // JsonObject.toString writes compact JSON with no added spaces, for example {"a":1}.
        return heatMap == null ? null : heatMap.toString();
    }
}

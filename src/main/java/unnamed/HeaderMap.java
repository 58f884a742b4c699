/*
 * Stores HTTP headers as a multimap ordered by case-sensitive String.compareTo, so keys iterate in
 * lexical order and "content-type" differs from "Content-Type". It renders the headers as a JSON
 * object of value arrays, which also serves as toString. It can also produce a flat map that joins
 * each key's values with "; ".
 */
package unnamed;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeaderMap extends SortedMultimap<String, String> implements Headers {
    public final static TimeZone GMT = TimeZone.getTimeZone("GMT");

    public HeaderMap() {
        super(new StringComparator());
    }

    public final String toJsonString() {
        JSONObject json = new JSONObject();
        // Each key maps to a JSON array of all its values, e.g. Accept becomes
        // ["application/json"]; a failed put is only logged.
        for (Map.Entry<String, List<String>> entry : entries()) {
            String key = entry.getKey();
            List<String> values = entry.getValue();
            JSONArray valueArray = new JSONArray(values);
            try {
                json.put(key, valueArray);
            } catch (JSONException e) {
                AuthLogger.log(e.getMessage());
            }
        }
        return json.toString();
    }

    @Override
    public Map<String, String> toSingleValueMap() {
        Map<String, String> newMap = new LinkedHashMap<String, String>();
        for (Map.Entry<String, List<String>> entry : entries()) {
            // Values ["a", "b"] become "a; b"; the LinkedHashMap keeps the sorted key order.
            newMap.put(entry.getKey(), TextUtils.join("; ", entry.getValue()));
        }
        return newMap;
    }

    @Override
    public String getContentType() {
        // Exact-case lookup that returns the value at index 0 for the key.
        return getValue("Content-Type", 0);
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}

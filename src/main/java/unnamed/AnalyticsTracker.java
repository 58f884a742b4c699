/*
 * Builds one JSON analytics event and queues it for upload. The constructor fills a "client"
 * object with the package, device model, OS release, app version and locale. send then adds a
 * one-element "events" array and posts the serialized payload as a JSON body through the shared
 * RequestManager queue. The static enabled flag gates only send; the instance methods still work
 * when it is false.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnalyticsTracker {
    public static boolean enabled = true;
    /**
     * The constructor writes "client" and addEvent writes "events", so serializing before addEvent
     * yields only the client block.
     */
    private JSONObject payload = new JSONObject();


    public String toJsonString() {
        return payload.toString();
    }

    public static void send(Context context, String eventId) {
        if (!enabled) {
            return;
        }

        AnalyticsTracker tracker = new AnalyticsTracker(context);
        tracker.addEvent(eventId);
        AuthLogger.log(tracker.toJsonString());
        // JSON replaces the form content type that Request's constructor sets, and setBody makes
        // getBody return these bytes instead of encoding parameters.
        Request request = new Request("POST", "https://api-analytics.vendor.example/api/analytics/collect");
        request.setContentType("application/json");
        request.addHeader("Cache-Control", "no-cache");
        request.setBody(tracker.toJsonString());
        RequestManager.getInstance(context).add(request);
    }

    public void addEvent(String eventId) {
        try {
            JSONArray array = createEvents(eventId);
            // putOpt replaces any earlier "events" value, so calling addEvent twice keeps only the
            // last event.
            payload.putOpt("events", array);
        } catch (Exception e) {
            // Ignored
        }
    }

    public AnalyticsTracker(Context context) {
        try {
            JSONObject client = new JSONObject();
            client.putOpt("package_name", context.getPackageName());
            client.putOpt("device_name", Build.MODEL);
            client.putOpt("os_version", Build.VERSION.RELEASE);
            client.putOpt("app_version", AppUtil.getAppVersionName(context));
            String country = Locale.getDefault().getCountry();
            // Formats the locale as language_country, e.g. "en_US"; with an empty country it
            // becomes "en_".
            client.putOpt("locale", Locale.getDefault().getLanguage() + "_" + country);
            client.putOpt("language", Locale.getDefault().getLanguage());
            payload.put("client", client);
        } catch (Exception e) {
            // Ignored
        }
    }

    public JSONArray createEvents(String eventId) {
        return buildEventArray(eventId, null);
    }

    public JSONArray buildEventArray(String eventId, String eventValue) {
        JSONArray eventArray = new JSONArray();
        JSONObject event = new JSONObject();
        try {
            event.putOpt("category", "ads.account.third");
            // Timestamp in whole seconds as a string, e.g. 1700000000123 ms becomes "1700000000".
            event.putOpt("event_timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            event.putOpt("event_timezone", TimeZone.getDefault().getID());
            // A null or empty value defaults to "1"; createEvents always passes null, so its
            // events carry "1".
            event.putOpt("event_value", TextUtils.isEmpty(eventValue) ? "1" : eventValue);
            event.putOpt("event_id", eventId);
            event.putOpt("token", "YOUR_ANALYTICS_TOKEN");
        } catch (Exception e) {
        }
        // The event is appended even if a put threw midway, so it may then lack the later fields.
        eventArray.put(event);
        return eventArray;
    }
}

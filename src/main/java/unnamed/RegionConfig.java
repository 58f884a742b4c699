/*
 * Every getter reads its resource or preference again on each call, so a change made through a
 * setter applies at once. Each setter writes the preference first and then rebuilds the matching
 * Retrofit service from the freshly read URL. The region is cached in a static Boolean, filled
 * lazily by the first region-dependent getter or refreshed by initCloud.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;

/**
 * Region-dependent settings: the server addresses, the cloud app id and key, and the language of
 * the highlight collections.
 * <p>
 * An address comes from its string resource (server_url, open_api_url) unless the default shared
 * preferences hold an override under pref_server_url or pref_open_api_url. The region is the China
 * region when LocaleUtils.isChinaRegion() says so (China time zone and country CN); initCloud fixes
 * it for the life of the process, which ends whenever the locale or the time zone changes.
 */
public class RegionConfig {

    private static final String TAG = RegionConfig.class.getSimpleName();

    /**
     * Null until the region is first needed.
     */
    private static Boolean chinaRegion;

    /**
     * The REST server's base URL, always ending with "/".
     */
    public static String getServerUrl() {
        // Read afresh each time, so an override stored by setServerUrl is returned from the next
        // call on.
        return readUrl(R.string.pref_server_url, R.string.server_url);
    }

    /**
     * Stores an override of the REST server's address and rebuilds the REST service on it. Null or
     * "" removes the override, so the resource applies again.
     */
    public static void setServerUrl(String url) {
        // The preference is written before the rebuild, so getServerUrl already returns the new
        // address, with its trailing slash, when the service is recreated.
        writeUrl(R.string.pref_server_url, url);
        RetrofitManager.getInstance().initServices(SoccerApi.class, getServerUrl());
    }

    /**
     * The open API's base URL, always ending with "/".
     */
    public static String getOpenApiUrl() {
        return readUrl(R.string.pref_open_api_url, R.string.open_api_url);
    }

    /**
     * Stores an override of the open API's address and rebuilds the open API service on it.
     */
    public static void setOpenApiUrl(String url) {
        writeUrl(R.string.pref_open_api_url, url);
        RetrofitManager.getInstance().initServices(ReportApiService.class, getOpenApiUrl());
    }

    /**
     * The file upload address, without a trailing slash: "/video" or "/avatar" is appended.
     */
    public static String getUploadUrl() {
        // Relies on the trailing slash from getServerUrl; for example a base of "x/api/" gives
        // "x/api/upload".
        return getServerUrl() + "upload";
    }

    public static String getCloudAppId() {
        // Uses the cached region, so the id and the key always come from the same region within a
        // process.
        return getString(isChinaRegion() ? R.string.cloud_app_id_cn : R.string.cloud_app_id);
    }

    public static String getCloudAppKey() {
        return getString(isChinaRegion() ? R.string.cloud_app_key_cn : R.string.cloud_app_key);
    }

    /**
     * "zh" in the China region, "en" elsewhere.
     */
    public static String getCollectionLanguage() {
        return isChinaRegion() ? "zh" : "en";
    }

    /**
     * Runs once the cloud client is initialised: fixes the region for this process and logs the
     * settings in use.
     */
    public static void initCloud() {
        // Assigned unconditionally, unlike in isChinaRegion, so a value cached by an earlier lazy
        // read is replaced with a fresh reading.
        chinaRegion = LocaleUtils.isChinaRegion();
        AppLogger.logDebugIfVerbose(TAG, "region " + (chinaRegion ? "cn" : "global")
                + ", server " + getServerUrl() + ", open api " + getOpenApiUrl());
    }

    private static boolean isChinaRegion() {
        // The first call made before initCloud computes the region and caches it; later calls
        // reuse that value.
        if (chinaRegion == null) {
            chinaRegion = LocaleUtils.isChinaRegion();
        }
        return chinaRegion;
    }

    private static String getString(int resId) {
        // Goes through the application context, so these static methods need no caller context.
        return ZeppApplication.getAppContext().getString(resId);
    }

    private static String readUrl(int prefKeyResId, int defaultResId) {
        Context context = ZeppApplication.getAppContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference key is itself a string resource. A missing entry gives null, which is
        // handled the same as "".
        String url = preferences.getString(context.getString(prefKeyResId), null);
        // Both null and "" mean no override, matching writeUrl, which removes the key in either
        // case.
        if (TextUtils.isEmpty(url)) {
            url = context.getString(defaultResId);
        }
        // Retrofit resolves the relative paths against the base URL only when it ends with "/".
        return url.endsWith("/") ? url : url + "/";
    }

    private static void writeUrl(int prefKeyResId, String url) {
        Context context = ZeppApplication.getAppContext();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (TextUtils.isEmpty(url)) {
            editor.remove(context.getString(prefKeyResId));
        } else {
            editor.putString(context.getString(prefKeyResId), url);
        }
        // commit writes to disk before returning, on the calling thread. The in-memory value that
        // the setter reads next is already updated.
        editor.commit();
    }
}

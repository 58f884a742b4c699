/*
 * Wraps Android SharedPreferences in two ways. A static RxSharedPreferences store backs the
 * observe, put and get helpers; it is bound on first class use to a preferences file named after
 * the session's user id, or to the default file when that id is empty. Keys for those helpers are
 * either raw strings or string resources resolved through the application context. The account,
 * session, GDPR, version-code and guide accessors instead always read and write the default
 * preferences file, so they are shared across users and unaffected by initPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import rx.Observable;

public class PreferenceStore {
    /**
     * Replaced by initPreferences; observables and preference handles taken earlier stay tied to
     * the previous file.
     */
    static RxSharedPreferences store;

    static {
        // Runs once when the class is first loaded, so the application context and UserSession
        // must already be available at that point.
        initPreferences(UserSession.getInstance().getUserId());
    }

    /**
     * Calling this again rebinds the store. A null or empty id selects the default preferences
     * file, and any other id becomes the file name, e.g. id "42" uses a file named "42".
     */
    public static void initPreferences(final String userId) {
        SharedPreferences preferences;
        if (!TextUtils.isEmpty(userId)) {
            preferences = ZeppApplication.getAppContext().getSharedPreferences(userId, Context.MODE_PRIVATE);
        }
        else {
            preferences = PreferenceManager.getDefaultSharedPreferences(ZeppApplication.getAppContext());
        }
        store = RxSharedPreferences.create(preferences);
    }

    public static String getAccountUserId() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZeppApplication.getAppContext());
        // Returns null when the key was never written.
        return preferences.getString(ZeppApplication.getAppContext().getString(R.string.pref_huami_user_id), null);
    }

    public static void setAccountUserId(String userId) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZeppApplication.getAppContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ZeppApplication.getAppContext().getString(R.string.pref_huami_user_id), userId);
        // commit writes synchronously on the calling thread, and its success result is discarded.
        editor.commit();
    }

    public static boolean isGdprAccepted() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZeppApplication.getAppContext());
        // Defaults to false, so a fresh install counts as not accepted.
        return preferences.getBoolean(ZeppApplication.getAppContext().getString(R.string.pref_accept_gdpr), false);
    }

    public static void setGdprAccepted(Boolean accepted) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZeppApplication.getAppContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ZeppApplication.getAppContext().getString(R.string.pref_accept_gdpr), accepted);
        editor.commit();
    }

    public static String getAccountAccessToken() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZeppApplication.getAppContext());
        return preferences.getString(ZeppApplication.getAppContext().getString(R.string.pref_huami_access_token), null);
    }

    public static void setAccountAccessToken(String token) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZeppApplication.getAppContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ZeppApplication.getAppContext().getString(R.string.pref_huami_access_token), token);
        editor.commit();
    }

    public static String getCurrentUserId() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZeppApplication.getAppContext());
        return preferences.getString(ZeppApplication.getAppContext().getString(R.string.pref_current_user_id), null);
    }

    public static void setCurrentUserId(String userId) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZeppApplication.getAppContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ZeppApplication.getAppContext().getString(R.string.pref_current_user_id), userId);
        editor.commit();
    }

    public static String getSessionToken() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZeppApplication.getAppContext());
        return preferences.getString(ZeppApplication.getAppContext().getString(R.string.pref_session_token), null);
    }

    public static void setSessionToken(String token) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZeppApplication.getAppContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ZeppApplication.getAppContext().getString(R.string.pref_session_token), token);
        editor.commit();
    }

    public static int getAppVersionCode() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZeppApplication.getAppContext());
        // 0 is returned when no version code has been stored yet.
        return preferences.getInt(ZeppApplication.getAppContext().getString(R.string.pref_app_version_code), 0);
    }

    public static void setAppVersionCode(int code) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZeppApplication.getAppContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(ZeppApplication.getAppContext().getString(R.string.pref_app_version_code), code);
        editor.commit();
    }

    public static boolean isShowGuideNeeded() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZeppApplication.getAppContext());
        // Defaults to true, so the guide counts as needed until setShowGuideNeeded(false) is
        // stored.
        return preferences.getBoolean(ZeppApplication.getAppContext().getString(R.string.pref_need_show_guide), true);
    }

    public static void setShowGuideNeeded(boolean needed) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZeppApplication.getAppContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ZeppApplication.getAppContext().getString(R.string.pref_need_show_guide), needed);
        editor.commit();
    }

    public static Observable<String> observeString(String key) {
        // The observable emits the key's current value and then each later change made to the
        // current store's preferences file.
        return store.getString(key).asObservable();
    }

    /**
     * Resource-id variants resolve the key string first, so passing the id or its string reaches
     * the same preference.
     */
    public static Observable<String> observeStringByResId(int resId) {
        String key = ZeppApplication.getAppContext().getString(resId);
        return store.getString(key).asObservable();
    }

    public static Observable<Boolean> observeBooleanByResId(int resId) {
        String key = ZeppApplication.getAppContext().getString(resId);
        return store.getBoolean(key).asObservable();
    }

    public static void putString(String key, String value) {
        // Writes go through the rx store, so subscribers observing the same key in this store see
        // the new value.
        store.getString(key).set(value);
    }

    public static void putStringByResId(int resId, String value) {
        String key = ZeppApplication.getAppContext().getString(resId);
        store.getString(key).set(value);
    }

    public static void putBooleanByResId(int resId, boolean value) {
        String key = ZeppApplication.getAppContext().getString(resId);
        store.getBoolean(key).set(value);
    }

    public static void putLongByResId(int resId, long value) {
        String key = ZeppApplication.getAppContext().getString(resId);
        store.getLong(key).set(value);
    }

    public static boolean getBooleanByResId(int resId, boolean defaultValue) {
        String key = ZeppApplication.getAppContext().getString(resId);
        // defaultValue is returned when the key is absent from the current store's file.
        return store.getBoolean(key, defaultValue).get();
    }

    public static Long getLongByResId(int resId) {
        String key = ZeppApplication.getAppContext().getString(resId);
        return store.getLong(key).get();
    }
}

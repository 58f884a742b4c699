/*
 * Static helpers over PreferenceStore: per-match, per-player heatmap edit JSON stored under a
 * composed key, plus session and draft values kept in the account user id and access token slots.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;

public class HeatmapPrefs {

    public static void saveHeatmapEdit(String matchId, String playerId, String json) {
        Context context = ZeppApplication.getAppContext();
        // The key is the preference prefix, then "_", the match id, "_" and the player id; for
        // match "m1" and player "p2" it ends in "_m1_p2".
        String key = context.getString(R.string.pref_huami_report_heatmap_editing) + "_" + matchId + "_" + playerId;
        PreferenceStore.putString(key, json);
    }

    public static String loadHeatmapEdit(String matchId, String playerId) {
        Context context = ZeppApplication.getAppContext();
        String key = context.getString(R.string.pref_huami_report_heatmap_editing) + "_" + matchId + "_" + playerId;
        // Blocks the calling thread until the observed preference emits its first value.
        return (String) PreferenceStore.observeString(key).toBlocking().first();
    }

    //<editor-fold desc="Get & Set">
    public static void setSession(String sessionId) {
        PreferenceStore.setAccountUserId(sessionId);
    }

    public static String getSession() {
        return PreferenceStore.getAccountUserId();
    }

    public static void setDraft(String draft) {
        PreferenceStore.setAccountAccessToken(draft);
    }

    public static String getDraft() {
        return PreferenceStore.getAccountAccessToken();
    }

    public static boolean hasDraft() {
        // True only when the stored token text is neither null nor empty.
        return !TextUtils.isEmpty(getDraft());
    }
    //</editor-fold>
}

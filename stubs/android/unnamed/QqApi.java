/* Stand-in for the Tencent QQ Open SDK's Tencent entry class (com.tencent.tauth, not served), under
 * the name the code uses. No QQ app and no network: a share checks the Bundle it was given as QQ
 * does for an image-and-text share (a title and a web page URL), then reports to the listener:
 * onComplete with a JSONObject holding "ret" 0 and every entry of the Bundle, or onError with
 * code -6 naming the missing argument. */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QqApi {
    /** The error code QQ gives for a missing or wrong argument. */
    private static final int ERROR_PARAM = -6;
    /** The Bundle's "req_type" for an image-and-text share, the default. */
    private static final int SHARE_TYPE_DEFAULT = 1;

    private static final Map<String, QqApi> INSTANCES = new HashMap<String, QqApi>();

    private final String appId;
    private final Context context;

    private QqApi(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    /** One instance per app id, as the real SDK keeps it. */
    public static synchronized QqApi createInstance(String appId, Context context) {
        QqApi api = INSTANCES.get(appId);
        if (api == null) {
            api = new QqApi(appId, context != null ? context.getApplicationContext() : null);
            INSTANCES.put(appId, api);
        }
        return api;
    }

    public void shareToQq(Activity activity, Bundle params, QqListener listener) {
        if (listener == null) {
            return;
        }
        if (activity == null || params == null) {
            listener.onError(new QqUiError(ERROR_PARAM, "activity and params are required", null));
            return;
        }
        if (params.getInt("req_type", SHARE_TYPE_DEFAULT) == SHARE_TYPE_DEFAULT) {
            if (TextUtils.isEmpty(params.getString("title"))) {
                listener.onError(new QqUiError(ERROR_PARAM, "title is required", null));
                return;
            }
            if (TextUtils.isEmpty(params.getString("targetUrl"))) {
                listener.onError(new QqUiError(ERROR_PARAM, "targetUrl is required", null));
                return;
            }
        }
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("appId", appId);
            for (String key : params.keySet()) {
                Object value = params.get(key);
                response.put(key, value != null ? value : JSONObject.NULL);
            }
        } catch (JSONException e) {
            listener.onError(new QqUiError(ERROR_PARAM, e.getMessage(), null));
            return;
        }
        // The listener hears back before shareToQq returns, on the caller's thread, whereas the
        // real SDK reports once QQ hands control back through the activity's result.
        listener.onComplete(response);
    }
}

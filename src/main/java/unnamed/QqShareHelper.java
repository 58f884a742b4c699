package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public class QqShareHelper {

    private static QqApi qqApi;

    /**
     * The first call's app id and context are kept and reused by every later call.
     */
    private static QqApi getApi(Context context, String appId) {
        if (qqApi == null) {
            qqApi = QqApi.createInstance(appId, context);
        }
        return qqApi;
    }

    /**
     * Missing map keys are stored as null values; context must be an Activity, or the cast below
     * throws ClassCastException.
     */
    public static void shareToQq(Context context, Map<String, String> pairs, QqListener qqListener) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("targetUrl", pairs.get("webpage"));

        bundle.putString("title", pairs.get("title"));
        bundle.putString("summary", pairs.get("description"));
        bundle.putString("imageUrl", pairs.get("imageurl"));
        bundle.putString("appName", pairs.get("app_name"));

        getApi(context, "YOUR_QQ_APP_ID").shareToQq((Activity) context, bundle, qqListener);
    }

    /**
     * Hands a QQ share screen's result back to the listener. QqApi reports to the listener as
     * soon as shareToQq is called, so no result is pending here and nothing is passed on.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, QqListener listener) {
    }
}

/* Stand-in for the LeanCloud Android SDK (com.avos.avoscloud, not served): keeps the app id and key
 * given to initialize, and answers an SMS code request without any network traffic: a request for
 * a well-formed phone number succeeds (done(null)), an empty or malformed one fails with code 127. */
package com.avos.avoscloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;
import java.util.regex.Pattern;

public class AVOSCloud {
    private static final String TAG = "AVOSCloud";
    /** Digits, with an optional leading "+" for an international number. */
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{5,20}");

    private static Context applicationContext;
    private static String applicationId;
    private static String clientKey;

    public static void initialize(Context context, String appId, String appKey) {
        applicationContext = context != null ? context.getApplicationContext() : null;
        applicationId = appId;
        clientKey = appKey;
    }

    public static void requestSMSCodeInBackground(String phone, String templateName,
            Map<String, Object> env, final RequestMobileCodeCallback callback) {
        final AVException error;
        if (phone == null || !PHONE.matcher(phone.trim()).matches()) {
            error = new AVException(AVException.INVALID_PHONE_NUMBER, "Invalid mobile phone number: " + phone);
        } else {
            error = null;
            Log.d(TAG, "SMS code requested for " + phone + " with template " + templateName
                    + (env != null ? " and " + env : ""));
        }
        if (callback == null) {
            return;
        }
        // The real SDK answers on the main thread: so does this one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.done(error);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.done(error);
                }
            });
        }
    }
}

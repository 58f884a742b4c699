/* Stand-in for the LeanCloud Android SDK (com.avos.avoscloud, not served): keeps the app id and key
 * given to initialize, and answers an SMS code request without any network traffic: for a
 * well-formed phone number it makes a six-digit code, keeps it as the number's last code sent
 * (sentSMSCode, which the back end checks a typed code against: the two stand for one service) and
 * the SMS reaches the phone, which prints "SMS to <number>: <code>"; the request succeeds
 * (done(null)). An empty or malformed number fails with code 127. */
package com.avos.avoscloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class AVOSCloud {
    private static final String TAG = "AVOSCloud";
    /** Digits, with an optional leading "+" for an international number. */
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{5,20}");
    /** The last code sent to each number. */
    private static final Map<String, String> SENT = new ConcurrentHashMap<String, String>();
    private static final SecureRandom RANDOM = new SecureRandom();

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
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            SENT.put(phone.trim(), code);
            System.out.println("SMS to " + phone.trim() + ": " + code);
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

    /** The last code sent to that number, or null when none was. */
    public static String sentSMSCode(String phone) {
        return phone == null ? null : SENT.get(phone.trim());
    }
}

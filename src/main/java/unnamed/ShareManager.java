package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.ixbetia.soccer.share.ShareEntity;
import com.ixbetia.soccer.wechat.WeChatManager;

import java.io.File;
import java.util.Map;

/**
 * Third-party log-in (Facebook, WeChat) and sharing (WeChat, QQ, Facebook, Weibo, any app).
 */
public class ShareManager {

    private static final String TAG = ShareManager.class.getSimpleName();

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String FACEBOOK_LOGIN_CLASS = "com.facebook.katana.ProxyAuth";
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    /** The result extra the Facebook app puts the access token in. */
    private static final String EXTRA_ACCESS_TOKEN = "access_token";

    public interface LoginCallback {
        void onSuccess(Object token);

        void onError(Exception error);
    }

    public interface WeChatAuthCallback {
        void onSuccess(String code);

        void onFailure();
    }

    private static ShareManager instance;

    private CallbackManager callbackManager;

    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * The Facebook callback manager that the log-in activity hands its results to.
     */
    public synchronized CallbackManager getCallbackManager() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }

    //<editor-fold desc="Log-in">
    /**
     * Reports the current Facebook access token when there is a valid one. Otherwise the Facebook
     * app is asked to log in; its result must reach getCallbackManager().onActivityResult, which
     * reports the token or an error.
     */
    public void loginWithFacebook(Activity activity, final LoginCallback callback) {
        if (!FacebookSdk.isInitialized()) {
            callback.onError(new FacebookException("The Facebook SDK is not initialized"));
            return;
        }
        AccessToken current = AccessToken.getCurrentAccessToken();
        if (current != null && !current.isExpired()) {
            callback.onSuccess(current.getToken());
            return;
        }

        int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        ((CallbackManagerImpl) getCallbackManager()).registerCallback(requestCode,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
                        if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(token)) {
                            callback.onSuccess(token);
                        } else {
                            callback.onError(new FacebookException("Facebook log-in cancelled or failed"));
                        }
                        return true;
                    }
                });

        Intent intent = new Intent();
        intent.setClassName(FACEBOOK_PACKAGE, FACEBOOK_LOGIN_CLASS);
        intent.putExtra("client_id", FacebookSdk.getApplicationId());
        intent.putExtra("scope", "public_profile,email");
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            callback.onError(new FacebookException("The Facebook app is not installed"));
        }
    }

    /**
     * Asks WeChat for an auth code. A refusal, a cancel or an error is a failure.
     */
    public void loginWithWeChat(Activity activity, final WeChatAuthCallback callback) {
        WeChatManager.loginWithWeChat(activity, new WeChatConfig(), new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String code) {
                callback.onSuccess(code);
            }

            @Override
            public void onError(Exception e) {
                AppLogger.logDebug(TAG, "WeChat log-in failed: " + e.getMessage());
                callback.onFailure();
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="Sharing">
    public void shareToWeChat(VoidCallback callback, Activity activity, Map<String, String> data) {
        WeChatManager.shareToSession(callback, activity, data);
    }

    public void shareToWeChatMoments(VoidCallback callback, Activity activity, Map<String, String> data) {
        WeChatManager.shareToTimeline(callback, activity, data);
    }

    public void shareToQQ(Activity activity, Map<String, String> data, QqShareListener listener) {
        QqShareHelper.shareToQq(activity, data, listener);
    }

    /**
     * Shares to QQ and reports QQ's answer: onStart, then onSuccess with QQ's response, or
     * onError with QQ's code and message (ShareError.CANCELLED when the user cancelled).
     */
    public void shareToQq(Activity activity, Map<String, String> data, final ShareCallback callback) {
        callback.onStart();
        QqShareHelper.shareToQq(activity, data, new QqListener() {
            @Override
            public void onComplete(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(QqUiError error) {
                callback.onError(new ShareError(error.errorCode, error.errorMessage));
            }

            @Override
            public void onCancel() {
                callback.onError(new ShareError(ShareError.CANCELLED, "cancelled"));
            }
        });
    }

    public void shareToFacebook(Activity activity, Map<String, String> data) {
        shareToPackage(activity, FACEBOOK_PACKAGE, null, data);
    }

    public void shareToWeibo(Activity activity, Map<String, String> data) {
        shareToPackage(activity, WEIBO_PACKAGE, null, data);
    }

    /**
     * Sends the share as text (the common text, or the title and web page) to an app, to one of
     * its activities when className is given; a local image goes with it. Shows a toast when the
     * app cannot take it.
     */
    public void shareToPackage(Activity activity, String packageName, String className, Map<String, String> data) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (TextUtils.isEmpty(className)) {
            intent.setPackage(packageName);
        } else {
            intent.setClassName(packageName, className);
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, data.get(ShareEntity.KEY_TITLE));
        intent.putExtra(Intent.EXTRA_TEXT, buildText(data));

        Uri image = localImageUri(activity, data.get(ShareEntity.KEY_IMAGE_URL));
        if (image != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, image);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showPlainToast(activity, com.ixbetia.eaglesoccer.R.string.s_not_installed);
        }
    }

    private static String buildText(Map<String, String> data) {
        String common = data.get(ShareEntity.KEY_COMMON_TEXT);
        if (!TextUtils.isEmpty(common)) return common;
        String title = data.get(ShareEntity.KEY_TITLE);
        String webpage = data.get(ShareEntity.KEY_WEBPAGE);
        if (TextUtils.isEmpty(title)) return webpage;
        return TextUtils.isEmpty(webpage) ? title : title + " " + webpage;
    }

    /**
     * A content Uri for an image file that exists, or null for a web address or no file.
     */
    private static Uri localImageUri(Activity activity, String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http")) return null;
        File file = new File(path);
        if (!file.isFile()) return null;
        try {
            return FileProvider.getUriForFile(activity, FileProviderHelper.getProviderAuthority(activity), file);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
    //</editor-fold>
}

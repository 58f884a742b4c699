/*
 * Wraps the WeChat SDK for login and sharing through one process-wide IWXAPI and two static
 * callbacks. loginWithWeChat and the share methods store the caller's callback, then send a
 * request. WeChat answers later through WXEntryActivity, which hands the result to onAuthResponse
 * or onShareResponse, and these look up the stored callback. Each new request replaces the stored
 * callback, so only the latest caller of each kind is notified. Sharing builds the message on a
 * background thread from a map keyed by ShareEntity constants and loads a 120 by 120 thumbnail
 * before sending.
 */
package com.ixbetia.soccer.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXFileObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ixbetia.soccer.share.ShareEntity;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import unnamed.BitmapUtils;
import unnamed.WeChatConfig;
import unnamed.ResultCallback;
import unnamed.VoidCallback;

public class WeChatManager {
    enum SceneType {
        WXSceneSession,
        WXSceneTimeline,
        WXSceneFavorite,
    }

    /**
     * Created once by createApi and kept for the life of the process; getApi returns null until
     * then.
     */
    private static IWXAPI api;
    private static ResultCallback authCallback;
    private static VoidCallback shareCallback;

    /**
     * Only the first call creates and registers the API; later calls return the same instance and
     * ignore context and appId.
     */
    public static IWXAPI createApi(Context context, String appId) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, appId, true);
            api.registerApp(appId);
        }
        return api;
    }

    public static IWXAPI getApi() {
        return api;
    }

    /**
     * Maps the result code: cancel, denial and unsupported each go to onError with the code's
     * name, and success passes the authorization code to onSuccess. Any other code, or a null
     * callback, is ignored.
     */
    public static void onAuthResponse(SendAuth.Resp resp) {
        if(authCallback != null) {
            if(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                authCallback.onError(new Exception("BaseResp.ErrCode.ERR_USER_CANCEL"));
            }
            else if(resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                authCallback.onError(new Exception("BaseResp.ErrCode.ERR_AUTH_DENIED"));
            }
            else if(resp.errCode == BaseResp.ErrCode.ERR_UNSUPPORT) {
                authCallback.onError(new Exception("BaseResp.ErrCode.ERR_UNSUPPORT"));
            }
            else if(resp.errCode == BaseResp.ErrCode.ERR_OK) {//ERR_OK = 0(用户同意)
                authCallback.onSuccess(resp.code);
            }

        }
    }

    /**
     * The callback is stored before the request is sent, so the response handler can find it.
     */
    public static void loginWithWeChat(Context context, WeChatConfig config, ResultCallback callback) {
        authCallback = callback;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = config.scope;
        IWXAPI api =  WeChatManager.createApi(context, config.appId);
        api.sendReq(req);
    }

    public static void shareToSession(VoidCallback callback, Context context, Map<String, String> data) {
        shareMedia(callback, context, SceneType.WXSceneSession, data);
    }

    public static void shareToTimeline(VoidCallback callback, Context context, Map<String, String> data) {
        shareMedia(callback, context, SceneType.WXSceneTimeline, data);
    }

    private static void shareMedia(final VoidCallback callback, final Context context, final SceneType sceneType, final Map<String, String> data) {
        new Thread() {
            @Override public void run() {
                // Set on the worker thread before the request is sent, so onShareResponse sees
                // this callback.
                shareCallback = callback;
                WXMediaMessage.IMediaObject mediaObject = null;

                // A file entry wins over a web page entry. A file must be an existing, non-empty
                // path and must not lie under /data/data/. These exceptions, and the one for a map
                // with neither key, are thrown on this worker thread, not to the caller.
                if (data.containsKey(ShareEntity.KEY_FILE)) {
                    String path = data.get(ShareEntity.KEY_FILE);
                    if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                        throw new IllegalArgumentException(path + " is error path. Please check this file!");
                    }

                    if (path.startsWith("/data/data/")) {
                        throw new IllegalArgumentException(path + ", file path must be from external storage!");
                    }

                    mediaObject = new WXFileObject(path);
                } else if (data.containsKey(ShareEntity.KEY_WEBPAGE)) {
                    mediaObject = new WXWebpageObject(data.get(ShareEntity.KEY_WEBPAGE));
                }

                if (mediaObject == null) {
                    throw new IllegalArgumentException("WXMediaMessage.IMediaObject is empty, Please set!");
                }

                WXMediaMessage msg = new WXMediaMessage(mediaObject);

                msg.title = data.get(ShareEntity.KEY_TITLE);
                msg.description = data.get(ShareEntity.KEY_DESCRIPTION);

                // Timeline shares join title and description with a space; for example, title
                // Final and description 2-1 give Final 2-1.
                if (sceneType == SceneType.WXSceneTimeline) {
                    msg.title += " " + msg.description;
                }

                String ulr = data.get(ShareEntity.KEY_IMAGE_URL);
                // 设置图片
                if (!TextUtils.isEmpty(ulr)) {
                    Bitmap bmp = null;
                    // Values starting with http are downloaded. Anything else is read as a local
                    // file through Picasso, and a read failure leaves bmp null.
                    if (ulr.startsWith("http")) {
                        bmp = BitmapUtils.downloadBitmap(ulr);
                    } else {
                        try {
                            bmp = Picasso.with(context).load(Uri.fromFile(new File(ulr))).get();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Scaled to 120 by 120 whatever the source aspect ratio; a null bitmap is
                    // passed on to bitmapToPng unchanged.
                    Bitmap thumbBmp = bmp != null ? Bitmap.createScaledBitmap(bmp, 120, 120, true) : bmp;

                    // 设置缩略图, 压缩图片
                    msg.thumbData = BitmapUtils.bitmapToPng(thumbBmp, false);
                }

                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Gives each request a tag of webpage followed by the current milliseconds.
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // Only session and timeline are mapped here; WXSceneFavorite leaves the scene at
                // its default.
                if (sceneType == SceneType.WXSceneSession) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else if (sceneType == SceneType.WXSceneTimeline) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                // The app id from a fresh WeChatConfig is used only if no API exists yet;
                // otherwise the existing instance is reused.
                WeChatManager.createApi(context, new WeChatConfig().appId).sendReq(req);
            }
        }.start();
    }

    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * ERR_OK goes to onStart, user cancel goes to onComplete, and every other code goes to
     * onError.
     */
    public static void onShareResponse(SendMessageToWX.Resp response) {
        if(shareCallback != null) {
            switch (response.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    shareCallback.onStart();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    shareCallback.onComplete();
                    break;
                default:
                    shareCallback.onError(new Exception("BaseResp.ErrCode.ERR_AUTH_DENIED"));
                    break;
            }

        }
    }
}

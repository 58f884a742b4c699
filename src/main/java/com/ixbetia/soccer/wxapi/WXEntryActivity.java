/*
 * Receives WeChat's result intents, forwards login and share responses to WeChatManager's static
 * handlers, and closes once a response has been handled.
 */
package com.ixbetia.soccer.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.ixbetia.soccer.wechat.WXCallbackActivity;
import com.ixbetia.soccer.wechat.WeChatManager;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleIntent(getIntent());
    }

    /**
     * setIntent keeps getIntent current when the activity is reused through onNewIntent. If
     * WeChatManager has no API yet, the intent is not dispatched and onResp never runs.
     */
    private void handleIntent(Intent intent) {
        setIntent(intent);
        IWXAPI api = WeChatManager.getApi();
        if (api != null)
            api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d("onReq", "onReq " + req);
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("onResp", "onResp " +resp);

        // Responses of any other type are only logged; the activity finishes in every case.
        if(resp instanceof SendAuth.Resp) {
            WeChatManager.onAuthResponse((SendAuth.Resp) resp);
        }else if(resp instanceof SendMessageToWX.Resp) {
            WeChatManager.onShareResponse((SendMessageToWX.Resp) resp);
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

}

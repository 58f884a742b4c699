/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, libammsdk.jar, not served): the
 * app's handle on WeChat; see WXAPIFactory for what this stand-in does. */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

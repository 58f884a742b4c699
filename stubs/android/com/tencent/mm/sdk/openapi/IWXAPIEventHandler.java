/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, libammsdk.jar, not served): what
 * receives the requests and responses WeChat hands to the app (the app's WXEntryActivity). */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}

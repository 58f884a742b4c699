/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi, libammsdk.jar, not served): makes
 * the IWXAPI. There is no WeChat app and no network: sendReq checks the request's arguments and,
 * when they hold, answers it as WeChat would once the user agrees: it starts the app's own
 * ".wxapi.WXEntryActivity" (found in the app's manifest) with an Intent holding the request's
 * fields and a response with ERR_OK and the request's transaction (for a sign-in, an
 * authorization code derived from the app id, scope, state and transaction); handleIntent turns
 * that Intent back into the response and gives it to the handler's onResp. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalWXAPI(context, appId);
    }
}

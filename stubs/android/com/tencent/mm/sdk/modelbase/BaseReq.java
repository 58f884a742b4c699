/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelbase, libammsdk.jar, not served): the
 * base of a request sent to WeChat. */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    /** The command this request is (see BaseResp.TYPE_*). */
    public abstract int getType();

    /** Whether the request holds what WeChat needs to carry it out. */
    public abstract boolean checkArgs();

    /** Writes the request's fields into a Bundle. */
    public void toBundle(Bundle bundle) {
        // The SDK's own keys start with _wxapi_, not wx_.
        bundle.putInt("wx_req_type", getType());
        bundle.putString("wx_req_transaction", transaction);
        bundle.putString("wx_req_openid", openId);
    }
}

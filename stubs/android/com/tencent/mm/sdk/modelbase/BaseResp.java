/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelbase, libammsdk.jar, not served): the
 * base of a response WeChat hands back to the app, with its error code. */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {
    /** The command of an auth request and response. */
    public static final int TYPE_SENDAUTH = 1;
    /** The command of a send-message request and response. */
    public static final int TYPE_SENDMESSAGE_TO_WX = 2;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();

    /** Writes the response's fields into a Bundle. */
    public void toBundle(Bundle bundle) {
        // The SDK writes its response fields under keys starting with _wxapi_, not wx_.
        bundle.putInt("wx_resp_type", getType());
        bundle.putInt("wx_resp_errcode", errCode);
        bundle.putString("wx_resp_errstr", errStr);
        bundle.putString("wx_resp_transaction", transaction);
        bundle.putString("wx_resp_openid", openId);
    }

    /** Reads the fields written by toBundle. */
    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("wx_resp_errcode");
        errStr = bundle.getString("wx_resp_errstr");
        transaction = bundle.getString("wx_resp_transaction");
        openId = bundle.getString("wx_resp_openid");
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{errCode=" + errCode + ", errStr=" + errStr
                + ", transaction=" + transaction + "}";
    }
}

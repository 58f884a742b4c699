/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelmsg, libammsdk.jar, not served): the
 * sign-in request (scope, state) and its response (the authorization code). */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        private static final int MAX_LENGTH = 1024;

        public String scope;
        public String state;

        @Override
        public int getType() {
            return BaseResp.TYPE_SENDAUTH;
        }

        @Override
        public boolean checkArgs() {
            return scope != null && scope.length() > 0 && scope.length() <= MAX_LENGTH
                    && (state == null || state.length() <= MAX_LENGTH);
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            // The real WeChat SDK uses the keys _wxapi_sendauth_req_scope and
            // _wxapi_sendauth_req_state here.
            bundle.putString("wx_req_scope", scope);
            bundle.putString("wx_req_state", state);
        }
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;

        @Override
        public int getType() {
            return BaseResp.TYPE_SENDAUTH;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            // The real SDK uses _wxapi_sendauth_resp_token and _wxapi_sendauth_resp_state here,
            // and also carries url, lang and country.
            bundle.putString("wx_resp_code", code);
            bundle.putString("wx_resp_state", state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString("wx_resp_code");
            state = bundle.getString("wx_resp_state");
        }
    }
}

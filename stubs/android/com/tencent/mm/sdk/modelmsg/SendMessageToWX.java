/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelmsg, libammsdk.jar, not served): the
 * share request (a media message and the scene it goes to) and its response. */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        /** A chat. */
        public static final int WXSceneSession = 0;
        /** The moments timeline. */
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene = WXSceneSession;

        @Override
        public int getType() {
            return BaseResp.TYPE_SENDMESSAGE_TO_WX;
        }

        @Override
        public boolean checkArgs() {
            return message != null && message.checkArgs();
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putInt("wx_req_scene", scene);
            if (message != null) {
                message.toBundle(bundle);
            }
        }
    }

    public static class Resp extends BaseResp {
        @Override
        public int getType() {
            return BaseResp.TYPE_SENDMESSAGE_TO_WX;
        }
    }
}

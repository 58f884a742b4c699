/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelmsg, libammsdk.jar, not served): a web
 * page shared by its URL. */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    private static final int URL_LIMIT = 10 * 1024;

    public String webpageUrl;

    public WXWebpageObject(String url) {
        this.webpageUrl = url;
    }

    @Override
    public int type() {
        return TYPE_URL;
    }

    @Override
    public boolean checkArgs() {
        return webpageUrl != null && webpageUrl.length() > 0 && webpageUrl.length() <= URL_LIMIT;
    }

    @Override
    public void toBundle(Bundle bundle) {
        bundle.putString("wx_webpage_url", webpageUrl);
    }
}

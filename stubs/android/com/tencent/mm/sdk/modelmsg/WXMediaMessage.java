/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelmsg, libammsdk.jar, not served): a
 * shared message (title, description, thumbnail) around one media object. */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

public class WXMediaMessage {
    private static final int TITLE_LIMIT = 512;
    private static final int DESCRIPTION_LIMIT = 1024;
    private static final int THUMB_LIMIT = 32 * 1024;

    /** What a message carries: a web page, a file... */
    public interface IMediaObject {
        int TYPE_URL = 5;
        int TYPE_FILE = 6;

        int type();

        boolean checkArgs();

        /** Writes what the object carries into a Bundle. */
        void toBundle(Bundle bundle);
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    boolean checkArgs() {
        if (title != null && title.length() > TITLE_LIMIT) {
            return false;
        }
        if (description != null && description.length() > DESCRIPTION_LIMIT) {
            return false;
        }
        if (thumbData != null && thumbData.length > THUMB_LIMIT) {
            return false;
        }
        return mediaObject != null && mediaObject.checkArgs();
    }

    void toBundle(Bundle bundle) {
        bundle.putString("wx_msg_title", title);
        bundle.putString("wx_msg_description", description);
        bundle.putInt("wx_msg_thumb_length", thumbData != null ? thumbData.length : 0);
        if (mediaObject != null) {
            bundle.putInt("wx_msg_media_type", mediaObject.type());
            mediaObject.toBundle(bundle);
        }
    }
}

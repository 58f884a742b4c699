/*
 * Describes one item to share as a share-type code plus six string fields that subclasses supply.
 * getShareData copies those fields into a key-value map under the KEY_ constants, which is the
 * form WeChatManager's share methods read.
 */
package com.ixbetia.soccer.share;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class ShareEntity implements Serializable {
    /**
     * Type codes carried by shareType; nothing in this class checks that a stored value is one of
     * them.
     */
    public static final int SHARE_TYPE_REPORT = 1;
    public static final int SHARE_TYPE_VIDEO = 2;
    public static final int SHARE_TYPE_LIVE = 3;
    public static final int SHARE_TYPE_TEAM_INVITATION = 4;

    public static final String KEY_TITLE = "title";
    public static final String KEY_WEBPAGE = "webpage";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_IMAGE_URL = "imageurl";
    public static final String KEY_COMMON_TEXT = "key_common_text";
    /**
     * getShareData never writes this key, so a caller must add it to the map itself to share a
     * file instead of a web page.
     */
    public static final String KEY_FILE = "file";
    public static final String KEY_APP_NAME = "app_name";

    private int shareType;
    private Map<String, String> mMapShareData = new HashMap<>();

    public ShareEntity(int shareType) {
        this.shareType = shareType;
    }

    public abstract String getTitle();

    public abstract String getWebUrl();

    public abstract String getContent();

    public abstract String getImagePath();

    public abstract String getCommonText();

    public abstract String getAppName();

    /**
     * Calls every getter again on each call and overwrites the same map instance, so a map
     * returned earlier changes too. Any entry a caller added, such as KEY_FILE, stays in it.
     */
    public Map<String, String> getShareData() {
        mMapShareData.put(KEY_TITLE, getTitle());
        mMapShareData.put(KEY_WEBPAGE, getWebUrl());
        mMapShareData.put(KEY_DESCRIPTION, getContent());
        mMapShareData.put(KEY_IMAGE_URL, getImagePath());
        mMapShareData.put(KEY_COMMON_TEXT, getCommonText());
        mMapShareData.put(KEY_APP_NAME, getAppName());
        return mMapShareData;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }


}

/*
 * Supplies the app name for every share entity subclass by reading it through BitmapUtils from the
 * application-wide context, so subclasses only provide the title, content, image and web URL.
 */
package com.ixbetia.eaglesoccer.feature.share.data;

import android.content.Context;

import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.soccer.share.ShareEntity;

import unnamed.BitmapUtils;

public abstract class BaseShareEntity extends ShareEntity {

    public BaseShareEntity(int activity_share) {
        super(activity_share);
    }

    @Override
    public String getAppName() {
        Context context = ZeppApplication.getAppContext();
        return BitmapUtils.getAppName(context);
    }
}

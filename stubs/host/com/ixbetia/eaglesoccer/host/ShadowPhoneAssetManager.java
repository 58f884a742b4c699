/*
 * Stand-in for how the phone lists an APK's asset folder (AssetManager.list), on Robolectric's
 * asset manager (ShadowArscAssetManager14), whose listing holds every file under the folder with
 * its path below it: a device lists the folder's direct children, files and folders, once each.
 */
package com.ixbetia.eaglesoccer.host;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class ShadowPhoneAssetManager extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] all = ShadowArscAssetManager14.nativeList(ptr, path);
        if (all == null) {
            return null;
        }
        Set<String> children = new LinkedHashSet<>();
        for (String entry : all) {
            children.add(entry.contains("/") ? entry.substring(0, entry.indexOf('/')) : entry);
        }
        return children.toArray(new String[0]);
    }
}

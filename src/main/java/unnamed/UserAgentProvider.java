/*
 * Supplies the configured server address and a user-agent string built from fixed app version
 * values, the OS release and SDK level, the default locale and an optional channel.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.ixbetia.eaglesoccer.app.ZeppApplication;

import java.util.Locale;

/**
 * 自定义UserAgent包括
 * 1、 当前服务器地址
 * </p>
 * 2、 设备和系统信息
 * 3、 应用版本
 */
public class UserAgentProvider implements UserAgentSource {
    /**
     * 当前服务器地址
     */
    @Override
    public String getDeviceInfo() {
        return RegionConfig.getServerUrl();
    }

    /**
     * The server address without its trailing slash: share links append "/soccer/...".
     */
    @Override
    public String getBaseUrl() {
        String url = RegionConfig.getServerUrl();
        // Drops the last character unconditionally, so the configured URL must be non-empty and
        // end in a slash.
        return url.substring(0, url.length() - 1);
    }

    /**
     * Soccer Android; version:x; versioncode:x; android:x; androidcode:x; locale:lang-country; channel:x
     */
    @Override
    public String buildUserAgent() {
        // On a device with release 13, SDK 33 and locale en-US this yields "Soccer Android;
        // version:1.6.5; versioncode:15; android:13; androidcode:33; locale:en-US", followed by
        // the channel segment when one exists.
        StringBuilder sb = new StringBuilder();
        sb.append("Soccer");
        sb.append(" Android");
        sb.append("; version:").append("1.6.5");
        sb.append("; versioncode:").append(15);
        sb.append("; android:").append(Build.VERSION.RELEASE);
        sb.append("; androidcode:").append(Build.VERSION.SDK_INT);
        sb.append("; locale:").append(Locale.getDefault().getLanguage()).append("-").append(Locale.getDefault().getCountry());
        String channel = TextHelper.getEmptyText(ZeppApplication.getAppContext());
        // The channel segment is left out entirely when the text is null or empty.
        if (!TextUtils.isEmpty(channel)) {
            sb.append("; ").append("channel:").append(channel);
        }
        return sb.toString();
    }
}

/*
 * Reports this app's network traffic in megabytes as two-decimal strings, read from the per-UID
 * byte counters of TrafficStats. For one package name, the size of the cached video directory,
 * measured by a recursive walk in getDirSize, is subtracted from the received bytes before
 * formatting.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.TrafficStats;
import android.util.Log;

import java.io.File;

/**
 * 流量工具类
 */
public class TrafficStatsHelper {
    private static String TAG = TrafficStatsHelper.class.getSimpleName();

    /**
     * The same shared array is returned whenever a counter is unsupported, so callers must not
     * modify it.
     */
    private static String[] PLACEHOLDERS = {"-", "-", "-"};

    private static String formatMb(float mb) {
        // Uses the default locale, so the decimal separator may be a comma; 5.0f gives "5.00".
        return String.format("%.2f", mb);
    }


    /**
     * 获取总流量，保留两位小数，返回数组[total, send, received]
     */
    public static String[] getTrafficStats(Context context) {

        ApplicationInfo appInfo = context.getApplicationInfo();

        long received = TrafficStats.getUidRxBytes(appInfo.uid);
        if (received == TrafficStats.UNSUPPORTED) {
            return PLACEHOLDERS;
        }
        long sent = TrafficStats.getUidTxBytes(appInfo.uid);
        if (sent == TrafficStats.UNSUPPORTED) {
            return PLACEHOLDERS;
        }

        //bristol包中，接收的流量中排除视频缓存的大小
        long cachedSize = 0;
        // The cache size is subtracted only for this package name; everywhere else cachedSize
        // stays 0.
        if ("com.ixbetia.bristol".equals(context.getPackageName())) {
            cachedSize = getCachedVideosSize(context);
        }

        // Bytes become MB by dividing by 1024 twice: 1572864 bytes gives 1.50.
        String total = formatMb((sent + received - cachedSize) / 1024f / 1024f); //MB
        String rev = formatMb((received - cachedSize) / 1024f / 1024f);
        String send = formatMb(sent / 1024f / 1024f);

        Log.d(TAG, appInfo.uid + " = uid, " + sent + " = upload, MB = " + send);
        Log.d(TAG, received + " = received, MB = " + rev);

        return new String[]{total, send, rev};
    }

    /**
     * 获取当前缓存的视频文件的大小
     *
     * @param context
     */
    public static long getCachedVideosSize(Context context) {
        File dir = CacheDirs.getCachedVideosDir(context);
        long size = getDirSize(dir);
        Log.d(TAG, dir.getAbsolutePath() + " = cached videos dir, MB = " + formatMb(size / 1024f / 1024f));
        return size;
    }


    /**
     * 获取文件或目录的大小，递归调用
     *
     * @param fileOrDir
     */
    private static long getDirSize(File fileOrDir) {
        // A path that does not exist is not a file, and listFiles returns null for it, so it
        // counts as 0.
        if (fileOrDir.isFile()) {
            return fileOrDir.length();
        }

        long size = 0L;

        File[] files = fileOrDir.listFiles();
        if (files != null) {
            for (File f : files) {
                size = size + getDirSize(f);
            }
        }

        return size;
    }


}

/* Stand-in for the AndroidVideoCache library's caching proxy server (not served, here under the
 * name the code uses). No proxy server is run: getProxyUrl returns the url itself, so a player
 * reads the video straight from its source. A listener registered for a local file (a path or a
 * file: url of a file that exists) is told at once that the file is 100% available; a remote url
 * is never cached, so its listeners hear nothing. */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class HttpProxyCache {

    private final File cacheDir;
    private final long maxCacheSize;

    private HttpProxyCache(Builder builder) {
        this.cacheDir = builder.cacheDir;
        this.maxCacheSize = builder.maxCacheSize;
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public void registerCacheListener(CacheAvailableListener listener, String url) {
        if (listener == null || url == null) return;
        File local = localFile(url);
        if (local != null) {
            listener.onCacheAvailable(local, url, 100);
        }
    }

    /** The file url names when it is a local file that exists, otherwise null. */
    private static File localFile(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        File file;
        if (scheme == null) {
            file = new File(url);
        } else if ("file".equals(scheme) && uri.getPath() != null) {
            file = new File(uri.getPath());
        } else {
            return null;
        }
        return file.isFile() ? file : null;
    }

    public static class Builder {
        private final File cacheDir;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.cacheDir = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxCacheSize) {
            if (maxCacheSize <= 0) throw new IllegalArgumentException("max cache size must be positive");
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public HttpProxyCache build() {
            return new HttpProxyCache(this);
        }
    }
}

/*
 * Stand-in for an AMap SDK internal (obfuscated in the SDK) that the project's copy
 * DownloadPresenter uses: one file to download (url, file name, expected size) and the sink of its
 * outcome - bytes so far, progress in percent, the finished file or the error code.
 */
package unnamed;

import com.amap.api.mapcore.util.cp;

import java.io.File;

public class DownloadItem {
    private final String url;
    private final String fileName;
    private final long size;

    private volatile long downloadedSize;
    private volatile int progress = -1;
    private volatile File file;
    private volatile cp.a error;

    public DownloadItem(String url, String fileName, long size) {
        this.url = url;
        this.fileName = fileName;
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public long getSize() {
        return size;
    }

    /** Without a url or a file name there is nothing to download. */
    public boolean isInvalid() {
        return url == null || url.isEmpty() || fileName == null || fileName.isEmpty();
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void onProgress(int percent) {
        this.progress = percent;
    }

    public int getProgress() {
        return progress;
    }

    public void onFinished(File file) {
        this.file = file;
        this.progress = 100;
    }

    public File getFile() {
        return file;
    }

    public void onError(cp.a error) {
        this.error = error;
    }

    public cp.a getError() {
        return error;
    }
}

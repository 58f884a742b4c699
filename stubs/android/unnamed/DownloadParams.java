/*
 * Stand-in for an AMap SDK internal (obfuscated in the SDK) that the project's copy
 * DownloadPresenter uses: where a download comes from and goes to (url, folder, file name), its
 * expected size and how many connections it may use.
 */
package unnamed;

public class DownloadParams {
    private final String url;
    private final String directory;
    private final long size;
    private final int threadCount;
    private final String fileName;

    public DownloadParams(String url, String directory, long size, int threadCount, String fileName) {
        this.url = url;
        this.directory = directory;
        this.size = size;
        this.threadCount = threadCount;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getDirectory() {
        return directory;
    }

    public long getSize() {
        return size;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public String getFileName() {
        return fileName;
    }
}

/*
 * Stand-in for an AMap SDK internal (obfuscated in the SDK) that the project's copy
 * DownloadPresenter uses: on each update() it turns the item's bytes so far into a percentage of
 * its expected size and tells the listener when the percentage has changed. After cancel() it
 * tells nothing more.
 */
package unnamed;

public class ProgressTask {
    private final DownloadItem item;
    private final DownloadItem listener;
    private int lastPercent = -1;
    private volatile boolean cancelled;

    public ProgressTask(DownloadItem item, DownloadItem listener) {
        this.item = item;
        this.listener = listener;
    }

    public synchronized void update() {
        if (cancelled || item.getSize() <= 0) {
            return;
        }
        int percent = (int) Math.min(100, item.getDownloadedSize() * 100 / item.getSize());
        if (percent != lastPercent) {
            lastPercent = percent;
            listener.onProgress(percent);
        }
    }

    public void cancel() {
        cancelled = true;
    }
}

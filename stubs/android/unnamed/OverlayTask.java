/*
 * Stand-in for an AMap SDK internal (obfuscated in the SDK) that the project's copy OverlayCache
 * uses: a unit of overlay work that OverlayManager runs on its threads and that can be cancelled
 * before or while it runs.
 */
package unnamed;

public abstract class OverlayTask implements Runnable {
    private volatile boolean cancelled;

    public void cancelTask() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}

/*
 * Stand-in for an AMap SDK internal (obfuscated in the SDK) that the project's copy
 * DownloadPresenter extends: an overlay task whose work is runTask(), skipped when the task was
 * cancelled before it got its turn.
 */
package unnamed;

public abstract class BaseTask extends OverlayTask {
    public abstract void runTask();

    @Override
    public final void run() {
        if (!isCancelled()) {
            runTask();
        }
    }
}

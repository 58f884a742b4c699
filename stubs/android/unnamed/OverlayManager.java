/*
 * Stand-in for an AMap SDK internal (obfuscated in the SDK) that the project's copy OverlayCache
 * uses: the process-wide runner of overlay tasks, with as many background threads as the first
 * getInstance asked for (at least one). release() stops it; the next getInstance makes a new one.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class OverlayManager {
    private static OverlayManager instance;

    private final ExecutorService executor;

    private OverlayManager(int threads) {
        executor = Executors.newFixedThreadPool(Math.max(1, threads), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "OverlayManager");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static synchronized OverlayManager getInstance(int threads) {
        if (instance == null) {
            instance = new OverlayManager(threads);
        }
        return instance;
    }

    public void add(OverlayTask task) {
        if (task != null && !task.isCancelled()) {
            executor.execute(task);
        }
    }

    public static synchronized void release() {
        if (instance != null) {
            instance.executor.shutdownNow();
            instance = null;
        }
    }
}

/*
 * A worker thread that repeatedly takes the next request from the shared blocking queue and
 * executes it through its AuthSession. It only logs the response body or error; nothing is handed
 * back to the caller. quit sets a volatile flag and interrupts the thread, so a blocked take
 * throws and the loop returns.
 */
package unnamed;

import android.os.Process;
import android.os.SystemClock;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.BlockingQueue;

public class RequestDispatcher extends Thread {
    private final BlockingQueue<Request> queue;
    private final AuthSession network;
    private volatile boolean quit = false;

    public RequestDispatcher(BlockingQueue<Request> queue, AuthSession network) {
        this.queue = queue;
        this.network = network;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            long startTimeMs = SystemClock.elapsedRealtime();
            Request request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                // An interrupt without quit is ignored, and the thread goes back to waiting for a
                // request.
                if (quit) {
                    return;
                }
                continue;
            }
            Response response = network.execute(request);
            if (response.isSuccess()) {
                try {
                    // The body is decoded with the charset named in the response headers, which
                    // defaults to UTF-8.
                    AuthLogger.log("response:" + new String(response.body, Response.getCharset(response.headers)));
                } catch (UnsupportedEncodingException e) {
                }
            } else {
                AuthLogger.log("response error:" + response.error.toString());
            }
        }
    }

    public void quit() {
        quit = true;
        interrupt();
    }
}

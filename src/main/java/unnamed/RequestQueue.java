/*
 * A priority queue of pending requests served by two RequestDispatcher threads, each with its own
 * AuthSession. add stamps each request with an increasing sequence number before enqueuing it, so
 * requests of equal priority come out in insertion order. create builds a queue and starts it.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    private final PriorityBlockingQueue<Request> pending = new PriorityBlockingQueue<Request>();
    private AtomicInteger sequence = new AtomicInteger();
    private RequestDispatcher[] dispatchers;

    public RequestQueue() {
        dispatchers = new RequestDispatcher[2];
    }

    public void start() {
        // Quits any existing dispatchers first, so a restart replaces the threads rather than
        // adding to them.
        stop();
        for (int i = 0; i < dispatchers.length; i++) {
            RequestDispatcher networkDispatcher = new RequestDispatcher(pending, new AuthSession());
            dispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }

    public void stop() {
        for (int i = 0; i < dispatchers.length; i++) {
            if (dispatchers[i] != null) {
                dispatchers[i].quit();
            }
        }
    }

    public int nextSequence() {
        // The first request gets 1; AtomicInteger keeps the numbers unique across threads.
        return sequence.incrementAndGet();
    }

    public Request add(Request request) {
        // Process requests in the order they are added.
        request.setSequence(nextSequence());
        pending.add(request);

        return request;
    }

    public static RequestQueue create(Context context) {
        RequestQueue queue = new RequestQueue();
        queue.start();
        return queue;
    }

}

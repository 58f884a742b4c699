/*
 * Lazily creates one process-wide holder of a RequestQueue. getInstance uses double-checked
 * locking on a volatile field and keeps the application context rather than the caller's context.
 * add forwards to the queue, whose dispatcher threads start when it is created.
 */
package unnamed;

import android.content.Context;

public class RequestManager {

    private static volatile RequestManager instance;
    private final Context context;
    private RequestQueue requestQueue;

    private RequestManager(Context context) {
        this.context = context;
        requestQueue = getRequestQueue();
    }

    /**
     * Synchronized lazy creation; the constructor has already created the queue, so later calls
     * return it.
     */
    private synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = RequestQueue.create(context);
        }
        return requestQueue;
    }

    public static RequestManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void add(Request request) {
        getRequestQueue().add(request);
    }
}

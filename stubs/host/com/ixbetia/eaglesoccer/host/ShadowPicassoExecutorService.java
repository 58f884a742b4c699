/*
 * Stand-in for the phone's java.util.concurrent as Android has it, where Picasso's thread pool
 * meets it: Android's ThreadPoolExecutor.setCorePoolSize takes a core size above the maximum (its
 * libcore drops the JDK's check, for libraries that raise the core size first), and Picasso's pool
 * does that when the phone joins Wi-Fi (3 threads to 4). The JDK's throws, which would end the app
 * on a network change; this sets the pool to the count in an order the JDK takes, to the same end.
 */
package com.ixbetia.eaglesoccer.host;

import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(className = "com.squareup.picasso.PicassoExecutorService", isInAndroidSdk = false)
public class ShadowPicassoExecutorService {

    @RealObject
    private ThreadPoolExecutor pool;

    @Implementation
    protected void setThreadCount(int threadCount) {
        // Picasso sets core, then maximum; when raising, the maximum goes first here, so core
        // never passes it (3 to 4: maximum 4, then core 4).
        if (threadCount > pool.getMaximumPoolSize()) {
            pool.setMaximumPoolSize(threadCount);
            pool.setCorePoolSize(threadCount);
        } else {
            pool.setCorePoolSize(threadCount);
            pool.setMaximumPoolSize(threadCount);
        }
    }
}

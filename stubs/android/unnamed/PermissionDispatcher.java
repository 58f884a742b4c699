/* Stand-in for the RxPermissions library (not served), its half that takes the answers: the
 * permission requests waiting for an answer, one per permission name, and the answers the
 * permission screen (ShadowActivity) reports. Each answer completes its request with a
 * Permission(name, granted). */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.subjects.AsyncSubject;

public class PermissionDispatcher {

    private static final String TAG = "PermissionDispatcher";
    private static final PermissionDispatcher INSTANCE = new PermissionDispatcher();

    private final Map<String, AsyncSubject<Permission>> waiting = new HashMap<>();
    private Context context;

    private PermissionDispatcher() {
    }

    /** The dispatcher that the permission screen reports to; there is one for the app. */
    public static PermissionDispatcher forActivity(Activity activity) {
        synchronized (INSTANCE) {
            INSTANCE.context = activity.getApplicationContext();
        }
        return INSTANCE;
    }

    static PermissionDispatcher getInstance() {
        return INSTANCE;
    }

    /** The request waiting for an answer about permission, or null when none is. */
    synchronized AsyncSubject<Permission> waitingFor(String permission) {
        return waiting.get(permission);
    }

    synchronized AsyncSubject<Permission> startWaiting(String permission) {
        AsyncSubject<Permission> subject = AsyncSubject.create();
        waiting.put(permission, subject);
        return subject;
    }

    /**
     * Completes the waiting request of each permission answered. An empty answer means the request
     * was interrupted: every waiting request is then completed with the permission's present state.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // RxPermissions has no such case: there an empty answer completes nothing and its requests
        // go on waiting, while here each one is completed with the permission's present state.
        if (permissions.length == 0) {
            List<String> names;
            Context context;
            synchronized (this) {
                names = new ArrayList<>(waiting.keySet());
                context = this.context;
            }
            for (String name : names) {
                boolean granted = context != null && PermissionRequester.getInstance(context).isGranted(name);
                answer(name, granted);
            }
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            answer(permissions[i], granted);
        }
    }

    private void answer(String permission, boolean granted) {
        AsyncSubject<Permission> subject;
        synchronized (this) {
            subject = waiting.remove(permission);
        }
        // RxPermissions logs an unasked-for answer and returns from the whole result, dropping the
        // answers after it; here only this one is skipped and the loop goes on.
        if (subject == null) {
            Log.w(TAG, "an answer about " + permission + " that nobody asked for");
            return;
        }
        subject.onNext(new Permission(permission, granted));
        subject.onCompleted();
    }
}

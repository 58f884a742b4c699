/* Stand-in for the RxPermissions library (not served), its half that asks: tells whether a runtime
 * permission is held, and requests permissions through the permission screen (ShadowActivity),
 * emitting one Permission(name, granted) per name, in the order asked, once each is answered. Held
 * permissions are reported at once; before Android 6.0 every permission counts as held. */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.AsyncSubject;

public class PermissionRequester {

    /** The screen that shows the system's permission dialog and reports the answers. */
    private static final String PERMISSION_SCREEN = "com.ixbetia.eaglesoccer.permission.ShadowActivity";

    private static PermissionRequester instance;

    private final Context context;

    private PermissionRequester(Context context) {
        this.context = context;
    }

    /** The requester of the app that context belongs to (a test's new app gets a new one). */
    public static synchronized PermissionRequester getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PermissionRequester(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Nothing is asked until the result is subscribed to. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                return request(permissions);
            }
        });
    }

    private Observable<Permission> request(String[] permissions) {
        PermissionDispatcher dispatcher = PermissionDispatcher.getInstance();
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                answers.add(Observable.just(new Permission(permission, true)));
                continue;
            }
            // A permission already being asked about is not asked again; its answer is shared.
            AsyncSubject<Permission> answer = dispatcher.waitingFor(permission);
            if (answer == null) {
                answer = dispatcher.startWaiting(permission);
                toAsk.add(permission);
            }
            answers.add(answer);
        }
        if (!toAsk.isEmpty()) {
            Intent intent = new Intent();
            intent.setClassName(context, PERMISSION_SCREEN);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("permissions", toAsk.toArray(new String[toAsk.size()]));
            context.startActivity(intent);
        }
        // An empty permissions array gives an Observable that completes with no item, whereas
        // RxPermissions throws an IllegalArgumentException for a call with no permission.
        return Observable.concat(Observable.from(answers));
    }
}

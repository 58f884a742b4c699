/*
 * Handles an activity result off the main thread. The background step parses the stored request
 * code, result code and intent through the AuthRequest, attaches the result and sends an
 * "auth_success" or "auth_failed" analytics event. The UI-thread step then calls notifyResult. A
 * missing activity or result returns null, which only logs and skips notification.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

public class AuthResultTask extends AsyncTask<AuthRequest, Void, AuthRequest> {
    /**
     * Activity-result values captured by the constructor and consumed later in the background
     * step.
     */
    private Intent data;

    private int requestCode;

    private int resultCode;

    @Override
    protected AuthRequest doInBackground(AuthRequest... params) {
        return authorize(params);
    }

    @Override
    protected void onPostExecute(AuthRequest authRequest) {
        onAuthResult(authRequest);
    }

    public AuthResultTask(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    protected AuthRequest authorize(AuthRequest... params) {
        // Only params[0] is used; any further requests passed in are ignored.
        if (params == null || params.length <= 0) {
            throw new IllegalArgumentException("params error");
        }

        AuthRequest authorize = params[0];

        final Activity activity = authorize.getActivity();
        if (activity == null) {
            AuthLogger.log("results---activity is null");
            return null;
        }

        AuthResult authResult = authorize.parseActivityResult(requestCode, resultCode, data);

        if (authResult == null) {
            AuthLogger.log("results---auth result is null");
            return null;
        }

        // The result is attached before onPostExecute runs, so notifyResult sees it.
        authorize.setResult(authResult);

        if (authResult.hasError()) {
            AnalyticsTracker.send(activity, "auth_failed");
        } else {
            AnalyticsTracker.send(activity, "auth_success");
        }
        return authorize;
    }

    protected void onAuthResult(AuthRequest authorize) {
        if (authorize == null) {
            AuthLogger.log("results---authorize is null");
            return;
        }

        authorize.notifyResult();
    }
}

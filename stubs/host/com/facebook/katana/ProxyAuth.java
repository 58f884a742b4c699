/*
 * Stand-in for the Facebook app's log-in screen (package com.facebook.katana), a sign-in service
 * that can't be had: its signed-in account agrees to the app's request (extra client_id) and is
 * answered with RESULT_OK and the extra "access_token", which ShareManager reads. Installed by
 * host.Phone.
 */
package com.facebook.katana;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ProxyAuth extends Activity {
    /** The account signed in on the Facebook app. */
    public static String account = "facebook-user-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Grants any client_id at once; the Facebook app first asks its user to approve.
        if (getIntent().getStringExtra("client_id") == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("access_token", "token-" + account));
        }
        finish();
    }
}

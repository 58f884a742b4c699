/*
 * Requests an untitled window before the base onCreate, since a window feature must be requested
 * before any content exists, and closes at once when there is no intent.
 */
package com.ixbetia.soccer.wechat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Base of the activity WeChat starts with a result; it shows nothing of its own.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            finish();
        }
    }
}

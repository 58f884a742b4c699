/*
 * Runs a runtime permission request. The permissions arrive as a string array in the intent and
 * are requested with code 42. The platform's answer is handed to the dispatcher for this activity,
 * and then the activity closes.
 */
package com.ixbetia.eaglesoccer.permission;

import android.content.Intent;
import android.os.Bundle;

import com.ixbetia.eaglesoccer.feature.BaseActivity;

import unnamed.BasePresenter;
import unnamed.PermissionDispatcher;

/**
 * Requests the runtime permissions passed in the intent and forwards the result
 * to the {@link PermissionDispatcher}, then finishes.
 */
public class ShadowActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start requests the permissions, but a start that restores saved state skips it,
        // so a recreated activity does not ask a second time.
        if (savedInstanceState == null) {
            this.requestPermissionsFrom(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        this.requestPermissionsFrom(intent);
    }

    private void requestPermissionsFrom(Intent intent) {
        String[] permissions = intent.getStringArrayExtra("permissions");
        this.requestPermissions(permissions, 42);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding comes before finish, so the dispatcher gets the result while the activity is
        // still alive.
        PermissionDispatcher.forActivity(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.finish();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}

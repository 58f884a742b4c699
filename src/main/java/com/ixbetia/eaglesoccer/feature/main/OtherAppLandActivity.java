/*
 * Handles launches of the app from another app and decides where the user lands. onCreate runs
 * checkAccountSwitch, which acts only for the start-soccer action. A logged-out user is sent to
 * login, and a caller-supplied user_id that differs from the stored session id opens a prompt to
 * switch accounts. In all other cases navigateToSplash either finishes back into the running
 * MainActivity or starts SplashActivity in a fresh task. Each of these paths finishes the activity
 * once a destination is chosen; while the prompt is open, the activity waits for the user's
 * choice.
 */
package com.ixbetia.eaglesoccer.feature.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.feature.login.LoginActivity;

import unnamed.AppLogger;
import unnamed.AttentionDialog;
import unnamed.HeatmapPrefs;
import unnamed.UserSession;

/**
 * 用于其他app启动e族
 */

public class OtherAppLandActivity extends Activity
{
    private static final String TAG = OtherAppLandActivity.class.getSimpleName();
    /**
     * Created lazily on first use and then reused. Its title is set only at creation; content,
     * button texts and listeners are set again on every show.
     */
    private AttentionDialog switchAccountDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (!checkAccountSwitch(getIntent()))
        {
            navigateToSplash();
        }
    }

    /**
     * MainActivity has been started, finish self
     * otherwise start SplashActivity and finish self
     */
    private void navigateToSplash()
    {
        // If MainActivity is already running, finishing alone returns the user to it. Otherwise
        // CLEAR_TASK drops the task's existing activities before SplashActivity starts.
        if (isMainActivityInStack())
        {
            AppLogger.logInfoFormat(TAG, "MainActivity has been started before");
        }
        else
        {
            AppLogger.logInfoFormat(TAG, "MainActivity not in stack");
            Intent intent = new Intent();
            intent.setClass(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        finish();
    }

    private boolean checkAccountSwitch(Intent intent)
    {
        // Actions other than this one skip every account check and return false.
        if ("com.ixbetia.soccer.action.start_soccer".equals(getIntent().getAction()))
        {
            if (!UserSession.getInstance().isLoggedIn())
            {
                goToLogin();
                return true;
            }
            else if (UserSession.getInstance().isLoggedIn() && getIntent() != null)
            {
                // Example: a stored id of 42 with an extra of 42, or no user_id extra at all,
                // returns false and leads to navigateToSplash. An extra of 43 opens the switch
                // dialog instead.
                String oldUserId = HeatmapPrefs.getSession();
                String newUserId = intent.getStringExtra("user_id");

                AppLogger.logDebugFormat(TAG, "new acme uid=%s, old acme uid=%s", newUserId, oldUserId);
                if (newUserId != null && !newUserId.equals(oldUserId))
                {
                    showSwitchAccountDialog();
                    return true;
                }

            }

        }
        return false;
    }

    private void showSwitchAccountDialog()
    {
        if (switchAccountDialog == null)
        {
            switchAccountDialog = new AttentionDialog(this);
            switchAccountDialog.setTitle(R.string.s_switch_account);
        }
        switchAccountDialog.setContent(R.string.s_switch_account_text);
        switchAccountDialog.setPositiveText(R.string.s_switch_account);
        switchAccountDialog.setNegativeText(R.string.str_cancel);
        switchAccountDialog.build();
        switchAccountDialog.setPositiveListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switchAccountDialog.dismiss();
                goToLogin();
            }
        });

        switchAccountDialog.setNegativeListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switchAccountDialog.dismiss();
                navigateToSplash();
            }
        });
        switchAccountDialog.show();
    }

    private void goToLogin()
    {
        // The current session is logged out before login opens, both on the logged-out path and
        // after an accepted switch. A true boolean extra is passed to LoginActivity, and the
        // cleared task leaves login as the only screen.
        UserSession.getInstance().logout();
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.putExtra("param_huami_auto_auth", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private boolean isMainActivityInStack()
    {
        return ZeppApplication.isActivityRunning(MainActivity.class);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}

/*
 * Hosts the app's three bottom tabs (home, game history and profile) once a user session exists,
 * and sends the user to SplashActivity otherwise. onCreate starts the background upload and video
 * collection services and builds the tabs from parallel lists of fragment classes and icons. It
 * then forwards a team invitation link if one arrived and shows the GDPR dialog until it has been
 * accepted. A static reference to the latest instance lets onDestroy release BLE connections,
 * analytics and the API client only when that instance goes away.
 */
package com.ixbetia.eaglesoccer.feature.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.base.TabStyleActivity;
import com.ixbetia.eaglesoccer.feature.base.TabStyleWrapper;
import com.ixbetia.eaglesoccer.feature.game.view.HomeFragment;
import com.ixbetia.eaglesoccer.feature.game.view.TeamInvitationActivity;
import com.ixbetia.eaglesoccer.feature.userprofile.view.UserProfileFragment;
import com.ixbetia.eaglesoccer.ui.widget.GDPRDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ApiClient;
import unnamed.AnalyticsTracker2;
import unnamed.AppLogger;
import unnamed.BasePresenter;
import unnamed.BleControllerManager;
import unnamed.GameHistoryFragment;
import unnamed.PreferenceStore;
import unnamed.UserSession;

public class MainActivity extends TabStyleActivity
{
    /**
     * These indexes follow the order of getFragmentClasses and getTabIconIds. Reordering either
     * list changes which tab each constant selects.
     */
    private final int homeTab = 0;
    private final int historyTab = 1;
    private final int profileTab = 2;

    FrameLayout fl_root_container;

    /**
     * Only the most recently created instance performs the shared teardown. An older instance
     * destroyed after a newer one started returns early.
     */
    private static MainActivity currentInstance;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        AppLogger.logDebugIfVerbose(tag, "onCreate()");
        super.onCreate(savedInstanceState);
        currentInstance = this;

        if (Build.VERSION.SDK_INT >= 19)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // currentInstance is already set at this point. Finishing this redirected instance
        // therefore still runs the teardown in onDestroy, unless a newer instance has replaced it.
        if (UserSession.getInstance().getUser() == null)
        {
            Intent intent = new Intent();
            intent.setClass(this, SplashActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        ActivityNavigator.startReUploadService(this, "");
        ActivityNavigator.startVideoCollectionService(this, "");

        // disable default theme background
        getWindow().setBackgroundDrawable(null);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        initTabs();

        if (getIntent() != null)
        {
            handleDeepLink(getIntent().getStringExtra("key_url"));
        }

        setTabSelectListener(new TabStyleWrapper.TabSelectListener()
        {
            @Override
            public void onTabSelected(int position)
            {
            }
        });

        if (!PreferenceStore.isGdprAccepted())
        {
            new GDPRDialog(MainActivity.this).show();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AppLogger.logDebugIfVerbose(tag, "onResume()");
    }

    @Override
    public void onStop()
    {
        super.onStop();
        AppLogger.logDebugIfVerbose(tag, "onStop()");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        AppLogger.logDebugIfVerbose(tag, "onDestory()");
        if (currentInstance != this)
        {
            return;
        }
        currentInstance = null;
        BleControllerManager.getInstance().disconnectAll();
        AnalyticsTracker2.flush();
        ApiClient.getInstance().release();
    }

    private void handleDeepLink(String url)
    {
        if (url == null)
        {
            return;
        }
        // Any URL containing joinTeam? is passed whole to TeamInvitationActivity under the same
        // extra key; every other URL is ignored.
        if (url.contains("joinTeam?"))
        {
            Intent intent = new Intent();
            intent.putExtra("key_url", url);
            intent.setClass(this, TeamInvitationActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void initTabs()
    {
        super.initTabs();
        // Animation is turned off after the base class builds the tabs, and the home tab is then
        // selected as the starting page.
        tabWrapper.setShouldAnimate(false);
        setCurrentTab(homeTab);
    }

    @Override
    public Class[] getFragmentClasses()
    {
        return new Class[]{HomeFragment.class, GameHistoryFragment.class, UserProfileFragment.class};
    }

    @Override
    public List<String> getTabTitles()
    {
        return new ArrayList<>();
    }

    @Override
    public List<Integer> getTabIconIds()
    {
        List<Integer> iconIds = new ArrayList<>();
        iconIds.add(R.drawable.common_bottomnav_soccergame);
        iconIds.add(R.drawable.common_bottomnav_history);
        iconIds.add(R.drawable.common_bottomnav_profile);
        return iconIds;
    }

    @Override
    public void onBackPressed()
    {
        // Back from the history or profile tab returns to home first. Only back on the home tab
        // leaves through the default handling.
        if (getCurrentTabIndex() != homeTab)
        {
            setCurrentTab(homeTab);
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public BasePresenter getPresenter()
    {
        return null;
    }
}

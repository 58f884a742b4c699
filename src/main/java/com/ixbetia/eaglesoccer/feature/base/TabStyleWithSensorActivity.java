/*
 * Same tab hosting as TabStyleActivity, built on AutoActivateSensorActivity instead of
 * BaseActivity, and with the wrapper field public. The wrapper is made once over the window's
 * decor view and reused on later initTabs calls.
 */
package com.ixbetia.eaglesoccer.feature.base;

import android.os.Bundle;
import android.view.View;

import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.game.view.AutoActivateSensorActivity;

public abstract class TabStyleWithSensorActivity<T> extends AutoActivateSensorActivity implements  TabStyleWrapper.TabHost{

    public TabStyleWrapper tabWrapper;

    @Override
    public void initTabs() {
        if (tabWrapper == null) {
            // The decor view lets the wrapper's Butterknife bind find the tab frames anywhere in
            // the window.
            tabWrapper = new TabStyleWrapper(getSupportFragmentManager(), this, getRootView(), createTabArguments());
        }
        tabWrapper.initTabs();
    }


    public Bundle createTabArguments() {
        return new Bundle();
    }

    /**
     * initTabs must have run first, otherwise tabWrapper is null.
     */
    public void setCurrentTab(int tabId) {
        tabWrapper.showFragment(tabId);
    }


    public void showTabTitles() {
        tabWrapper.showTabTitles();
    }

    public View getRootView() {
        return getWindow().getDecorView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the tab views only when a wrapper exists.
        if (tabWrapper != null) tabWrapper.unbindViews();
    }

    public BaseFragment getCurrentFragment() {
        return tabWrapper.getCurrentFragment();
    }


    public void setTabSelectListener(TabStyleWrapper.TabSelectListener listener) {
        tabWrapper.setTabSelectListener(listener);
    }

}

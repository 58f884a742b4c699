/*
 * Activity base that hosts up to three tabs through a TabStyleWrapper, using itself as the TabHost
 * that supplies icons, titles and fragment classes. initTabs creates the wrapper once over the
 * window's decor view and fills the tabs. Every tab method except initTabs, createTabArguments,
 * getRootView and onDestroy calls the wrapper directly, so initTabs must run before them.
 */
package com.ixbetia.eaglesoccer.feature.base;

import android.os.Bundle;
import android.view.View;

import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseFragment;

public abstract class TabStyleActivity<T> extends BaseActivity implements TabStyleWrapper.TabHost{

    protected TabStyleWrapper tabWrapper;

    public void initTabs() {
        if (tabWrapper == null) {
            tabWrapper = new TabStyleWrapper(getSupportFragmentManager(), this, getRootView(), createTabArguments());
        }
        tabWrapper.initTabs();
    }


    public Bundle createTabArguments() {
        // Every created tab fragment receives this same Bundle as its arguments.
        return new Bundle();
    }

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
        // The wrapper may never have been created if initTabs was not called.
        if (tabWrapper != null) tabWrapper.unbindViews();
    }

    public BaseFragment getCurrentFragment() {
        return tabWrapper.getCurrentFragment();
    }

    public void hideTab(int index) {
        tabWrapper.hideTab(index);
    }

    public int getCurrentTabIndex() {
        return tabWrapper.getCurrentIndex();
    }


    public void showTab(int index) {
        tabWrapper.showTab(index);
    }

    public void setTabSelectListener(TabStyleWrapper.TabSelectListener listener) {
        tabWrapper.setTabSelectListener(listener);
    }

    public BaseFragment getFragmentAt(int index) {
        return tabWrapper.getFragmentAt(index);
    }
}

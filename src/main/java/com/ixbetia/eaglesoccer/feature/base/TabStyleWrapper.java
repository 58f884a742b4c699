/*
 * Manages a bar of three tab frames and a container, fl_root_container, in which the fragment for
 * the selected tab is shown. The constructor binds the frames from the root view, and initTabs
 * then finds each frame's icon, background and title and fills them from the TabHost. A tab click
 * goes through selectTab to showFragment, which notifies the listener and highlights the tab. It
 * then either creates and adds the tab's fragment on first use or shows the cached one, hiding the
 * previous fragment in the same transaction. currentIndex and the fragments map together record
 * which fragment is on screen.
 */
package com.ixbetia.eaglesoccer.feature.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;

/**
 * Drives up to three tab views and shows the host's fragment for the selected tab in fl_root_container.
 */

public class TabStyleWrapper {

    private Unbinder unbinder;

    FrameLayout mFlTab1;

    FrameLayout mFlTab2;

    protected FrameLayout mFlTab3;

    private View redIconView;

    ImageView tab1Icon;

    ImageView tab1Background;

    FontTextView tab1Title;

    ImageView tab2Icon;

    ImageView tab2Background;

    FontTextView tab2Title;

    ImageView tab3Icon;

    ImageView tab3Background;

    FontTextView tab3Title;



    public interface TabSelectListener{
        void onTabSelected(int index);
    }

    /**
     * -1 means nothing is shown yet; showFragment then has no fragment to hide, and
     * getCurrentFragment returns null.
     */
    protected int currentIndex = -1;
    private TabSelectListener listener;

    private TabHost host;
    /**
     * Fragments keyed by tab index and filled lazily, so each tab's fragment class is instantiated
     * at most once per wrapper.
     */
    Map<Integer, BaseFragment> fragments= new HashMap<>();
    private boolean shouldAnimate = true;
    private FragmentManager fragmentManager;
    private Bundle fragmentArguments;

    /**
     * Read only when a tab's fragment is added for the first time.
     */
    public void setShouldAnimate(boolean shouldAnimate) {
        this.shouldAnimate = shouldAnimate;
    }

    public interface TabHost {
        List<Integer> getTabIconIds();
        Class[] getFragmentClasses();
        List<String> getTabTitles();
    }

    public TabStyleWrapper(FragmentManager manager, TabHost host , View root, Bundle arguments) {
        this.fragmentManager = manager;
        this.host = host;
        // Binding here sets mFlTab1 to mFlTab3 before initTabs reads children from them.
        unbinder = ButterKnife.bind(this, root);
        fragmentArguments = arguments;
    }

    /**
     * Trace: a first call with 0 finds currentIndex at -1, so nothing is hidden and fragment 0 is
     * created and added. A later call with 1 hides fragment 0 and adds fragment 1. Calling 0 again
     * hides 1, shows the cached 0, commits and calls its onReady, which a newly added fragment
     * does not get here.
     */
    public void showFragment(int fragmentIndex) {
        if (listener != null) listener.onTabSelected(fragmentIndex);
        highlightTab(fragmentIndex);
        try {
            BaseFragment fragment = fragments.get(fragmentIndex);
            FragmentTransaction transaction =   fragmentManager.beginTransaction();
            if (currentIndex != -1) transaction.hide(fragments.get(currentIndex));
            if (fragment == null) {
                // newInstance needs an accessible no-argument constructor; its two checked
                // failures are only printed below, leaving currentIndex unchanged.
                fragment = (BaseFragment) host.getFragmentClasses()[fragmentIndex].newInstance();
                fragment.setArguments(fragmentArguments);
                fragments.put(fragmentIndex, fragment);
                ActivityNavigator.addFragment(transaction, fragment, R.id.fl_root_container, shouldAnimate);
            }else {
                transaction.show(fragment);
                transaction.commit();
                fragment.onReady();
            }
            currentIndex = fragmentIndex;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Any index other than 0 or 1 highlights the third tab.
     */
    private void highlightTab(int index) {
        clearTabImages();
        if (index == 0) {
            tab1Background.setImageResource(R.color.tab_item_select_color);
        } else if (index == 1) {
            tab2Background.setImageResource(R.color.tab_item_select_color);
        } else {
            tab3Background.setImageResource(R.color.tab_item_select_color);
        }
    }


    /**
     * A click on the tab already showing is ignored, so its fragment is not shown again.
     */
    public void selectTab(View tabView) {
        if (tabView.getId() == R.id.fl_tab1) {
            if (currentIndex == 0) return;
            showFragment(0);
        } else if(tabView.getId() == R.id.fl_tab2) {
            if (currentIndex == 1) return;
            showFragment(1);
        } else {
            if (currentIndex == 2) return;
            showFragment(2);
        }
    }

    private void clearTabImages() {
        tab1Background.setImageDrawable(null);
        tab2Background.setImageDrawable(null);
        tab3Background.setImageDrawable(null);
    }

    public void initTabs() {
        tab1Icon = mFlTab1.findViewById(R.id.iv_tab_icon);
        tab1Background = mFlTab1.findViewById(R.id.iv_tab_background);
        tab1Title = mFlTab1.findViewById(R.id.ftv_tab_title);

        tab2Icon = mFlTab2.findViewById(R.id.iv_tab_icon);
        tab2Background = mFlTab2.findViewById(R.id.iv_tab_background);
        tab2Title = mFlTab2.findViewById(R.id.ftv_tab_title);

        tab3Icon = mFlTab3.findViewById(R.id.iv_tab_icon);
        tab3Background = mFlTab3.findViewById(R.id.iv_tab_background);
        tab3Title = mFlTab3.findViewById(R.id.ftv_tab_title);

        redIconView = mFlTab3.findViewById(R.id.iv_red_icon);
        List<Integer> iconIds = host.getTabIconIds();
        // With exactly two fragment classes, hideTab(2) hides the third frame.
        if(host.getFragmentClasses().length ==2){
            hideTab(host.getFragmentClasses().length);
        }
        // Icons past the third are ignored, and with fewer icons the remaining tabs are left
        // untouched.
        for (int i = 0; i<iconIds.size(); i++) {
            if (i == 0) {
                tab1Icon.setImageResource(iconIds.get(i));
            } else if (i == 1) {
                tab2Icon.setImageResource(iconIds.get(i));
            } else if (i == 2) {
                tab3Icon.setImageResource(iconIds.get(i));
            }
        }

        List<String> titles = host.getTabTitles();
        for (int i =0; i< titles.size(); i++) {
            if (i == 0) {
                tab1Title.setText(titles.get(i));
            } else if (i == 1) {
                tab2Title.setText(titles.get(i));
            } else if (i == 2) {
                tab3Title.setText(titles.get(i));
            }
        }
    }

    public void showTabTitles() {
        tab1Title.setVisibility(View.VISIBLE);
        tab2Title.setVisibility(View.VISIBLE);
        tab3Title.setVisibility(View.VISIBLE);
    }

    /**
     * All three tabs are made visible first, so only one tab is hidden at a time: hideTab(0) after
     * hideTab(2) shows the third tab again.
     */
    public void hideTab(int index) {
        mFlTab1.setVisibility(View.VISIBLE);
        mFlTab2.setVisibility(View.VISIBLE);
        mFlTab3.setVisibility(View.VISIBLE);
        if (index == 0) {
            mFlTab1.setVisibility(View.GONE);
        } else if(index == 1) {
            mFlTab2.setVisibility(View.GONE);
        } else {
            mFlTab3.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides all three tabs at once.
     */
    public void setTabsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        mFlTab1.setVisibility(visibility);
        mFlTab2.setVisibility(visibility);
        mFlTab3.setVisibility(visibility);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Shows one tab without hiding the others; indexes other than 0 and 1 apply to the third tab.
     */
    public void showTab(int index) {
        if (index == 0) {
            mFlTab1.setVisibility(View.VISIBLE);
        } else if(index == 1) {
            mFlTab2.setVisibility(View.VISIBLE);
        } else {
            mFlTab3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the third tab has a red icon view, so only index 2 changes anything.
     */
    public void showRedIcon(int index) {
        if (index == 0) {
        } else if(index == 1) {
        } else if (index == 2) {
            redIconView.setVisibility(View.VISIBLE);
        }
    }

    public void hideRedIcon(int index) {
        if (index == 0) {
        } else if(index == 1) {
        } else if (index == 2) {
            redIconView.setVisibility(View.GONE);
        }
    }

    public void unbindViews() {
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Null before the first showFragment, since no fragment is stored under -1.
     */
    public BaseFragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }

    public BaseFragment getFragmentAt(int index) {
        return fragments.get(index);
    }

    public void setTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }
}

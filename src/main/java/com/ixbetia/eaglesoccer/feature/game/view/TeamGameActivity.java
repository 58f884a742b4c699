/*
 * Hosts a single team game fragment inside the tab-style base activity, with the tab strip hidden
 * and tab animation off. onCreate binds views before initTabs because initTabs styles the ready
 * button. It then sets the title and back arrow and subscribes to the event bus, so a
 * TeamGameCloseEvent finishes the activity. The ready button calls initLocation on the current
 * fragment when it is a TeamGameFragment, and onDestroy drops the bus subscription.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.base.TabStyleActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import unnamed.BasePresenter;
import unnamed.EnabledBackgroundStyle;
import unnamed.EventBus;
import unnamed.TeamGameCloseEvent;
import unnamed.TeamGameFragment;

public class TeamGameActivity extends TabStyleActivity
{

    ImageView mIvLeft;
    TextView  mTvTitleBar;
    Button    mBtnCreateTeam;
    /**
     * Nothing here assigns it, so initTabs opens tab 0, the only fragment.
     */
    private       int               selectedTab;
    private CompositeSubscription subscriptions;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_game);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initTabs styles mBtnCreateTeam, which is null
        // until then.
        initTabs();
        mTvTitleBar.setText(R.string.s_team_game);
        mIvLeft.setImageResource(R.drawable.common_topnav_back);
        subscribeToEvents();
    }

    @Override
    public void initTabs()
    {
        super.initTabs();
        tabWrapper.setShouldAnimate(false);
        tabWrapper.setTabsVisible(false);
        setCurrentTab(selectedTab);
        updateCreateButton();
    }

    private void subscribeToEvents() {
        // Created lazily, so a second call adds to the same composite that onDestroy unsubscribes.
        if (subscriptions == null) subscriptions = new CompositeSubscription();
        subscriptions.add(EventBus.getInstance()
                                  .getObservable()
                                  .subscribe(new Action1<Object>()
                                  {
                                      @Override
                                      public void call(Object o)
                                      {
                                          // Every bus event reaches this callback; any type other
                                          // than TeamGameCloseEvent is ignored.
                                          if (o instanceof TeamGameCloseEvent)
                                          {
                                              finish();
                                          }
                                      }
                                  }));
    }

    @Override
    public Class[] getFragmentClasses()
    {
        // The fragment, icon and title lists each hold one entry, matching selectedTab 0.
        return new Class[]
                {
                        TeamGameFragment.class,
                };
    }

    @Override
    public List<Integer> getTabIconIds()
    {
        List<Integer> idList = new ArrayList<>();
        idList.add(R.drawable.tab_team_game);
        return idList;
    }

    @Override public List<String> getTabTitles()
    {
        final List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.s_team_game));
        return titleList;
    }

    public void onViewClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_ready:
                final BaseFragment currentFragment = getCurrentFragment();
                // The check skips the call when the current fragment is null or of another type.
                if (currentFragment instanceof TeamGameFragment)
                    ((TeamGameFragment) currentFragment).initLocation();
                break;
            case R.id.iv_top_bar_left:
                finish();
                break;
        }
    }

    private void updateCreateButton()
    {
        EnabledBackgroundStyle.applyEnabledStyle(TeamGameActivity.this, mBtnCreateTeam);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a later close event from calling finish on a destroyed activity.
        if(subscriptions  != null)
            subscriptions.unsubscribe();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}

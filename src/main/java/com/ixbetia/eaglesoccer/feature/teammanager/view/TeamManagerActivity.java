/*
 * Hosts the team management screens and owns the team profile presenter that its fragments share.
 * onCreate constructs the presenter without keeping the result, and it is stored only once it
 * calls setPresenter. The first fragment is chosen from the intent's key_action and key_team_id
 * extras and recorded as current. The presenter's card and profile callbacks are forwarded to
 * whichever fragment was last passed to setCurrentFragment, and fragments update that as they
 * resume or navigate. Loading and back requests map to the base activity's dialog handling and the
 * back key.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.view;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamProfileEntity;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.teammanager.data.viewmodel.TeamManagerCardItem;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.TeamProfileContract;
import unnamed.TeamProfilePresenterImpl;

public class TeamManagerActivity extends BaseActivity implements TeamProfileContract.TeamProfileView {

    /**
     * Fragments reach this through getTeamPresenter.
     */
    private TeamProfileContract.TeamProfilePresenter presenter;

    /**
     * Target of presenter callbacks; it can hold a fragment that neither callback handles, such as
     * a user profile.
     */
    private BaseFragment currentFragment;

    @Override
    public BasePresenter getPresenter() {
        return getTeamPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TeamProfilePresenterImpl(this);
        setContentView(R.layout.activity_team_manager);
        Bundle args = new Bundle();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        BaseFragment fragment = null;
        if (null != getIntent()) {
            // The Integer.MIN_VALUE default sends a missing action to the last branch.
            int action = getIntent().getIntExtra("key_action", Integer.MIN_VALUE);
            String teamId = getIntent().getStringExtra("key_team_id");
            // action 0 opens the team profile, action 2 the read-only player list
            if (action == 0 && !TextUtils.isEmpty(teamId)) {
                // Only teamId is filled in; the fragment receives the item under teamItem.
                TeamManagerCardItem item = new TeamManagerCardItem(12);
                item.teamId = teamId;
                args.putSerializable("teamItem", item);
                fragment = TeamManagerListFragment.newInstance2(TeamProfileFragment.class, args);
            } else if (action == 2 && !TextUtils.isEmpty(teamId)) {
                args.putString("teamId", teamId);
                args.putBoolean("is_team_creator", false);
                args.putBoolean("is_read_only", true);
                fragment = PlayerListFragment.newInstance2(PlayerListFragment.class, args);
            } else {
                // Any other action, or either handled action with an empty id, passes both extras
                // on to the list fragment.
                args.putString("key_team_id", teamId);
                args.putInt("key_action", action);
            }
        }
        // The team list is the fallback for every case except the two handled actions, including a
        // null intent, when args stays empty.
        if (null == fragment) {
            fragment = TeamManagerListFragment.newInstance2(TeamManagerListFragment.class, args);
        }
        setCurrentFragment(fragment);
        if (null != fragment) {
            // The tag is the fragment's simple class name, so a lookup by tag has to use that
            // name.
            transaction.replace(R.id.fl_root_container, fragment, fragment.getClass().getSimpleName());
            transaction.commit();
        }
    }

    public TeamProfileContract.TeamProfilePresenter getTeamPresenter() {
        return presenter;
    }

    @Override
    public void showCardItems(List<BaseCardItem> data) {
        // Cards that arrive while another fragment is current are dropped.
        if (currentFragment instanceof TeamManagerListFragment) {
            ((TeamManagerListFragment) currentFragment).setItems(data);
        }
    }

    @Override
    public void showTeamProfile(TeamProfileEntity entity) {
        // The player list ignores the entity and rereads its cards from the presenter. A fragment
        // whose transaction hasn't run yet has no views, and loads the profile when it resumes.
        if (currentFragment == null || !currentFragment.isResumed()) {
            return;
        }
        if (currentFragment instanceof TeamProfileFragment) {
            ((TeamProfileFragment) currentFragment).showProfile(entity);
        } else if (currentFragment instanceof PlayerListFragment) {
            ((PlayerListFragment) currentFragment).initTopBar();
        }
    }

    @Override
    public void showLoading() {
        createLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void goBack() {
        // The presenter's back request acts like the back key, popping a fragment or finishing the
        // activity.
        onBackPressed();
    }

    @Override
    public void setPresenter(TeamProfileContract.TeamProfilePresenter teamProfilePresenter) {
        this.presenter = teamProfilePresenter;
    }

    /**
     * No state check here; callers set this before a fragment is shown or while it resumes.
     */
    public void setCurrentFragment(BaseFragment fragment) {
        this.currentFragment = fragment;
    }
}

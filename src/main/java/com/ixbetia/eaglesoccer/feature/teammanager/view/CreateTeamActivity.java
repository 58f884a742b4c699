/*
 * Hosts the team creation screen by inflating a layout with a content frame and placing a new
 * CreateTeamFragment in it, with the launching intent's extras as the fragment's arguments.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.view;

import android.os.Bundle;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.game.view.CreateTeamFragment;

import unnamed.BasePresenter;

public class CreateTeamActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team);
        CreateTeamFragment fragment = new CreateTeamFragment();
        fragment.setArguments(getIntent().getExtras());
        // This runs on every creation, so after a recreate a fresh fragment replaces the one the
        // fragment manager restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flayout_content, fragment)
                .commit();
    }

    @Override
    public BasePresenter getPresenter() {
        // This activity keeps no presenter.
        return null;
    }
}

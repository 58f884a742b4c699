/*
 * Shows an entry screen for creating a team while setting up a game. The screen displays a title
 * and a close icon. Its create-team action opens CreateTeamActivity with create_team_from set to
 * 1, then finishes itself.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.teammanager.view.CreateTeamActivity;

import unnamed.BasePresenter;

public class CreateTeamGameActivity extends BaseActivity {

    ImageView mIvTopBarLeft;

    TextView mTvTopbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_team_game);
        // The binding fills mIvTopBarLeft and mTvTopbarTitle before the next two lines use them,
        // and the handle is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_close);
        mTvTopbarTitle.setText(R.string.s_create_team_game);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.tv_create_team:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // CreateTeamFragment checks this same key and value in onTeamCreated before it
                // opens CreateGameActivity.
                bundle.putInt("create_team_from", 1);
                intent.putExtras(bundle);
                intent.setClass(this, CreateTeamActivity.class);
                startActivity(intent);
                // Finishing here means going back from the team screen skips this screen.
                finish();
                break;
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}

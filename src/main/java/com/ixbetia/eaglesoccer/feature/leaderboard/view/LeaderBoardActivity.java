/*
 * Hosts a single LeaderBoardFragment. onCreate copies the team id, the report and player JSON
 * strings, the leaderboard type and the source flag from the launching intent into an argument
 * bundle, using the same keys. It then places the fragment in the root container and logs a
 * leaderboard view event.
 */
package com.ixbetia.eaglesoccer.feature.leaderboard.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseFragment;

import unnamed.AnalyticsTracker2;
import unnamed.BasePresenter;

public class LeaderBoardActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
        Intent intent = getIntent();
        String playerReports = intent.getStringExtra("data_playerreports");
        // A missing int extra reads as 0, which the fragment treats as no known type;
        // leaderboard_FROM below works the same way.
        int leaderboardType = intent.getIntExtra("leaderboard_type", 0);
        String players = intent.getStringExtra("data_players");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("teamId", intent.getStringExtra("teamId"));
        bundle.putString("data_playerreports", playerReports);
        bundle.putInt("leaderboard_type", leaderboardType);
        bundle.putString("data_players", players);
        bundle.putInt("leaderboard_FROM", intent.getIntExtra("leaderboard_FROM", 0));

        BaseFragment baseFragment = LeaderBoardFragment.newInstance2(LeaderBoardFragment.class, bundle);
        if (baseFragment != null) {
            // The fragment's simple class name serves as its tag.
            transaction.replace(R.id.fl_root_container, baseFragment, baseFragment.getClass().getSimpleName());
            transaction.commit();
        }
        AnalyticsTracker2.trackEvent3(AnalyticsTracker2.eventViewGameReportLeaderboard);
    }

    @Override
    public BasePresenter getPresenter() {
        // There is no presenter here; the fragment does all the work.
        return null;
    }
}

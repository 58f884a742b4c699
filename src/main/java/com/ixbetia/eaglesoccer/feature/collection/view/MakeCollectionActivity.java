/*
 * Hosts the collection-making screen. It copies the game id, user id and source flag from the
 * launching intent into the arguments of a MakeCollectionFragment placed in the root container. It
 * also holds the game-report presenter that the fragment reaches through getPresenter2 to load,
 * filter and read highlights. When a report arrives in showReport, it asks the fragment to refresh
 * its video list.
 */
package com.ixbetia.eaglesoccer.feature.collection.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseFragment;

import unnamed.BasePresenter;
import unnamed.GameReportContract;
import unnamed.GameReportPresenter;

public class MakeCollectionActivity extends BaseActivity implements GameReportContract.ReportView {

  /**
   * Assigned only in setPresenter; getPresenter and getPresenter2 return null until then.
   */
  private GameReportContract.ReportPresenterContract presenter;
  private BaseFragment currentFragment;

  @Override
  public BasePresenter getPresenter() {
    return getPresenter2();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The new instance is not kept here; this activity gets its presenter only when setPresenter
    // is called.
    new GameReportPresenter(this);

    setContentView(R.layout.activity_make_collection);
    Intent intent = getIntent();
    String gameId = intent.getStringExtra("gameId");
    String userId = intent.getStringExtra("user_id");
    Bundle bundle = new Bundle();
    bundle.putString("gameId", gameId);
    bundle.putString("user_id", userId);
    // A missing flag becomes 0, and the fragment treats any value other than 1 as "load by user
    // id" rather than "refresh by game id".
    bundle.putInt("make_collection_from", intent.getIntExtra("make_collection_from", 0));
    currentFragment = MakeCollectionFragment.newInstance2(MakeCollectionFragment.class, bundle);

    FragmentTransaction transaction =  getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.fl_root_container, currentFragment);
    transaction.commit();
  }

  public GameReportContract.ReportPresenterContract getPresenter2() {
    return presenter;
  }

  @Override public void showReport() {
    // Skipped while the fragment is detached, because refreshVideoList reads the fragment's views
    // and adapter.
    if (currentFragment instanceof MakeCollectionFragment
        && currentFragment.isAdded()) {
      ((MakeCollectionFragment) currentFragment).refreshVideoList();
    }
  }

  @Override public void setPresenter(GameReportContract.ReportPresenterContract presenter) {
    this.presenter = presenter;
  }
}

/*
 * Hosts a SensorFragment as the whole screen. It copies the game, team, team creator and player
 * ids, the assign-mode flag and the origin code from the launching Intent into a Bundle. The
 * fragment then gets that Bundle and is put into the root container. Missing extras become null
 * strings, false and 0.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseFragment;

import unnamed.BasePresenter;

public class SensorStateActivity extends BaseActivity {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The translucent status bar flag exists only from API level 19 on, so older devices skip it.
    if (Build.VERSION.SDK_INT >= 19) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    // The fragment is placed into fl_root_container from this layout.
    setContentView(R.layout.activity_leader_board);
    Intent intent = getIntent();
    String gameId = intent.getStringExtra("gameId");
    String teamId = intent.getStringExtra("teamId");
    String teamCreatorId = intent.getStringExtra("teamCreatorId");
    String playerId = intent.getStringExtra("playerId");
    final FragmentManager fragmentManager = getSupportFragmentManager();
    final FragmentTransaction ft = fragmentManager.beginTransaction();
    Bundle data = new Bundle();
    data.putString("gameId", gameId);
    data.putString("teamId", teamId);
    data.putString("teamCreatorId", teamCreatorId);
    data.putString("playerId", playerId);
    data.putBoolean("is_assign_sensor_mode", intent.getBooleanExtra("is_assign_sensor_mode",false));
    data.putInt("assign_sensor_from", intent.getIntExtra("assign_sensor_from", 0));
    // If this returns null, no transaction is committed and the container stays empty.
    BaseFragment baseFragment = SensorFragment.newInstance2(SensorFragment.class, data);
    if (baseFragment != null) {
      // replace removes any fragment already in the container, and the simple class name serves as
      // its tag.
      ft.replace(R.id.fl_root_container, baseFragment, baseFragment.getClass().getSimpleName());
      ft.commit();
    }

  }

  /**
   * The activity has no presenter of its own; the fragment creates and uses its own.
   */
  @Override
  public BasePresenter getPresenter() {
    return null;
  }
}

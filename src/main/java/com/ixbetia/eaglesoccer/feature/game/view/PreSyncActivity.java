/*
 * Asks whether to sync an offline game now. On creation it reads the game id and source, sets the
 * title, asks to turn Bluetooth on if it is off, and picks the message by whether the stored game
 * is a practice. Sync needs Bluetooth on and opens the sync-progress screen; Not now publishes the
 * game card instead; both log the choice and close the page.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsTracker2;
import unnamed.BasePresenter;
import unnamed.BleAdvUtils;
import unnamed.GameHelper;
import unnamed.RealmManager;

/**
 * @brief 离线同步数据提示页
 */

public class PreSyncActivity extends BaseActivity {

    /**
     * Package-visible so the generated binder can assign these views.
     */
    TextView mTvTopBarTitle;

    FontTextView tv_empty_msg;

    private String gameId;

    private int syncFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pre_sync);
        unbinder = ButterKnife.bind(this);

        if (getIntent() != null) {
            gameId = getIntent().getStringExtra("gameId");
            syncFrom = getIntent().getIntExtra("sync_from", 0);
        }
        mTvTopBarTitle.setText(R.string.str_offline_sync_data_title);
        ensureBluetooth();

        // The game must already be stored locally, since its practice flag is read directly from
        // the Realm lookup.
        if (RealmManager.getInstance().getGame(gameId, realm).isPractice()) {
            tv_empty_msg.setText(getString(R.string.s_practice_sync_data_to_get));
        }else{
            tv_empty_msg.setText(getString(R.string.s_sync_data_to_get));
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Returns the state at call time; when off it launches the system request and returns false,
     * so callers stop.
     */
    private boolean ensureBluetooth() {
        boolean isEnabled = BleAdvUtils.isBluetoothEnabled();
        if (!isEnabled) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 1);
        }
        return isEnabled;
    }

    /**
     * The request result is ignored; after enabling Bluetooth the user taps Sync again, which
     * checks the state afresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onBackPressed() {

    }

    /**
     * While Bluetooth is off this only repeats the request and stays on the page.
     */
    public void onClickSyncData() {
        if (ensureBluetooth()) {
            AnalyticsTracker2.trackGameSync(gameId, true);
            ActivityNavigator.openSyncProgress(PreSyncActivity.this, syncFrom, gameId);
            finish();
        }
    }

    public void onClickNotNow() {
        AnalyticsTracker2.trackGameSync(gameId, false);
        GameHelper.publishGameCard(PreSyncActivity.this, gameId,false,true);
        finish();
    }
}

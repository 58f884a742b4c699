/*
 * Prepares a game for sync: it reads the game id and source from the intent, makes sure Bluetooth
 * is on, then opens the sync-progress screen and closes itself. Ids starting with "local_" go
 * straight there; any other game is first fetched from the API on an io thread and stored in
 * Realm, and the progress screen opens only on completion. A network error shows a toast and
 * closes the screen once the toast is removed, and Back does nothing throughout.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.remote.GameResponseInfo;
import com.ixbetia.eaglesoccer.feature.BaseActivity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ActivityNavigator;
import unnamed.ApiClient;
import unnamed.BasePresenter;
import unnamed.BleAdvUtils;
import de.keyboardsurfer.android.widget.crouton.LifecycleCallback;
import unnamed.DialogHelper;
import unnamed.LoadingDialog;
import unnamed.RealmManager;
import unnamed.ToastUtils;

public class NetPreSyncActivity extends BaseActivity {

    private String gameId;

    private int syncFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_net_pre_sync);
        unbinder = ButterKnife.bind(this);

        if (getIntent() != null) {
            gameId = getIntent().getStringExtra("gameId");
            // sync_from defaults to 0 and is passed on unchanged to the sync-progress screen.
            syncFrom = getIntent().getIntExtra("sync_from", 0);
        }

        if (!BleAdvUtils.isBluetoothEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 1 is matched in onActivityResult, which starts the sync only if the
            // user turns Bluetooth on.
            startActivityForResult(intent, 1);
        } else {
            startSync();
        }
    }

    private void startSync() {
        // local games skip the remote fetch
        if (gameId.startsWith("local_")) {
            ActivityNavigator.openSyncProgress(this, syncFrom, gameId);
            finish();
        } else {
            showLoading();
            fetchRemoteGame();
        }
    }

    private void fetchRemoteGame() {
        // Results are delivered on the main thread, so the Realm save in onNext and the navigation
        // in onCompleted run on the UI thread.
        ApiClient.getInstance().getGameInfo(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // onNext has already saved the game by now, so the progress screen opens
                        // with it stored.
                        dismissLoading();
                        ActivityNavigator.openSyncProgress(NetPreSyncActivity.this, syncFrom, gameId);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // The screen stays until the toast is removed, then finishes without
                        // opening the progress screen.
                        ToastUtils.showFailToast(NetPreSyncActivity.this, R.string.s_network_error).setLifecycleCallback(new LifecycleCallback() {
                            @Override
                            public void onDisplayed() {

                            }

                            @Override
                            public void onRemoved() {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onNext(Object obj) {
                        saveGame(((GameResponseInfo) obj));
                    }

                    public void saveGame(GameResponseInfo gameResponseInfo) {
                        RealmManager.getInstance().saveGame(getRealm(), gameResponseInfo.getResult().getGame());
                    }
                });
    }

    private LoadingDialog loadingDialog3;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    private void showLoading() {
        // Reuses the dialog while it exists; the dismiss listener clears the field so a later call
        // builds a fresh one.
        if (loadingDialog3 == null) {
            loadingDialog3 = DialogHelper.showLoadingDialog(this);
            loadingDialog3.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    loadingDialog3 = null;
                }
            });
        }

        if (!loadingDialog3.isShowing()) {
            loadingDialog3.show();
        }
    }

    private void dismissLoading() {
        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
            loadingDialog3 = null;
        }
    }

    /**
     * Empty, so Back does nothing; the screen closes only by navigating on, after a failure, or on
     * a declined Bluetooth request.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                startSync();
            } else {
                finish();
            }
        }
    }
}

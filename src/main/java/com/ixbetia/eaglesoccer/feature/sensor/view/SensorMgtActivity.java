/*
 * Activity for managing sensors: it sets its layout, binds the top bar, creates a
 * LocalSensorPresenterImpl and sets the top-bar icons and title. Each resume asks the presenter to
 * load sensors and, once per instance, asks the system to turn Bluetooth on if it is off. The
 * presenter answers through showNoSensorView or showSensorListView, which put a NoSensorFragment
 * or a SensorListFragment into the layout container. Each of these reuses a fragment already
 * registered under its tag. The back icon finishes the activity, and the add icon opens the
 * add-device screen.
 */
package com.ixbetia.eaglesoccer.feature.sensor.view;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.feature.SensorBaseActivity;

import io.realm.RealmResults;

import unnamed.ActivityNavigator;
import unnamed.BasePresenter;
import unnamed.BleAdvUtils;
import unnamed.LocalSensorContract;
import unnamed.LocalSensorPresenterImpl;
import unnamed.NoSensorFragment;

public class SensorMgtActivity extends SensorBaseActivity implements LocalSensorContract.LocalSensorView {

    ImageView mIvTopBarLeft;

    ImageView mIvTopBarRight;

    TextView mTvTopbarTitle;

    private LocalSensorContract.LocalSensorPresenter presenter;
    private boolean bluetoothRequested;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_mgt);
        // Binding must come before setupTopBar, because the top-bar fields stay null until bound.
        unbinder = ButterKnife.bind(this);

        presenter = new LocalSensorPresenterImpl(this);
        setupTopBar();
    }

    private void setupTopBar() {
        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_back);
        mIvTopBarRight.setImageResource(R.drawable.common_topnav_add_sensor);

        mTvTopbarTitle.setText(R.string.s_sensor_management);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadSensors();

        // The flag limits the Bluetooth prompt to once per instance, so a user who declines is not
        // asked on every resume; the request code is 1.
        if (!bluetoothRequested && !BleAdvUtils.isBluetoothEnabled()) {
            bluetoothRequested = true;
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(LocalSensorContract.LocalSensorPresenter presenter) {
        this.presenter = presenter;
    }

    public void onClickTopbarLeft() {
        finish();
    }

    public void onClickTopbarRight() {
        ActivityNavigator.startAddDeviceActivity(this);
    }

    public void onClickSensorTest() {
    }

    @Override
    public void showSensors(RealmResults<SensorInfo> sensorInfos) {
    }

    @Override
    public void showNoSensorView() {

        // The class's simple name serves as the tag, so a later call finds the same fragment.
        String tag = NoSensorFragment.class.getSimpleName();
        Fragment fm = getSupportFragmentManager().findFragmentByTag(tag);

        // Reusing a found fragment stops a second instance being made; replace then swaps it into
        // R.id.layout.
        NoSensorFragment fragment = (fm == null ? new NoSensorFragment() : (NoSensorFragment) fm);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout, fragment, tag).commit();
    }

    @Override
    public void showSensorListView() {

        String tag = SensorListFragment.class.getSimpleName();
        Fragment fm = getSupportFragmentManager().findFragmentByTag(tag);

        // Same lookup as for the empty view, using SensorListFragment's own tag.
        SensorListFragment fragment = (fm == null ? new SensorListFragment() : (SensorListFragment) fm);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout, fragment, tag).commit();
    }

    @Override
    public boolean isActive() {
        return false;
    }
}

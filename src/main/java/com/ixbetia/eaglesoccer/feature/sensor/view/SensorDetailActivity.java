/*
 * Shows one pair of left and right sensors passed in through the Intent, and lets the user add a
 * missing sensor, reset the pair or remove it. onCreate reads the list item and the scan time, and
 * quits when the pair id is empty. Otherwise it binds the views and creates a presenter for that
 * pair before initViews fills them. The presenter reports back through the PairView callbacks.
 * showSensorList swaps in a fresh item and redraws both sides, while the loading, error and
 * message callbacks drive a dialog and toasts. Both confirmation dialogs are built once and
 * reused.
 */
package com.ixbetia.eaglesoccer.feature.sensor.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.feature.SensorBaseActivity;
import com.ixbetia.eaglesoccer.feature.adddevice.view.AddDeviceActivity;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;
import com.ixbetia.eaglesoccer.feature.setting.HelpActivity;
import com.ixbetia.eaglesoccer.ui.widget.ClickZoomView;

import java.util.List;

import unnamed.AttentionDialog;
import unnamed.BasePresenter;
import unnamed.BleAdvUtils;
import unnamed.LoadingDialog;
import unnamed.SensorPairContract;
import unnamed.SensorPairPresenter;
import unnamed.ToastUtils;

public class SensorDetailActivity extends SensorBaseActivity implements SensorPairContract.PairView {

    private SensorPairContract.PairPresenter presenter;

    /**
     * The pair being shown. showSensorList replaces it, and every click handler reads it.
     */
    private SensorListItemEntity sensorListItem;

    ImageView mIvTopBarLeft;

    ImageView mIvTopBarRight;

    TextView mTvTopbarTitle;

    TextView mTvSensorsName;

    TextView mTvLeftNo;

    TextView mTvRightNo;

    TextView mTvLeftState;

    TextView mTvRightState;

    ImageView mIvSensorLeft;

    ImageView mIvSensorRight;

    Button mBtnRemove;

    View mLayoutLeft;

    View mLayoutRight;

    private LoadingDialog loadingDialog9;

    private String pairId;

    private AttentionDialog removeDialog;

    private AttentionDialog resetDialog;

    /**
     * Scan timestamp from the Intent, 0 when absent. It is passed to BleAdvUtils to render each
     * sensor's status.
     */
    private long scanTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_detail);
        if (getIntent() != null) {
            sensorListItem = (SensorListItemEntity) getIntent().getSerializableExtra("sensors");
            scanTime = getIntent().getLongExtra("scan_time", 0);
            pairId = sensorListItem.pairId;
        }

        // Finishing here leaves no bound views and no presenter. The return keeps initViews from
        // running on unbound fields.
        if (TextUtils.isEmpty(pairId)) {
            // some error here
            finish();
            return;
        }

        // Binding must come before initViews, which writes into the bound fields. The returned
        // unbinder is kept in the inherited field.
        unbinder = ButterKnife.bind(this);
        presenter = new SensorPairPresenter(this, pairId);
        initViews();
    }

    private void initViews() {
        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_back);
        mIvTopBarRight.setVisibility(View.INVISIBLE);
        mTvTopbarTitle.setText(R.string.s_sensor_detail);
        mTvSensorsName.setText(sensorListItem.name);
        updateSensorViews();

        final ClickZoomView resetItem = (ClickZoomView) findViewById(R.id.container_reset_sensor);
        resetItem.setClickListener(new ClickZoomView.ClickCallback() {
            @Override
            public void onClick() {
                // The dialog is built only once. Its listeners are set again on every click and
                // read sensorListItem when pressed, so they use the latest item from
                // showSensorList.
                if (resetDialog == null) {
                    resetDialog = new AttentionDialog(SensorDetailActivity.this);
                    resetDialog.setTitle(R.string.s_reset_all_sensors);
                    resetDialog.setMessage(R.string.s_all_the_data_on);
                    resetDialog.setPositiveText(R.string.s_continue);
                    resetDialog.setNegativeText(R.string.str_cancel);
                    resetDialog.initButtons();
                }
                resetDialog.setPositiveListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        String macLeft = (sensorListItem.leftSensorInfo == null) ? null :
                                sensorListItem.leftSensorInfo.getMacAddress();
                       String macRight = (sensorListItem.rightSensorInfo == null) ? null :
                               sensorListItem.rightSensorInfo.getMacAddress();
                        // Binding is requested when at least one side has a sensor, and a missing
                        // side is passed as null. With neither side present nothing is sent, but
                        // the dialog still closes.
                        if (macLeft != null || macRight != null) {
                            presenter.bindSensors(macLeft, macRight);
                        }
                        resetDialog.dismiss();
                    }
                });

                resetDialog.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetDialog.dismiss();
                    }
                });
                resetDialog.show();
            }
        });

        final ClickZoomView helpItem = (ClickZoomView) findViewById(R.id.container_sensor_help);
        helpItem.setClickListener(new ClickZoomView.ClickCallback() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                intent.setClass(SensorDetailActivity.this, HelpActivity.class);
                startActivity(intent);
            }
        });
    }

    private void updateSensorViews() {
        // The left side uses index 0 and the right side index 1 in updateStatusIcon. An empty side
        // falls back to placeholder text and an empty-slot background.
        if (sensorListItem.leftSensorInfo != null) {
            mTvLeftNo.setText(sensorListItem.leftSensorInfo.getSensorQRCode());
            BleAdvUtils.updateStatusText(mTvLeftState, scanTime, sensorListItem.leftSensorInfo);
            BleAdvUtils.updateStatusIcon(true, mIvSensorLeft, scanTime, 0, sensorListItem.leftSensorInfo);

        } else {
            mTvLeftNo.setText(R.string.s_no_sensor_l);
            mTvLeftState.setText(R.string.s_tap_to_add_one);
            mIvSensorLeft.setBackgroundResource(R.drawable.sensor_checksensor_left_empty);
        }

        if (sensorListItem.rightSensorInfo != null) {
            mTvRightNo.setText(sensorListItem.rightSensorInfo.getSensorQRCode());
            BleAdvUtils.updateStatusText(mTvRightState, scanTime, sensorListItem.rightSensorInfo);
            BleAdvUtils.updateStatusIcon(true, mIvSensorRight, scanTime,
                    1, sensorListItem.rightSensorInfo);
        } else {
            mTvRightNo.setText(R.string.s_no_sensor_r);
            mTvRightState.setText(R.string.s_tap_to_add_one);
            mIvSensorRight.setBackgroundResource(R.drawable.sensor_checksensor_right_empty);
        }
    }

    /**
     * Tapping a side that already has a sensor does nothing. Only an empty slot opens the add
     * flow.
     */
    public void onClickLeft() {
        if (sensorListItem.leftSensorInfo == null) {
            openAddDevice(sensorListItem.pairId, 0);
        }
    }

    public void onClickRight() {
        if (sensorListItem.rightSensorInfo == null) {
            openAddDevice(sensorListItem.pairId, 1);
        }
    }

    public void onClickLeftState() {

    }

    public void onClickRightState() {

    }

    public void onClickRemoveSensors() {
        // Returns without showing the dialog if there is no pair id or presenter.
        if(pairId == null || presenter == null){
            return;
        }

        if (removeDialog == null) {
            removeDialog = new AttentionDialog(this);
            removeDialog.setTitle(R.string.s_remove_device);
            removeDialog.setMessage(R.string.s_device_remove_tip);
            removeDialog.setPositiveText(R.string.s_remove);
            removeDialog.setNegativeText(R.string.str_cancel);
            removeDialog.initButtons();
        }
        removeDialog.setPositiveListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Confirming calls presenter.connectSensor with this pair id. The dialog closes at
                // once, without waiting for any result.
                presenter.connectSensor(pairId);
                removeDialog.dismiss();
            }
        });

        removeDialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeDialog.dismiss();
            }
        });
        removeDialog.show();
    }

    private void openAddDevice(String pairId, int position) {
        Intent intent = new Intent(this, AddDeviceActivity.class);
        Bundle bundle = new Bundle();
        SensorInfo sInfo = new SensorInfo();
        sInfo.setPairId(pairId);
        // The side code is the reverse of the position: left (0) sends side 1, and right (1) sends
        // side 0.
        sInfo.setSide(position == 0 ? 1 : 0);

        // The new SensorInfo carries only the pair id and side. The add screen receives it inside
        // a nested bundle with SENSOR_TYPE 1 and is told to open its QR scan view.
        bundle.putSerializable("sensor", sInfo);
        bundle.putInt("SENSOR_TYPE", 1);
        intent.putExtra("zepp_soccer_bundle", bundle);
        intent.putExtra("open_qr_scan_fragment", true);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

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
        // Null when onCreate finished early because the pair id was empty.
        return presenter;
    }

    public void onClickTopbarLeft() {
        finish();
    }

    @Override
    public void setPresenter(SensorPairContract.PairPresenter presenter) {
        // Lets the presenter replace the reference created in onCreate.
        this.presenter = presenter;
    }

    @Override
    public void showSensorList(List<SensorListItemEntity> list) {
        // Only a list with exactly one entry replaces the item. A null, empty or longer list keeps
        // the current item, for example a two-entry list changes nothing, but both sides are
        // redrawn either way.
        if (list != null && list.size() == 1) {
            sensorListItem = list.get(0);
        }
        updateSensorViews();
    }

    @Override
    public void showLoading() {
        // Created on first use and then reused, so setMode is applied only when it is created.
        if (loadingDialog9 == null) {
            loadingDialog9 = new LoadingDialog(this);
            loadingDialog9.setMode(8);
        }
        loadingDialog9.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loadingDialog9 != null) {
            loadingDialog9.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        // msg is not shown. Every error gives the same generic failure toast.
        ToastUtils.showFailToast(this, R.string.s_failed);
    }

    @Override
    public void showMessage(int resId, boolean isWarming) {
        // Forwards to the base activity's showToast and passes the warning flag through unchanged.
        showToast(resId, isWarming);
    }
}

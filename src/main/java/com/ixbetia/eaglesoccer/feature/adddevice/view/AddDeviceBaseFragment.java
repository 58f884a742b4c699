/*
 * Base for the add-device screens. It keeps the hosting AddDeviceActivity, sends back navigation
 * to it, and reads the shared sensor arguments once the view exists. createArguments writes those
 * keys back, except sensor_count, so a screen can hand its state to the next one.
 */
package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.feature.BaseFragment;

public abstract class AddDeviceBaseFragment extends BaseFragment {
    protected AddDeviceActivity parentActivity;

    protected int sensorType;
    protected SensorInfo sensor;
    protected boolean fromSignUp;
    protected int sensorCount = 0;

    public AddDeviceBaseFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if attached to any other activity.
        this.parentActivity = (AddDeviceActivity) activity;
    }

    @Override
    public void goBack() {
        // Null before onAttach. In that case back does nothing.
        if (parentActivity != null) {
            parentActivity.goBack();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTopBar();
    }

    protected void initTopBar() {
        // Arguments are read only after onViewCreated, so until then the fields keep their
        // defaults. Missing keys give 0, null or false.
        Bundle bundle = getArguments();
        if (null != bundle) {
            sensorType = bundle.getInt("SENSOR_TYPE");
            sensor = (SensorInfo) bundle.getSerializable("sensor");
            sensorCount = bundle.getInt("sensor_count");
            fromSignUp = bundle.getBoolean("isFromSignUp", false);
        }
    }


    protected Bundle createArguments() {
        Bundle b = new Bundle();
        b.putInt("SENSOR_TYPE", sensorType);
        b.putSerializable("sensor", sensor);
        b.putBoolean("isFromSignUp", fromSignUp);
        return b;
    }
}

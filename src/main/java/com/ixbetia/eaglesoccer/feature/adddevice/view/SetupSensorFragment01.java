/*
 * Shows the first sensor-setup step: an image and a tip chosen by sensorType, plus a next button
 * that pushes SetupSensorFragment02 with the arguments from createArguments. onViewCreated calls
 * refreshContent after the base setup. SetupSensorFragment02 overrides refreshContent to reuse
 * this screen for the scanning step.
 */
package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;

import unnamed.BasePresenter;

public class SetupSensorFragment01 extends AddDeviceBaseFragment {


    ImageView iv_center_image;
    TextView mTvTip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setup_sensor, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBottomLineVisible(true);
        refreshContent();
    }

    public void refreshContent()
    {
        // sensorType 1 gets the player charge image and any other value gets the plain charge
        // image. Both branches set the same tip text.
        if (sensorType == 1) {
            iv_center_image.setImageResource(R.drawable.sensor_addsensor_charge_player);
            mTvTip.setText(R.string.s_plug_in_cable_to);
        } else
        {
            iv_center_image.setImageResource(R.drawable.sensor_addsensor_charge);
            mTvTip.setText(R.string.s_plug_in_cable_to);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public String getTitle() {
        return getString(R.string.s_setup_sensor);
    }

    public void go2SetupSensor02()
    {
        BaseFragment fragment = SetupSensorFragment02.newInstance2(SetupSensorFragment02.class, createArguments());
        parentActivity.addFragment(fragment);
    }

}

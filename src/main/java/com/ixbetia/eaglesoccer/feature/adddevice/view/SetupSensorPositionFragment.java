/*
 * Lets the user choose which leg the sensor is worn on, then saves that choice and moves to the
 * completion step. Taps on the leg frames and the next button reach selectLeftLeg, selectRightLeg
 * and goNext through the view binder. Each select method swaps the leg images, fades the other
 * label to 0.3 alpha, records the side on the inherited sensor and brightens the next button.
 * goNext passes the sensor to the presenter, whose completion arrives in onSensorPaired.
 */
package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.z3a.common.view.FontButton;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.SensorPairingFragment;

public class SetupSensorPositionFragment extends SensorPairingFragment {

    ImageView iv_left_leg;

    ImageView iv_right_leg;

    FontTextView ftv_left_leg;

    FontTextView ftv_right_leg;

    FontButton fb_next;
    /**
     * Stays false until a leg is tapped, so taps on next before that do nothing.
     */
    private boolean legSelected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setup_sensor_position, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideTopBarLeft();
    }

    @Override
    public String getTitle() {
        return getString(R.string.s_setup_sensor_position);
    }

    public void selectLeftLeg() {
        legSelected = true;
        iv_right_leg.setImageResource(R.drawable.sensor_setup_position_right_unselected);
        ftv_right_leg.setAlpha(0.3f);
        iv_left_leg.setImageResource(R.drawable.sensor_setup_position_left_selected);
        ftv_left_leg.setAlpha(1f);
        // Side 0 marks the left leg, and 1, set in selectRightLeg, marks the right one.
        sensor.setSide(0);
        fb_next.setAlpha(1f);
    }

    public void selectRightLeg() {
        legSelected = true;
        iv_left_leg.setImageResource(R.drawable.sensor_setup_position_left_unselected);
        ftv_left_leg.setAlpha(0.3f);
        iv_right_leg.setImageResource(R.drawable.sensor_setup_position_right_selected);
        ftv_right_leg.setAlpha(1f);
        sensor.setSide(1);
        fb_next.setAlpha(1f);
    }

    public void goNext() {
        if (!legSelected) return;
        presenter.saveSensor(sensor);
    }

    /** The side is saved: the complete step replaces this screen only now, which drops its requests. */
    @Override
    public void onSensorPaired(SensorInfo newSensorInfo) {
        parentActivity.addFragment(SetupSensorCompleteFragment.newInstance2(SetupSensorCompleteFragment.class, createArguments()));
    }
}

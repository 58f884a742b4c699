/*
 * Shows the end of sensor setup by choosing one of two layouts by sensorType, then filling only
 * the views that layout provides. For sensorType 2 it shows the number of sensor pairs. Otherwise
 * it shows the sensor's side, and when more than one sensor is counted it hides the add-another
 * prompt and adjusts the done button's margin. Done closes the flow, first starting MainActivity
 * and SensorMgtActivity when the arguments mark a sign-up flow. Add-next pushes a new
 * QRScanFragment with the same arguments.
 */
package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.main.MainActivity;
import com.ixbetia.eaglesoccer.feature.sensor.view.SensorMgtActivity;
import com.ixbetia.z3a.common.view.FontButton;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.ActivityNavigator;
import unnamed.BasePresenter;
import unnamed.DimenUtils;

public class SetupSensorCompleteFragment extends AddDeviceBaseFragment {

    FontTextView ftv_sensor_pairs_count;
    FontTextView ftv_side;
    FontTextView ftv_add_hint;
    FontTextView ftv_add_next_one;
    FontButton fb_done;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initTopBar();
        // sensorType 2 selects the box layout; any other value, including 1, uses the standard
        // layout.
        if (sensorType == 2) {
            return inflater.inflate(R.layout.fragment_setup_box_sensor_complete, null);
        } else {
            return inflater.inflate(R.layout.fragment_setup_sensor_complete, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBottomLineVisible(true);
        hideTopBarLeft();
        if (sensorType == 2) {
            // These null checks are needed because the fields are bound through optional lookups
            // and the chosen layout may not include them.
            if (null != ftv_sensor_pairs_count) {
                // Integer division gives the pair count: sensorCount 5 shows 2, and sensorCount 1
                // shows 0.
                ftv_sensor_pairs_count.setText(String.valueOf(sensorCount / 2));
            }
        } else {
            if (null != ftv_side)
                ftv_side.setText(sensor.getSide() == 0 ? R.string.str_l : R.string.str_r);
            // Once sensorCount is 2 or more, the hint and the add-next button are removed from the
            // layout. A count of 1 or less keeps both.
            if (sensorCount > 1) {
                if (null != ftv_add_hint) {
                    ftv_add_hint.setVisibility(View.GONE);
                }
                if (null != ftv_add_next_one) {
                        ftv_add_next_one.setVisibility(View.GONE);
                }
                if (null != fb_done) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) fb_done.getLayoutParams();
                    // 30 dp is converted to pixels using the parent activity's display density
                    // before being set as the bottom margin.
                    marginLayoutParams.bottomMargin = DimenUtils.dpToPx(parentActivity, 30.0F);
                }
            }
        }

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public String getTitle() {
        return getString(R.string.s_setup_complete);
    }

    public void completeSetupSensor() {
        // The flag defaults to false, so arguments without it only close the activity.
        if (createArguments().getBoolean("isFromSignUp", false)) {
            ActivityNavigator.startActivity2(getActivity(), MainActivity.class);
            ActivityNavigator.startActivity2(activity, SensorMgtActivity.class);
        }
        parentActivity.closeActivity();
    }


    public void addNextOneSensor() {
        BaseFragment fragment = QRScanFragment.newInstance2(QRScanFragment.class, createArguments());
        parentActivity.addFragment(fragment);
    }
}

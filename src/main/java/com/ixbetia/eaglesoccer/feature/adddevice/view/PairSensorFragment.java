/*
 * Entry screen for pairing. It offers a single sensor or a box and opens SetupSensorFragment01
 * with a SENSOR_TYPE argument. The top bar depends on fromSignUp: during sign-up it shows a skip
 * action that goes to MainActivity, and otherwise it shows a close icon.
 */
package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.main.MainActivity;

import unnamed.BasePresenter;

public class PairSensorFragment extends AddDeviceBaseFragment {

    public PairSensorFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pair_sensor, null);
    }

    @Override
    public String getTitle() {
        return getString(R.string.s_pair_sensor);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBottomLineVisible(true);
        // fromSignUp is set by initTopBar inside super.onViewCreated, so it is current here.
        if (fromSignUp) {
            hideTopBarLeft();
            setTopRightText(R.string.str_common_skip, R.color.white);
        } else {
            setTopLeftIcon(R.drawable.common_topnav_close);
        }
    }

    public void skip(View view) {
        // Only the top-bar skip view leads to MainActivity. The host activity then finishes so it
        // does not stay on the stack.
        if (view.getId() == R.id.iv_top_bar_right_tv) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MainActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    }

    public void go2SetupSensor(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromSignUp", fromSignUp);
        // A tap on fl_add_a_box gives type 2 and any other view gives 1. For example, during
        // sign-up a box tap passes isFromSignUp true and SENSOR_TYPE 2.
        if (view.getId() == R.id.fl_add_a_box) {
            bundle.putInt("SENSOR_TYPE", 2);
        } else {
            bundle.putInt("SENSOR_TYPE", 1);
        }

        BaseFragment setupSensorFragment = BaseFragment.newInstance2(SetupSensorFragment01.class, bundle);
        parentActivity.addFragment(setupSensorFragment);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

}

/*
 * Shows a help page of four numbered steps for wearing the sleeve and sensor, with a back icon in
 * the top bar. onCreateView inflates the layout and binds the views, so the step fields are set by
 * the time onViewCreated fills their labels. The binder routes the back icon to onClick, which
 * calls goBack. The page title is the localized heading in upper case.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.BasePresenter;

public class WearSensorFragment extends BaseFragment {
    FontTextView mTvStepOne;
    FontTextView mTvStepTwo;
    FontTextView mTvStepThree;
    FontTextView mTvStepFour;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wear_sensor, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTopLeftIcon(R.drawable.common_topnav_back);
        // Each label is the localized step word followed directly by the number, with no separator
        // added here.
        mTvStepOne.setText(getResources().getString(R.string.s_step) + "1");
        mTvStepTwo.setText(getResources().getString(R.string.s_step) + "2");
        mTvStepThree.setText(getResources().getString(R.string.s_step) + "3");
        mTvStepFour.setText(getResources().getString(R.string.s_step) + "4");
    }

    @Override
    public String getTitle() {
        return getString(R.string.s_how_to_wear_sleeve_and_sensor).toUpperCase();
    }

    public void onClick() {
        goBack();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}

/*
 * Shows the charging instructions for one of two cases, chosen by the integer argument
 * choose_type. onCreateView inflates the layout and binds the view fields. onViewCreated then
 * reads the argument, shows one of the two layouts, hides the other and fills its LED and step
 * texts from string resources. The top-bar back icon is the only click that onClick acts on.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.BasePresenter;

public class ChargingFragment extends BaseFragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and set back to null on unbind,
     * so they hold views only while the fragment's view exists.
     */
    TextView mTvStandardRedLedCharging;
    TextView mTvStandardRedLedChargingComplete;
    TextView mTvTeamRedLedCharging;
    TextView mTvTeamRedLedChargingComplete;
    LinearLayout mLayoutChargingStandard;
    LinearLayout mLayoutChargingTeam;
    FontTextView mTvStandardStepOne;
    FontTextView mTvStandardStepTwo;
    FontTextView mTvTeamStepOne;
    FontTextView mTvTeamStepTwo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_charging, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 1 = standard, otherwise team
        int type = this.getArguments().getInt("choose_type");

        // A missing key reads as 0, which falls into the team branch. ChooseTypeFragment passes 1
        // for standard and 2 for team.
        if (type == 1) {
            mLayoutChargingStandard.setVisibility(View.VISIBLE);
            mLayoutChargingTeam.setVisibility(View.GONE);
            mTvStandardRedLedCharging.setText(getResources().getString(R.string.s_red_led) + ":"
                    + getResources().getString(R.string.str_sensor_help_1_title));
            mTvStandardRedLedChargingComplete.setText(getResources().getString(R.string.s_green_led) + ":"
                    + getResources().getString(R.string.str_sensor_help_1_title) + " "
                    + getResources().getString(R.string.s_completed));
            // Adding a char to a String appends the character itself, so this gives the step text
            // followed by 1, not the char code 49.
            mTvStandardStepOne.setText(getResources().getString(R.string.s_step) + '1');
            mTvStandardStepTwo.setText(getResources().getString(R.string.s_step) + '2');
        } else {
            // For example, choose_type 2 lands here. The team layout becomes visible and the
            // standard one becomes GONE, so the hidden layout also takes no space.
            mLayoutChargingTeam.setVisibility(View.VISIBLE);
            mLayoutChargingStandard.setVisibility(View.GONE);
            mTvTeamRedLedCharging.setText(getResources().getString(R.string.s_red_led) + ":"
                    + getResources().getString(R.string.str_sensor_help_1_title));
            mTvTeamRedLedChargingComplete.setText(getResources().getString(R.string.s_green_led) + ":"
                    + getResources().getString(R.string.str_sensor_help_1_title) + " "
                    + getResources().getString(R.string.s_completed));
            mTvTeamStepOne.setText(getResources().getString(R.string.s_step) + '1');
            mTvTeamStepTwo.setText(getResources().getString(R.string.s_step) + '2');
        }
    }

    @Override
    public String getTitle() {
        // toUpperCase uses the device's default locale.
        return getString(R.string.str_sensor_help_1_title).toUpperCase();
    }

    @Override
    public BasePresenter getPresenter() {
        // There is no presenter, because this screen only shows text from resources.
        return null;
    }

    public void onClick(View view) {
        // Only the back icon is handled. The two layouts also forward their clicks here and fall
        // through with no effect.
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                goBack();
                break;
        }
    }
}

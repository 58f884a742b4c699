/*
 * Shows the sensor instruction help screen and turns taps on its entries into navigation: back,
 * two web pages, and two help screens that are added into the activity's layout_help container.
 * Views and click routing are wired by HelpSensorInstructionFragment$$ViewBinder during
 * ButterKnife.bind in onCreateView, and onViewCreated relies on that binding having filled
 * mTvCharging.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.BasePresenter;
import unnamed.ActivityNavigator;
import unnamed.WebLauncher;
import unnamed.StringUtils;

public class HelpSensorInstructionFragment extends BaseFragment {

    ImageView mIvTopBarLeft;
    FontTextView mTvCharging;
    FontTextView mTvWearSensor;
    FontTextView mTvSupportCenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // attachToRoot is false, so the inflater does not add root to container; the returned view
        // is handed back to the fragment instead.
        View root = inflater.inflate(R.layout.fragment_sensor_instruction, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvCharging.setText(StringUtils.capitalizeWords(getString(R.string.str_sensor_help_1_title)));
    }

    @Override
    public String getTitle() {
        return getString(R.string.s_sensor_instructions);
    }

    public void onClick(View view) {
        // Ids not listed fall through with no action. Both tv_support_center and
        // layout_customer_service open the same support URL.
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                goBack();
                break;
            case R.id.layout_guide_about_sensor:
                WebLauncher.openUrl(getActivity(), getString(R.string.str_video_tutorial));
                break;
            case R.id.layout_customer_service:
                WebLauncher.openUrl(getActivity(), getString(R.string.str_support_center_url));
                break;
            case R.id.tv_charging:
                ChooseTypeFragment chooseTypeFragment = new ChooseTypeFragment();
                // Each tap adds a new fragment into R.id.layout_help, which must exist in the host
                // activity's layout; getActivity() is null once the fragment is detached, which
                // would throw here.
                ActivityNavigator.addFragment(getActivity().getSupportFragmentManager().beginTransaction(),
                        chooseTypeFragment, R.id.layout_help);
                break;
            case R.id.tv_wear_sensor:
                WearSensorFragment wearSensorFragment = new WearSensorFragment();
                ActivityNavigator.addFragment(getActivity().getSupportFragmentManager().beginTransaction(),
                        wearSensorFragment, R.id.layout_help);
                break;
            case R.id.tv_support_center:
                WebLauncher.openUrl(getActivity(), getString(R.string.str_support_center_url));
                break;
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}

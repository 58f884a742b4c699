/*
 * Hosts the help screens in the layout_help container. It adds the sensor instruction fragment on
 * a fresh start and logs a help view event each time it is created.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.os.Bundle;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;

import unnamed.AnalyticsTracker2;
import unnamed.BasePresenter;

public class HelpActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        if (savedInstanceState == null) {
            showHelpInstruction();
        }
        // Unlike the fragment setup above, this runs on every onCreate, so a recreated activity
        // logs the event again.
        AnalyticsTracker2.trackEvent3(AnalyticsTracker2.eventViewSettingHelp);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    private void showHelpInstruction() {
        HelpSensorInstructionFragment fragment = new HelpSensorInstructionFragment();

        // This runs only on a fresh start; after recreation the restored fragments in
        // layout_help are kept.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_help, fragment).commit();
    }
}

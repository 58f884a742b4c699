/*
 * Host activity for the add-device flow. Two intent extras choose the first screen, either QR
 * scanning or sensor pairing. Every screen is placed in one container through addFragment. Back
 * navigation pops the fragment back stack while it holds more than one entry and otherwise
 * finishes the activity.
 */
package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseFragment;

import unnamed.ActivityNavigator;
import unnamed.BasePresenter;

public class AddDeviceActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
        unbinder = ButterKnife.bind(this);

        initFromIntent();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * With no intent or no flag, the pairing screen opens. The optional bundle becomes the
     * fragment's arguments either way.
     */
    private void initFromIntent() {
        boolean isOpenQrScanFragment = false;
        Bundle bundle = null;
        if(getIntent() != null) {
            isOpenQrScanFragment = getIntent().getBooleanExtra("open_qr_scan_fragment", false);
            bundle = getIntent().getParcelableExtra("zepp_soccer_bundle");
        }
        BaseFragment rootFragment = null;
        if(isOpenQrScanFragment) {
            rootFragment = QRScanFragment.newInstance2(QRScanFragment.class, bundle);
        } else {
            rootFragment = PairSensorFragment.newInstance2(PairSensorFragment.class, bundle);
        }

        if (rootFragment == null) return;

        addFragment(rootFragment);
    }

    @Override
    public void goBack() {
        // With two or more entries one is popped. With one or none the activity finishes, so the
        // root screen is never popped into an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            finish();
        }
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public BasePresenter getPresenter() {
        // This activity has no presenter of its own.
        return null;
    }

    public void addFragment(BaseFragment fragment) {
        // Each call replaces whatever fl_add_device_root currently shows.
        ActivityNavigator.replaceFragment(getSupportFragmentManager().beginTransaction(), fragment, R.id.fl_add_device_root);
    }

}

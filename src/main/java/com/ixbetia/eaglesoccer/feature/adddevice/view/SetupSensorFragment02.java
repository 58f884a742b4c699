/*
 * Reuses step one's layout and flow for the scan step: it swaps in scan images and tips by
 * sensorType and relabels the next button, which opens QRScanFragment with the same arguments.
 */
package com.ixbetia.eaglesoccer.feature.adddevice.view;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.z3a.common.view.FontButton;

public class SetupSensorFragment02 extends SetupSensorFragment01 {

    FontButton fb_next;

    @Override
    public void refreshContent() {
        // These tips match the ones QRScanFragment shows for the same sensorType, 1 versus any
        // other value.
        if (sensorType == 1) {
            iv_center_image.setImageResource(R.drawable.sensor_scancode);
            mTvTip.setText(R.string.s_align_qr_code);
        } else {
            iv_center_image.setImageResource(R.drawable.sensor_addsensor_scan);
            mTvTip.setText(R.string.s_scan_qr_code_on);
        }
        fb_next.setText(getString(R.string.s_scan_qr_code));
    }

    public void go2QRscan()
    {
        parentActivity.addFragment(QRScanFragment.newInstance2(QRScanFragment.class, createArguments()));
    }
}

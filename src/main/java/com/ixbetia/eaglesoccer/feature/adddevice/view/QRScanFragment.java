/*
 * Shows a live camera QR scanner for sensor pairing, hands each decoded code to onQrScanned, and
 * restarts scanning when the check does not succeed. onViewCreated builds a QR-only scan intent,
 * wraps the bound DecoratedBarcodeView in a CaptureManager and starts continuous decoding.
 * onResume, onPause and onDestroyView forward the lifecycle to that manager, so they depend on
 * onViewCreated having assigned it. A toggle switches the torch. The close button goes back, and
 * the info button pushes FnCodeFragment.
 */
package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.adddevice.QRScanCodePresenter;

import unnamed.AppLogger;
import unnamed.BasePresenter;
import unnamed.SensorPairingFragment;

public class QRScanFragment extends SensorPairingFragment {

    DecoratedBarcodeView mBarcodeScannerView;
    ToggleButton mToggleTorch;
    TextView mTvScanTip;

    private CaptureManager captureManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout params are not applied to the
        // root view.
        return inflater.inflate(R.layout.fragment_qrscan, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // sensorType 1 gets the align tip and any other value gets the scan-on tip.
        // SetupSensorFragment02 makes the same split for its tips.
        if (sensorType == 1) {
            mTvScanTip.setText(R.string.s_align_qr_code);
        } else {
            mTvScanTip.setText(R.string.s_scan_qr_code_on);
        }

        // The integrator only builds an intent here, and that intent is never started.
        // CaptureManager reads its settings, which limits decoding to QR codes.
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        Intent intentScan = integrator.createScanIntent();

        captureManager = new CaptureManager(parentActivity, mBarcodeScannerView);
        captureManager.initializeFromIntent(intentScan, savedInstanceState);
        mBarcodeScannerView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                // Scanning stays paused while the value is checked; onCheckResult resumes it
                // for any result other than SUCCESS.
                captureManager.onPause();
                // The raw result is wrapped in the intent form a scan activity would return and
                // then parsed back. getContents therefore yields the decoded text, or null when
                // there is none.
                Intent intent = CaptureManager.resultIntent(result, null);
                showLoading();
                IntentResult scanResult = IntentIntegrator.parseActivityResult(android.app.Activity.RESULT_OK, intent);
                AppLogger.logDebugIfVerbose(CLASS_NAME, "Scanned result" + scanResult.getContents());
                if (null != scanResult.getContents())
                {
                    String barcodeValue = scanResult.getContents();
                    onQrScanned(barcodeValue);
                } else
                {
                    // An empty decode is reported as NOTHING. That is not SUCCESS, so
                    // onCheckResult restarts the scanner.
                    onCheckResult(QRScanCodePresenter.CheckSensorResultCode.NOTHING);
                }
            }
        });

        mToggleTorch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBarcodeScannerView.setTorchOn();
                } else {
                    mBarcodeScannerView.setTorchOff();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // captureManager is only assigned in onViewCreated, and the fragment lifecycle runs that
        // before onResume.
        captureManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onCheckResult(QRScanCodePresenter.CheckSensorResultCode result) {
        super.onCheckResult(result);
        if (result != QRScanCodePresenter.CheckSensorResultCode.SUCCESS) {
            captureManager.onResume();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The manager belongs to this view instance, so it is destroyed together with the view;
        // the next onViewCreated builds a new one.
        captureManager.onDestroy();
    }

    public void close()
    {
        parentActivity.goBack();
    }

    public void go2info()
    {
        // The info screen gets its arguments from createArguments, the same call the other setup
        // screens use when pushing the next fragment.
        BaseFragment fragment = FnCodeFragment.newInstance2(FnCodeFragment.class, createArguments());
        parentActivity.addFragment(fragment);
    }
}

/*
 * Screen where a sensor code is typed by hand. When the pin entry is complete, it shows loading
 * and passes the text to onQrScanned from SensorPairingFragment. The soft keyboard is shown on
 * resume and hidden on pause.
 */
package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.ixbetia.eaglesoccer.R;
import com.alimuzaffar.lib.pin.PinEntryEditText;

import unnamed.SensorPairingFragment;

public class FnCodeFragment extends SensorPairingFragment {
    private InputMethodManager inputMethodManager;
    /**
     * Package-private so the generated binder can assign and clear it.
     */
    PinEntryEditText mEditText;
    private boolean focusRequested = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enter_fn_code, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires when the pin entry reports a complete code. The text goes through the same
        // onQrScanned handler.
        mEditText.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                showLoading();
                onQrScanned(str.toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mEditText.requestFocus();
        // parentActivity is set in onAttach, so it is available here.
        inputMethodManager = (InputMethodManager) parentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public String getTitle() {
        return getString(R.string.s_enter_fn_code);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the manager obtained in onResume, which always runs before onPause.
        inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

}

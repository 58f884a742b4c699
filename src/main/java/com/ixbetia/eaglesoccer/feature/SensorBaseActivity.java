/*
 * Base for activities that need Bluetooth Low Energy. On creation it starts watching Bluetooth
 * state changes. It then finishes at once on devices without BLE support, and otherwise asks for
 * fine location permission if that is not yet granted. When Bluetooth turns off, the receiver
 * clears BleScanner's devices and finishes the activity. The receiver is registered in onCreate
 * and unregistered in onDestroy.
 */
package com.ixbetia.eaglesoccer.feature;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;

import com.ixbetia.eaglesoccer.R;

import unnamed.AppLogger;
import unnamed.BleAdvUtils;
import unnamed.BleScanner;
import unnamed.PermissionManager;

public abstract class SensorBaseActivity extends WakeLockActivity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registering before the support check gives onDestroy's unregisterReceiver a matching
    // registration, even when finish() is called just below.
    registerBluetoothReceiver();
    if (BleAdvUtils.isBleSupported()) {
      requestLocationPermission();
    } else {
      finish();
    }
  }

  private void requestLocationPermission() {
    // The request is made only when the permission is missing, and its callbacks take no action.
    if (!PermissionManager
        .getInstance().hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
      PermissionManager.getInstance().requestPermissions(this, new PermissionManager.PermissionCallback() {
        @Override public void onGranted() {
        }

        @Override public void onDenied(String s) {

        }

        @Override public void onRejected() {

        }
      }, getString(R.string.s_allow_access_to_location), Manifest.permission.ACCESS_FINE_LOCATION);
    }
  }

  // Closes the screen when bluetooth gets turned off
  private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      if (intent == null) {
        return;
      }
      if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
        // Reads Settings.System.BLUETOOTH_ON with a default of 0 and treats only a value of 1 as
        // on; the intent's own extras are not read.
        boolean openState = Settings.System.getInt(context.getContentResolver(),
            Settings.System.BLUETOOTH_ON, 0) == 1;
        AppLogger.logDebug(tag, "bluetooth enabled = " + openState);
        if (!openState) {
          BleScanner.getInstance().clearDevices();
          finish();
        }
      }
    }
  };

  private void registerBluetoothReceiver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    registerReceiver(bluetoothReceiver, filter);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    unregisterReceiver(bluetoothReceiver);
  }
}

package com.ixbetia.eaglesoccer.ble.firmware;

import android.app.Activity;

import com.ixbetia.eaglesoccer.feature.main.MainActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * Only supplies the notification target; all update handling is inherited from DfuBaseService.
 */
public class DfuService extends DfuBaseService {
	/**
	 * Activity opened from the DFU notifications.
	 *
	 * @return the MainActivity class
	 */
	@Override
	public Class<? extends Activity> getNotificationTarget() {
		return MainActivity.class;
	}
}

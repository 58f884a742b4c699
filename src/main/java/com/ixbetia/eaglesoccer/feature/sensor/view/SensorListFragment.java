/*
 * Fragment that lists BLE sensors and shows a status row with a connected count, a progress bar
 * and firmware, reset and scan controls. The presenter is created in onCreate and the adapter in
 * onViewCreated, so both exist when onResume runs. onResume starts a scan only while needsRefresh
 * is set, then reloads the adapter and calls onScanStarted. That call picks the scanning or the
 * stopped layout from presenter.isScanning(). Both layouts count the presenter's MAC addresses
 * that appear in the shared BleScanner's address list. Every view callback returns early when the
 * fragment has no activity and otherwise posts its UI work with runOnUiThread.
 */
package com.ixbetia.eaglesoccer.feature.sensor.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.ble.firmware.FirmwareUpdateActivity;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import unnamed.AnalyticsTracker2;
import unnamed.AttentionDialog;
import unnamed.BasePresenter;
import unnamed.BleAdvUtils;
import unnamed.BleScanner;
import unnamed.NamedValue;
import unnamed.SensorListAdapter2;
import unnamed.SensorListContract2;
import unnamed.SensorListPresenter2;
import unnamed.ToastUtils;

public class SensorListFragment extends BaseFragment implements SensorListContract2.ListView2 {

    /**
     * View fields are package-private so the same-package binder can set them; they are null until
     * bound and after unbind.
     */
    RecyclerView mContainer;
    /**
     * Built on the first reset click and reused by later clicks.
     */
    private AttentionDialog resetDialog;
    View mLayoutFirmware;
    TextView mFirmwareUpdateCnt;


    /**
     * Created in onCreate; setPresenter can replace it.
     */
    SensorListContract2.ListPresenter presenter;
    /**
     * Starts with an empty list in onViewCreated and is filled on each onResume.
     */
    SensorListAdapter2 adapter;


    ImageView mIvAllScanned;
    ImageView mIvReset;
    ImageView mIvScan;
    ProgressBar mPbScanning;
    TextView mTvSensorStatus;


    /**
     * Starts true so the first onResume clears the scanner and starts a scan. A sensor event (NamedValue) sets
     * it again, so the next resume rescans.
     */
    boolean needsRefresh = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SensorListPresenter2(this);
    }


    @Override
    public void onResume() {
        super.onResume();

        if (needsRefresh) {
            // Clears the devices held by the shared scanner before a new scan begins.
            BleScanner.getInstance().clearDevices();
            mTvSensorStatus.setText(R.string.s_connecting_sensor);
            adapter.refreshTimestamp();
            presenter.startScan();

            // Cleared so later resumes only reload the list and the state, until a NamedValue
            // event sets the flag again.
            needsRefresh = false;
        }

        // Runs on every resume, whether or not a scan was just started.
        List<SensorListItemEntity> entities = presenter.getSensorPairList2();
        adapter.setData(entities);
        // Used here to rebuild the status row from the presenter's current scanning flag.
        onScanStarted();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The scan is stopped only on destroy, so it keeps running while the fragment is paused.
        presenter.stopScan();
    }


    void onClickFirmwareUpdate() {
        Intent intent = new Intent(getActivity(), FirmwareUpdateActivity.class);

        List<String> addresses = presenter.getUniqueMacAddresses();
        // The cast needs the presenter to return an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putStringArrayListExtra(FirmwareUpdateActivity.EXTRA_ADDRESSES_KEY, (ArrayList<String>) addresses);
        startActivity(intent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates the layout that holds the views the binder looks up.
        return inflater.inflate(R.layout.fragment_sensor_list, null);

    }


    /**
     * Any sensor event (NamedValue) only marks the list stale; the rescan waits for the next onResume.
     */
    @Subscribe
    public void onEvent(NamedValue event) {
        needsRefresh = true;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires mContainer to be bound before onViewCreated runs, or this line throws a
        // NullPointerException.
        mContainer.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SensorListAdapter2(new ArrayList<>());
        mContainer.setAdapter(adapter);


    }


    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }


    @Override
    public String getTitle() {
        return null;
    }


    private void updateFirmwareStatus() {
        // the firmware entry is only shown when some sensor needs an update
        List<String> addresses = presenter.getUniqueMacAddresses();
        // Zero addresses hides the entry; with two addresses it shows, and the count string is
        // formatted with "2".
        if (addresses.size() == 0) {
            mLayoutFirmware.setVisibility(View.GONE);
        } else {
            mLayoutFirmware.setVisibility(View.VISIBLE);
            mFirmwareUpdateCnt.setText(getString(R.string.s_sensors_need_to_be_updated, String.valueOf(addresses.size())));
        }
    }

    /**
     * The dialog is built only once, but both listeners are set again on every click.
     */
    public void onClickReset() {
        if (resetDialog == null) {

            resetDialog = new AttentionDialog(getActivity());
            resetDialog.setTitle(R.string.s_reset_all_sensors);
            resetDialog.setMessage(R.string.s_be_reset_remove_all_data);
            resetDialog.setPositiveText(R.string.s_reset_all_sensors);
            resetDialog.setNegativeText(R.string.str_cancel);
            resetDialog.showNegativeButton();
        }

        resetDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming starts the presenter's binding check, closes the dialog and records
                // an analytics event.
                presenter.startBindingCheck();
                resetDialog.dismiss();
                AnalyticsTracker2.trackEvent(AnalyticsTracker2.clickResetInSensorList);
            }
        });

        resetDialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDialog.dismiss();
            }
        });
        resetDialog.show();
    }

    /**
     * Switches the row to the scanning look right away: every control is hidden and the progress
     * bar is shown. needsRefresh is left as it is.
     */
    public void onClickScan() {
        mLayoutFirmware.setVisibility(View.GONE);
        mIvReset.setVisibility(View.GONE);
        mIvScan.setVisibility(View.GONE);
        mIvAllScanned.setVisibility(View.GONE);
        mPbScanning.setVisibility(View.VISIBLE);

        mTvSensorStatus.setText(R.string.s_reconnecting);

        // Timestamps are refreshed before the scan starts, and the list is redrawn after it, so
        // rows show the new start.
        adapter.refreshTimestamp();
        presenter.startScan();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onScanStarted() {

        // Called from onResume as well, so the row matches whatever scan is running when the
        // fragment returns.
        if (presenter.isScanning()) {
            showScanningState();
        } else {
            onScanStopped();
        }
    }

    @Override
    public void initTopBar() {
        // With no activity the fragment is detached, so the work is dropped.
        if (getActivity() == null) {
            return;
        }

        // Posting to the UI thread lets this callback be called from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the loading dialog at progress 0 with the resetting message;
                // showSensorList dismisses it.
                createLoadingDialog();
                loadingDialog.setProgress(0);
                loadingDialog.setMessage(R.string.s_resetting);
            }
        });
    }

    @Override
    public void showSensorList() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        });
    }

    public void showScanningState() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();

                // Example: the presenter lists A, B and C and the scanner holds A and C, so the
                // text reads "2/3" followed by the connected string.
                List<String> addresses = presenter.getMacAddresses();
                int connected = 0;


                for (String addr : addresses) {
                    if (BleScanner.getInstance().getAddresses().contains(addr)) {
                        ++connected;
                    }
                }


                mTvSensorStatus.setText(connected + "/" + addresses.size() + getString(R.string.str_connected));

                mLayoutFirmware.setVisibility(View.GONE);
                mIvReset.setVisibility(View.GONE);
                mIvAllScanned.setVisibility(View.GONE);
                mIvScan.setVisibility(View.GONE);
                mPbScanning.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public void onScanStopped() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                adapter.notifyDataSetChanged();

                // Sets the firmware entry from the unique addresses before the counts are drawn.
                updateFirmwareStatus();

                List<String> addresses = presenter.getMacAddresses();
                int connected = 0;
                boolean isAnyActive = false;

                for (String addr : addresses) {
                    if (BleScanner.getInstance().getAddresses().contains(addr)) {
                        ++connected;
                    }

                    if (!isAnyActive) {
                        // After the first address reported active, isActive is not called again;
                        // the loop still finishes the count.
                        isAnyActive = BleAdvUtils.isActive(addr);
                    }
                }

                mTvSensorStatus.setText(connected + "/" + addresses.size() + getString(R.string.str_connected));

                mPbScanning.setVisibility(View.GONE);


                // When every address is found, the count text is replaced by the all-connected
                // message. An empty address list also counts as all found, since 0 equals 0.
                if (connected == addresses.size()) {
                    mIvScan.setVisibility(View.GONE);
                    mIvAllScanned.setVisibility(View.VISIBLE);


                    mTvSensorStatus.setText(R.string.s_all_sensor_connected);

                } else {
                    mIvScan.setVisibility(View.VISIBLE);
                    mIvAllScanned.setVisibility(View.GONE);
                }


                // The reset icon shows only when at least one listed sensor is active according to
                // BleAdvUtils.
                mIvReset.setVisibility(isAnyActive ? View.VISIBLE : View.GONE);
            }
        });
    }


    @Override
    public void setScanning(boolean isScanning) {


        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // true gives a success toast and false a failure toast.
                if (isScanning) {
                    ToastUtils.showSuccessToast(getActivity(), R.string.s_success);
                } else {
                    ToastUtils.showFailToast(getActivity(), R.string.s_failed);
                }
            }
        });
    }

    @Override
    public void setPresenter(SensorListContract2.ListPresenter presenter) {
        // Replaces the presenter made in onCreate; later calls use the new one.
        this.presenter = presenter;
    }
}

/*
 * Debug screen that runs sensor workflows against each sensor that the BLE scanner currently sees
 * and that is also stored in the local sensor database. Each button handler builds that address
 * list with getMatchedAddresses, makes one workflow for it with a callback that reports as
 * centered toasts, and starts it with startWorkflow2. The sync and discard buttons both use
 * TimingWorkflow and differ only in its boolean flag. Firmware upgrade uses a separate
 * FirmwareUpgrader with its own callback, and the last button just opens IOSReportTesterActivity.
 */
package com.ixbetia.eaglesoccer.feature.sensor;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.feature.SensorBaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseWorkflow;
import unnamed.BasePresenter;
import unnamed.BleScanner;
import unnamed.CheckWorkflow;
import unnamed.ConnectTask;
import unnamed.DfuTask;
import unnamed.FirmwareUpgrader;
import unnamed.GameTask;
import unnamed.RealmManager;
import unnamed.TimingWorkflow;
import unnamed.ToastUtils;

public class SensorTestActivity extends SensorBaseActivity{

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_test);
        // Binding after setContentView connects the eight buttons to the click methods below.
        unbinder = ButterKnife.bind(this);
    }


    /**
     * Keeps scanned addresses that exactly match a stored MAC address (String.equals, so case
     * matters), in scan order. Example: scanned [A, B, C] with stored [C, A] gives [A, C]. A
     * scanned address matching two stored rows appears twice. An empty scan or an empty database
     * gives an empty list, which the callers still hand to their workflows.
     */
    public List<String> getMatchedAddresses() {
        List<SensorInfo> allSensorInfo = RealmManager.getInstance().getAllSensorInfos(getRealm());
        List<String> result = new ArrayList<>();
        for (String s : BleScanner.getInstance().getAddresses()) {
            for (SensorInfo sensorInfo: allSensorInfo) {
                if (s.equals(sensorInfo.getMacAddress())) {
                    result.add(s);
                }
            }
        }
        return result;
    }


    @Override public BasePresenter getPresenter() {
        return null;
    }


    /**
     * Reset runs CheckWorkflow; per-address results are ignored, and only the failure count is
     * shown at the end.
     */
    public void onClickReset() {
        BaseWorkflow workflow = new CheckWorkflow(getMatchedAddresses(), new BaseWorkflow.WorkflowCallback() {
            @Override public void onWorkflowStarted() {
                ToastUtils.showCenterToast(SensorTestActivity.this, "Reset, Start!");
            }

            @Override public void onWorkflowFinished(List<String> success, List<String> failed) {
                ToastUtils.showCenterToast(SensorTestActivity.this, "Reset End! fail cnt = " + failed.size());
            }

            @Override
            public void onAddressFinished(String address, boolean isSuccess) {

            }

        });
        workflow.startWorkflow2();
    }

    public void onClickStartGame() {
        // The current time in milliseconds is passed as the game's start time, and every address
        // gets its own result toast.
        BaseWorkflow workflow = new GameTask(System.currentTimeMillis(), getMatchedAddresses(), new BaseWorkflow.WorkflowCallback() {
            @Override public void onWorkflowStarted() {
                ToastUtils.showCenterToast(SensorTestActivity.this, "Game Starting");
            }

            @Override
            public void onAddressFinished(String address, boolean isSuccess) {
                ToastUtils.showCenterToast(SensorTestActivity.this, address + ", isSuccess = " + isSuccess);
            }

            @Override public void onWorkflowFinished(List<String> success, List<String> failed) {
                ToastUtils.showCenterToast(SensorTestActivity.this, "Game Start! fail cnt = " + failed.size());
            }

        });
        workflow.startWorkflow2();
    }

    public void onClickEndGame() {
        // Ending a game runs ConnectTask over the same matched addresses, reporting each address
        // and then the failure count.
        BaseWorkflow workflow = new ConnectTask(getMatchedAddresses(), new BaseWorkflow.WorkflowCallback() {
            @Override public void onWorkflowStarted() {
                ToastUtils.showCenterToast(SensorTestActivity.this, "Game End, Start!");
            }

            @Override public void onAddressFinished(String address, boolean isSuccess) {
                ToastUtils.showCenterToast(SensorTestActivity.this, address + ", isSuccess = " + isSuccess);
            }

            @Override public void onWorkflowFinished(List<String> success, List<String> failed) {
                ToastUtils.showCenterToast(SensorTestActivity.this, "Game End! fail cnt = " + failed.size());
            }

        });
        workflow.startWorkflow2();
    }

    public void onClickGotoDfu() {
        // Only per-address results are shown; the finish callback is empty, so no summary toast
        // appears.
        BaseWorkflow workflow = new DfuTask(getMatchedAddresses(), new BaseWorkflow.WorkflowCallback() {
            @Override public void onWorkflowStarted() {
                ToastUtils.showCenterToast(SensorTestActivity.this, "go2dfu, Start!");
            }

            @Override public void onAddressFinished(String address, boolean isSuccess) {
                ToastUtils.showCenterToast(SensorTestActivity.this, address + ", isSuccess = " + isSuccess);
            }

            @Override public void onWorkflowFinished(List<String> success, List<String> failed) {
            }

        });
        workflow.startWorkflow2();
    }

    public void onClickSyncData() {
        // The false flag is the only difference from onClickDiscardData, which passes true with
        // callbacks of the same shape.
        BaseWorkflow workflow = new TimingWorkflow(getMatchedAddresses(), false, new BaseWorkflow.WorkflowCallback() {
            @Override public void onWorkflowStarted() {
                ToastUtils.showCenterToast(SensorTestActivity.this, "sync data, Start!");
            }

            @Override public void onAddressFinished(String address, boolean isSuccess) {
                ToastUtils.showCenterToast(SensorTestActivity.this, address + ", isSuccess = " + isSuccess);
            }

            @Override
            public void onWorkflowFinished(List<String> success, List<String> failed) {
                ToastUtils.showCenterToast(SensorTestActivity.this, "sync data, DONE! failed cnt = " + failed.size());
            }

        });
        workflow.startWorkflow2();
    }

    public void onClickDiscardData() {
        // Same workflow as sync but with the flag set to true; the toasts report it as a discard.
        BaseWorkflow workflow = new TimingWorkflow(getMatchedAddresses(), true, new BaseWorkflow.WorkflowCallback() {
            @Override public void onWorkflowStarted() {
                ToastUtils.showCenterToast(SensorTestActivity.this, "discard data, Start!");
            }

            @Override public void onAddressFinished(String address, boolean isSuccess) {
                ToastUtils.showCenterToast(SensorTestActivity.this, address + ", isSuccess = " + isSuccess);
            }

            @Override
            public void onWorkflowFinished(List<String> success, List<String> failed) {
                ToastUtils.showCenterToast(SensorTestActivity.this, "discard data, DONE! failed cnt = " + failed.size());
            }

        });
        workflow.startWorkflow2();
    }

    public void onClickFirmwareUpgrade() {
        // A new upgrader is made on each click; only the final count of successes and failures is
        // shown.
        FirmwareUpgrader upgrader = new FirmwareUpgrader();
        upgrader.setResultCallback(new FirmwareUpgrader.UpgradeResultCallback() {
            @Override
            public void onAllEnd(List<String> succ, List<String> failed) {
                ToastUtils.showCenterToast(SensorTestActivity.this, succ.size() + " = succ, firmware upgrade, DONE! failed = " + failed.size());
            }

            @Override
            public void onAddressEnd(String address, boolean isSuccess) {
            }
        });
        // The callback is registered before the upgrade starts, so it is in place when results
        // arrive.
        upgrader.startUpgrade(getMatchedAddresses());
    }

    public void onClickSyncTestData() {
        // Opens the file-based replay screen; no sensor addresses are used.
        startActivity(new Intent(SensorTestActivity.this, IOSReportTesterActivity.class));
    }
}

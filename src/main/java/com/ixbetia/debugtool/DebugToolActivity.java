/*
 * Debug settings screen. Each checkbox writes its flag to DebugPrefs as soon as it is toggled, and
 * onResume reloads every flag and both number fields from DebugPrefs. The number fields are
 * written back only in onPause. While the screen is shown, a handler refreshes the traffic-usage
 * line every five seconds from onResume onward, and onDestroy stops it. The buttons open the
 * system app-details page or a file explorer rooted at the app's data or database directory.
 */
package com.ixbetia.debugtool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;

import java.io.File;

import net.micode.fileexplorer.FileExplorerTabActivity;

import unnamed.DebugPrefs;
import unnamed.TrafficStatsHelper;

public class DebugToolActivity extends Activity implements View.OnClickListener{
    private TextView dataUsageView;
    private CheckBox leakCheck;
    private CheckBox swingLogCheck;
    private CheckBox firmwareEntryCheck;
    private CheckBox fakeDataCheck;
    private CheckBox crashLogCheck;
    private EditText  minSpaceInput;
    private EditText  cameraSecondsInput;

    /**
     * Message code that drives the repeating traffic-usage refresh.
     */
    private final int updateWhat = 1;
    /**
     * Each updateWhat message shows the current totals and then posts the next one 5000 ms later,
     * so a single send keeps the refresh going until the messages are removed.
     */
    private Handler usageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == updateWhat) {
                String[] stats = TrafficStatsHelper.getTrafficStats(getApplicationContext());
                // TrafficStatsHelper returns at least three strings, used in order as the three
                // format arguments of data_usage_total.
                dataUsageView.setText(getResources().getString(R.string.data_usage_total, stats[0], stats[1], stats[2]));
                usageHandler.sendEmptyMessageDelayed(updateWhat, 5000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_tool);

        dataUsageView = (TextView) findViewById(R.id.tv_today_data_usage_all);
        final View leakContainer = findViewById(R.id.container_leak);
        final View swingLogContainer = findViewById(R.id.container_swing_log);
        final View firmwareEntryContainer = findViewById(R.id.container_firmware_entry);
        minSpaceInput = (EditText) findViewById(R.id.et_min_available_space);
        cameraSecondsInput = (EditText) findViewById(R.id.et_camera_seconds);

        final String pkgName = getPackageName();
        // The package name decides which debug sections appear. Only com.ixbetia.bristol hides the
        // leak, swing log and firmware entry sections; every other package shows them.
        if("com.ixbetia.bristol".equals(pkgName)) {
            leakContainer.setVisibility(View.GONE);
            swingLogContainer.setVisibility(View.GONE);
            firmwareEntryContainer.setVisibility(View.GONE);
        } else if ("com.ixbetia.zgolf".equals(pkgName) || "com.ixbetia.baseball".equals(pkgName)) {
            leakContainer.setVisibility(View.VISIBLE);
            swingLogContainer.setVisibility(View.VISIBLE);
            firmwareEntryContainer.setVisibility(View.VISIBLE);
        } else {
            leakContainer.setVisibility(View.VISIBLE);
            swingLogContainer.setVisibility(View.VISIBLE);
            firmwareEntryContainer.setVisibility(View.VISIBLE);
        }
        leakCheck = ((CheckBox) findViewById(R.id.cb_leak));
        swingLogCheck = ((CheckBox) findViewById(R.id.cb_swing_log));
        firmwareEntryCheck = ((CheckBox) findViewById(R.id.cb_firmware_entry));
        fakeDataCheck = ((CheckBox) findViewById(R.id.cb_firmware_file_fake_data));
        crashLogCheck = ((CheckBox) findViewById(R.id.cb_show_crash_log));
        //应用详情页（清除数据）
        findViewById(R.id.bt_clear_data).setOnClickListener(this);
        //data目录
        findViewById(R.id.bt_data_data).setOnClickListener(this);
        //数据库文件
        findViewById(R.id.bt_data_db).setOnClickListener(this);
        findViewById(R.id.tv_firmware_entry).setOnClickListener(this);
        // Every checkbox listener writes the new state straight to DebugPrefs; there is no save
        // step for these flags.
        leakCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                DebugPrefs.setLeakOpenStatus(DebugToolActivity.this, b);
            }
        });

        swingLogCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                DebugPrefs.setSwingLogStatus(DebugToolActivity.this, b);
            }
        });

        firmwareEntryCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                DebugPrefs.setFirmwareEntryStatus(DebugToolActivity.this, b);
            }
        });
        fakeDataCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                DebugPrefs.setFirmwareFileFakeData(DebugToolActivity.this, b);
            }
        });

        crashLogCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                DebugPrefs.setShowCrashLogStatus(DebugToolActivity.this, b);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setChecked fires the listeners above whenever the state changes, which writes the value
        // just read back to DebugPrefs.
        leakCheck.setChecked(DebugPrefs.isLeakOpenStatus(this));
        swingLogCheck.setChecked(DebugPrefs.isSwingLogStatus(this));
        firmwareEntryCheck.setChecked(DebugPrefs.isFirmwareEntryStatus(this));
        fakeDataCheck.setChecked(DebugPrefs.isFirmwareFileFakeData(this));
        crashLogCheck.setChecked(DebugPrefs.isShowCrashLogStatus(this));
        // Starts the five-second usage refresh loop handled by usageHandler.
        usageHandler.sendEmptyMessage(updateWhat);
        // Fields are refilled from DebugPrefs on every resume, so text typed but not yet saved in
        // onPause is replaced.
        minSpaceInput.setText(String.valueOf(DebugPrefs.getMinAvailableSpace(this)));
        cameraSecondsInput.setText(String.valueOf(DebugPrefs.getCameraSeconds(this)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A field that is empty or not a number keeps its previously stored value.
        try {
            // Integer.valueOf throws NumberFormatException for empty text, non-digits or values
            // outside int range, so each field is parsed separately and one bad field does not
            // stop the other from saving.
            DebugPrefs.setMinAvailableSpace(this, Integer.valueOf(minSpaceInput.getText().toString()));
        } catch (NumberFormatException ignored) {
        }
        try {
            DebugPrefs.setCameraSeconds(this, Integer.valueOf(cameraSecondsInput.getText().toString()));
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message, ending the refresh loop before the handler
        // reference is dropped.
        usageHandler.removeCallbacksAndMessages(null);
        usageHandler = null;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.bt_clear_data){
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package: URI naming this app makes the settings screen open this app's details
            // page.
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
        else if(view.getId() == R.id.bt_data_data){
            Intent intent = new Intent(this,FileExplorerTabActivity.class);
            // The parent of getFilesDir() is the app's private data directory, passed to the file
            // explorer as its starting folder.
            intent.putExtra("intentDir",getFilesDir().getParent());
            startActivity(intent);
        }
        else if(view.getId() == R.id.bt_data_db){
            // The databases folder sits beside files under the app's data directory.
            String dbDir = getFilesDir().getParent()+ File.separator+"databases";
            Intent intent = new Intent(this,FileExplorerTabActivity.class);
            intent.putExtra("intentDir",dbDir);
            startActivity(intent);
        }
    }
}

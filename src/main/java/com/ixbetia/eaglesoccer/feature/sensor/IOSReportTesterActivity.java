/*
 * Debug screen that replays three chosen files through IosDataReplayer: a sensors file, a raw data
 * file and an iOS report file. Each choose button opens the system document picker with its own
 * request code. onActivityResult stores the returned Uri in the matching field and shows a
 * readable path. The sync button needs all three Uris; it shows a loading dialog and runs the
 * replay on a new thread. That thread reports back through the handler with message 1, carrying
 * the result text, or message 2 on failure; the handler then closes the dialog and updates the
 * screen on the main thread.
 */
package com.ixbetia.eaglesoccer.feature.sensor;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;

import unnamed.BasePresenter;
import unnamed.DialogHelper;
import unnamed.IosDataReplayer;
import unnamed.LoadingDialog;

public class IOSReportTesterActivity extends BaseActivity {

    TextView mTvSensorsFilePath;
    TextView mTvRawDataFilePath;
    TextView mTvIOSReportFilePath;
    TextView mTvIOSReportResult;

    /**
     * Each request code sends its picker result back to the Uri field and text view it fills in
     * onActivityResult.
     */
    private final int REQUEST_CODE_SENSORS = 1;
    private final int REQUEST_CODE_RAW_DATA = 2;
    private final int REQUEST_CODE_REPORT = 3;

    private final int RESULT_CODE_SENSORS = 1;
    private final int RESULT_CODE_RAW_DATA = 2;
    private Uri sensorsFileUri;
    private Uri rawDataFileUri;
    private Uri reportFileUri;

    private LoadingDialog progressDialog;

    /**
     * Bound to the thread that created the activity, so results from the replay thread reach the
     * views through here. what 1 is success with optional result text in obj, what 2 is failure,
     * and both dismiss the dialog that onClickSyncData opened.
     */
    private Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    progressDialog.dismiss();
                    if (msg.obj != null) {
                        mTvIOSReportResult.setText((String) msg.obj);
                    }
                    Toast.makeText(IOSReportTesterActivity.this, "Sync Data Success!",
                            Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    progressDialog.dismiss();
                    Toast.makeText(IOSReportTesterActivity.this, "Sync Data FAIL!",
                            Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    };

    @Override public BasePresenter getPresenter() {
        return null;
    }

    public static String getFilePathFromUri(Context context, Uri fileUri) {
        if (fileUri == null) {
            return null;
        }
        String filePath = null;
        String uriString = fileUri.getScheme();
        if (uriString == null) {
            filePath = fileUri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(uriString)) {
            filePath = fileUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(uriString)) {
            Cursor cursor = context.getContentResolver().query(fileUri,
                    new String[] { "_data" }, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int pathIndex = cursor.getColumnIndex("_data");
                    if (pathIndex > -1) {
                        filePath = cursor.getString(pathIndex);
                    }
                }
                cursor.close();
            }
        }
        return filePath;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ios_report_tester);
        unbinder = ButterKnife.bind(this); // after setContentView
    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE offers only documents that can be opened as
     * streams, and the octet-stream type limits the picker to generic binary files.
     */
    private void openFilePicker(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/octet-stream");
        startActivityForResult(intent, requestCode);
    }

    // 选择Sensors文件
    public void onClickSensorsFile() {
        openFilePicker(REQUEST_CODE_SENSORS);
    }

    // 选择RawData文件
    public void onClickRawDataFile() {
        openFilePicker(REQUEST_CODE_RAW_DATA);
    }

    // 选择iOS Report文件
    public void onClickReportFile() {
        openFilePicker(REQUEST_CODE_REPORT);
    }

    // 同步文件中的数据
    public void onClickSyncData() {
        // All three files are required; if any is missing, no dialog is shown and no thread is
        // started.
        if (sensorsFileUri == null || rawDataFileUri == null || reportFileUri == null) {
            Toast.makeText(IOSReportTesterActivity.this, "Please choose file path!",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Kept in a field so the handler can dismiss it when the replay thread reports.
        progressDialog = DialogHelper.showLoadingDialog(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The replay runs off the main thread, and its returned text travels to the
                    // handler as message 1.
                    String result = IosDataReplayer.replay(sensorsFileUri, rawDataFileUri, reportFileUri);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = result;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure, the replayer's running flag is reset before message 2 is sent.
                    IosDataReplayer.running = false;
                    handler.sendEmptyMessage(2);
                }
            }
        }).start();

    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With null data or no Uri there is nothing to read, so nothing is stored.
        if (data == null || data.getData() == null) {
            return;
        }

        // The path is only for display; the Uri itself is what gets stored. When no path can be
        // resolved, the encoded Uri path is shown instead.
        String filePath = getFilePathFromUri(this, data.getData());
        if (TextUtils.isEmpty(filePath)) {
            filePath = data.getData().getEncodedPath();
        }

        // A cancelled or failed pick leaves the earlier choice for that slot in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SENSORS:
                    sensorsFileUri = data.getData();
                    mTvSensorsFilePath.setText(filePath);
                    break;
                case REQUEST_CODE_RAW_DATA:
                    rawDataFileUri = data.getData();
                    mTvRawDataFilePath.setText(filePath);
                    break;
                case REQUEST_CODE_REPORT:
                    reportFileUri = data.getData();
                    mTvIOSReportFilePath.setText(filePath);
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Debug screen for running pasted sample data through the shared codec. The version strings arrive
 * as intent extras in onCreate and are shown in onResume. A text watcher keeps a running length
 * count as the user types. The parse button first checks that the input length is one of three
 * accepted sizes, then picks decode or encode by length and prints the timestamped result. The
 * clear button empties both the input and the result.
 */
package com.ixbetia.debugtool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixbetia.eaglesoccer.R;

import java.util.Date;

import unnamed.CodecManager;

public class DebugTennisSensorAlgoActivity extends Activity implements View.OnClickListener{

    private TextView sensorVersionView;
    private TextView platformVersionView;
    private TextView algoDataCountView;
    private Button   clearButton;
    private EditText algoDataInput;
    private TextView parseResultView;
    /**
     * Read from the intent in onCreate and shown in onResume; they stay null when the extra is
     * missing.
     */
    private String sensorVersion;
    private String platformVersion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_sensor_algo);

        sensorVersionView = (TextView) findViewById(R.id.tv_sensor_version);
        platformVersionView = (TextView) findViewById(R.id.tv_platform_version);
        algoDataCountView = (TextView) findViewById(R.id.tv_algo_data_cnt);
        clearButton = (Button) findViewById(R.id.btn_clear_algo_data);
        algoDataInput = (EditText) findViewById(R.id.et_algo_data);
        parseResultView = (TextView) findViewById(R.id.tv_parse_result);

        clearButton.setOnClickListener(this);
        findViewById(R.id.btn_parse_algo_data).setOnClickListener(this);

        // Exit uses its own listener, so the shared onClick below only handles clear and parse.
        findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        final Intent intent = getIntent();
        if(intent != null){
            sensorVersion = intent.getStringExtra("sensor_version");
            platformVersion = intent.getStringExtra("platform_version");
        }

        algoDataInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows half the character count as a float, e.g. 588 characters display as
                // "294.0", and 5 characters display as "2.5".
                float count = s.toString().length()/2.0f;
                algoDataCountView.setText(count+"");
            }
        });
    }

    /**
     * 检测数据长度是否合法
     * @param dataStr
     * @return
     */
    private boolean isValidDataLength(String dataStr){
        if(TextUtils.isEmpty(dataStr)){
            return false;
        }
        // Half the character count must be exactly 14646, 294 or 606, i.e. 29292, 588 or 1212
        // characters; any odd length gives a .5 value and is rejected.
        final float length = dataStr.length()/2.0f;
        return length == 14646.0f||length == 294.0f||length == 606.0f;
    }

    /**
     * True only for the longest accepted size (29292 characters); the parse step uses this to
     * choose decode over encode.
     */
    private boolean is3DData(String dataStr){
        if(dataStr != null){
            final float length = dataStr.length()/2.0f;
            return length == 14646.0f;
        }else return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //强行设置获取的信息
        if(!TextUtils.isEmpty(sensorVersion)){
            sensorVersionView.setText(sensorVersion);
        }

        if(!TextUtils.isEmpty(platformVersion)){
            platformVersionView.setText(platformVersion);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_clear_algo_data){
            algoDataInput.setText("");
            parseResultView.setText("");
        }else if(view.getId() == R.id.btn_parse_algo_data){
            // Empty input gets its own message before the length check, which would also reject
            // it.
            hideKeyboard();
            final String dataStr = algoDataInput.getText().toString();
            if(TextUtils.isEmpty(dataStr)){
                Toast.makeText(this,"请输入假数据", Toast.LENGTH_LONG).show();
                return;
            }

            if (!isValidDataLength(dataStr)) {
                Toast.makeText(this, "发现假数据的长度不对，请检查!", Toast.LENGTH_LONG).show();
                return;
            }

            Toast.makeText(this,"Running...", Toast.LENGTH_SHORT).show();
            //开始解析数据

            if(CodecManager.getInstance().getCodec() != null){
                // 29292-character input goes to decode; 588- or 1212-character input goes to
                // encode.
                if(is3DData(dataStr)){
                    String str = CodecManager.getInstance().getCodec().decode(dataStr);
                    parseResultView.setText(new Date().toString()+"\n"+"3D Result："+"\n"+str);
                }
                else {
                    String str = CodecManager.getInstance().getCodec().encode(dataStr);
                    parseResultView.setText(new Date().toString()+"\n"+"Tracking Result："+"\n"+str);
                }
            }
        }
    }
}

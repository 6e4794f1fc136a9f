// Stand-in for lib_zxing's CaptureActivity (cn.yipianfengye.android:zxing-library, not served).
// The host has no camera, so the code a scan would read is typed in: "OK" returns it as the
// library's result (extras result_type = 1, result_string = the text), back cancels. Needs an
// <activity> entry in the manifest, as the library's own manifest gives.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText code = new EditText(this);
        root.addView(code);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(RESULT_TYPE, RESULT_SUCCESS);
            data.putExtra(RESULT_STRING, code.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(ok);
        setContentView(root);
    }
}

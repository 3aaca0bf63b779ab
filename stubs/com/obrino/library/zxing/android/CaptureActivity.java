// Stand-in for the zxing-based QR scanner screen (CaptureActivity of the scanner library): a camera device is not
// here, so the screen only opens, says so, and returns no result (RESULT_CANCELED) when it is closed.
package com.obrino.library.zxing.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("扫一扫：此设备没有相机");
        setContentView(text);
    }
}

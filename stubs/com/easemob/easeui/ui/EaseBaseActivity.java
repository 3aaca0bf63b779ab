// Stand-in for EaseUI's EaseBaseActivity: the FragmentActivity that chat screens extend.
package com.easemob.easeui.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

public class EaseBaseActivity extends FragmentActivity {

    /** Target of a title bar's back button. */
    public void back(View view) {
        finish();
    }
}

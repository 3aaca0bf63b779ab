// Stand-in for EaseUI's EaseBaseActivity: the FragmentActivity that chat screens extend.
package com.easemob.easeui.ui;

import android.support.v4.app.FragmentActivity;

public class EaseBaseActivity extends FragmentActivity {
}

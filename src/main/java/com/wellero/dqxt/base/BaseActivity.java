/*
 * Abstract activity that registers itself through Config, sets the subclass layout and then calls
 * init. On destroy it unregisters before calling super.
 */
package com.wellero.dqxt.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Config().addActivity(this);
        setContentView(getLayoutId());
        init();
    }

    @Override
    protected void onDestroy() {
        Config.delActivity(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void init();
}

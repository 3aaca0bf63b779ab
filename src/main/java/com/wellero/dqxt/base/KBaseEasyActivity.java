/*
 * Activity base without a presenter: it sets the subclass layout, binds views with ButterKnife,
 * calls init, and unbinds on destroy.
 */
package com.wellero.dqxt.base;

import android.os.Bundle;

import com.alnora.common.base.CommonActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 无 presenter 的 Activity 基类
 */
public abstract class KBaseEasyActivity extends CommonActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come after setContentView, because it looks up views in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    public abstract int getLayoutId();

    protected abstract void init();
}

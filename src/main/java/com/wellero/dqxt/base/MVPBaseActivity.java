/*
 * Activity base that injects a presenter of type T and releases its ButterKnife bindings on
 * destroy.
 */
package com.wellero.dqxt.base;

import android.os.Bundle;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.base.CommonActivity;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP Activity 基类：设置布局 -> 绑定控件 -> 注入 presenter -> 初始化
 */
public abstract class MVPBaseActivity<T extends BasePresenter> extends CommonActivity {

    @Inject
    protected T mPresenter;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // The inherited mContext is set before initInjector and init, so both can use it.
        mContext = this;
        // initInjector is expected to fill mPresenter; init runs after it so that the presenter is
        // available there.
        initInjector();
        init();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that failed before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract void init();
}

package com.wellero.dqxt.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alnora.common.base.BasePresenter;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP Fragment 基类：加载布局 -> 绑定控件 -> 注入 presenter -> 初始化
 */
public abstract class MVPBaseFragment<T extends BasePresenter> extends Fragment {

    @Inject
    protected T mPresenter;

    protected Context mContext;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        initInjector();
        init(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * 刷新数据，由子类实现
     */
    public void onRefresh() {
    }

    public void showShortToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract void init(View view);
}

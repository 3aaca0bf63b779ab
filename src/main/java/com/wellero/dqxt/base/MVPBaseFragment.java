/*
 * Fragment base that inflates the subclass layout and binds views in onCreateView. In
 * onViewCreated it calls initInjector and then init. It unbinds in onDestroyView, so the view
 * references are released while the fragment instance itself may live on.
 */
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
 * MVP Fragment 基类：加载布局 -> 绑定控件，视图建好后 -> 注入 presenter -> 初始化
 */
public abstract class MVPBaseFragment<T extends BasePresenter> extends Fragment {

    @Inject
    protected T mPresenter;

    protected Context mContext;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // mContext is the host activity as of view creation.
        mContext = getActivity();
        return view;
    }

    /**
     * 视图建好（getView() 已有）后注入 presenter 并初始化
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInjector();
        init(view);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a later onDestroyView with no new binding does not unbind twice.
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
        // Uses the context captured in onCreateView.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract void init(View view);
}

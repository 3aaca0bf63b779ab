/*
 * Base fragment that stacks an optional title bar, a pull-to-refresh container and a four-state
 * layout. Pull refresh and taps on the empty and error layouts all go to the subclass's
 * retryRequest. init builds the screen, and the show methods then switch between the states. Once
 * content is showing, those methods leave it in place and only end a running pull refresh, so an
 * empty or failed reload does not wipe loaded data.
 */
package com.wellero.dqxt.base;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.utils.ToastUtil;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellero.dqxt.R;

/**
 * 内部包含了 刷新Layout
 * MultiStateView 状态布局切换
 * <p>
 * 状态: 0 内容, 1 错误, 2 空, 3 加载中
 */
public abstract class MVPBaseRefreshViewFragment<T extends BasePresenter, B> extends MVPBaseFragment<T> {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Hosts the subclass content view; when it is not bound, init skips the content, refresh and
     * state setup entirely.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    @Override
    public int getLayoutId() {
        return R.layout.frag_mvp_base_refresh;
    }

    @Override
    protected void init(View view) {
        // The title bar is inserted at index 0 so it sits above the rest of the root layout.
        View titleBarView = bindTitleBarView();
        if (titleBarView != null) {
            llRoot.addView(titleBarView, 0);
        }
        if (refreshLayout != null) {
            View contentView = bindContentView();
            refreshLayout.addView(contentView);

            //屏蔽下拉刷新功能,需要手动开启
            setRefreshEnable(false);

            //监听
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    retryRequest();
                }
            });

            //初始化 multiStateView 状态布局
            if (multiStateView != null) {
                //默认设置三种布局
                setLoadView(R.layout.loading_view);
                setEmptyView(R.layout.empty_view);
                setErrorView(R.layout.error_view);

                //初始化显示正在加载的布局
                multiStateView.setViewState(3);

                // The state layout starts on loading (3); retryRequest is wired to the empty (2)
                // and error (1) layouts so tapping either reloads.
                View emptyView = multiStateView.getView(2);

                View errorView = multiStateView.getView(1);

                View.OnClickListener onClickListener = v -> retryRequest();

                // onViewInit runs only when both the empty and error views exist; if either is
                // missing, the subclass never gets its init call.
                if (emptyView != null) {
                    emptyView.setOnClickListener(onClickListener);
                    if (errorView != null) {
                        errorView.setOnClickListener(onClickListener);
                        onViewInit();
                    }
                }
            }
        }
    }


    /**
     * 设置加载布局
     *
     * @param loadView
     */
    public void setLoadView(int loadView) {
        if (multiStateView != null) {
            multiStateView.setViewForState(loadView, 3);
        }
    }

    /**
     * 设置空布局
     *
     * @param emptyView
     */
    public void setEmptyView(int emptyView) {
        if (multiStateView != null) {
            multiStateView.setViewForState(emptyView, 2);
        }
    }

    /**
     * 设置错误布局
     *
     * @param errorView
     */
    public void setErrorView(int errorView) {
        if (multiStateView != null) {
            multiStateView.setViewForState(errorView, 1);
        }
    }


    /**
     * 显示loading提示
     */
    public void showLoadingView() {
        // Loading is not shown over content already displayed (state 0), so a reload keeps the old
        // content visible; resetLoadView forces state 3 regardless.
        if (multiStateView == null || multiStateView.getViewState() == 0) {
            return;
        }
        multiStateView.setViewState(3);
    }

    /**
     * 显示内容布局
     */
    public void showContentView() {
        if (multiStateView != null) {
            // If content is already up this was a reload, so only a running pull refresh is
            // finished; otherwise the content layout replaces loading, empty or error.
            if (multiStateView.getViewState() == 0) {
                //下拉刷新
                if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                }
            } else {
                multiStateView.setViewState(0);
            }
        }
    }

    /**
     * 显示空布局
     */
    public void showEmptyView() {
        if (multiStateView != null) {
            // An empty result never replaces content already on screen; it only ends a running
            // pull refresh.
            if (multiStateView.getViewState() == 0) {
                if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                }
            } else {
                multiStateView.setViewState(2);
            }
        }
    }

    /**
     * 显示错误布局
     */
    public void showErrorViewOrTip(String errorMsg) {
        if (multiStateView != null) {
            // With content showing, errorMsg is toasted only when a pull refresh was running, and
            // with no refresh running nothing visible changes; from any other state the error
            // layout is shown and errorMsg is not used.
            if (multiStateView.getViewState() == 0) {
                if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                    ToastUtil.showShort(errorMsg);
                }
            } else {
                multiStateView.setViewState(1);
            }
        }
    }

    /**
     * 开启或关闭下拉刷新
     */
    public void setRefreshEnable(boolean refreshEnable) {
        // refreshLayout is used here without a null check, so this must be called only after the
        // view has been bound.
        refreshLayout.setEnableRefresh(refreshEnable);
    }

    /**
     * 重置为加载布局
     */
    public void resetLoadView() {
        if (multiStateView != null) {
            multiStateView.setViewState(3);
        }
    }

    /**
     * 初始化view数据
     */
    protected abstract void onViewInit();

    /**
     * 绑定 内容View
     *
     * @return
     */
    protected abstract View bindContentView();


    /**
     * 绑定 标题View(可选)
     *
     * @return
     */
    protected View bindTitleBarView() {
        // Returning null leaves the root without a title bar; override to add one.
        return null;
    }

    /**
     * 重试获取数据
     */
    public abstract void retryRequest();

    /**
     * 获取数据后
     *
     * @param data 数据
     */
    public abstract void returnData(B data);

}

/*
 * Loads the organisation units and contacts for the activity's current unitId and moves the
 * activity's MultiStateView between loading, empty, content and error. The constructor installs
 * the three state layouts and makes a click on the error layout call getUnitAndUser again, so the
 * view's multiStateView must already be bound when the presenter is built. Each call starts in the
 * loading state and hands the result to returnBean before it picks the final state.
 */
package com.wellero.dqxt.ui.oa.module.contract;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.kennyc.view.MultiStateView;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.bean.OAContractBean;
import com.wellero.dqxt.net.service.ChatUserService;

import javax.inject.Inject;

/**
 * 通讯录：按页面当前的 unitId 取一级组织和联系人，multiStateView 显示加载、空、出错（点击重试）
 */
public class ContractPresenter implements BasePresenter {

    private ContractActivity mView;
    private ChatUserService mService;

    @Inject
    public ContractPresenter(ContractActivity view, ChatUserService service) {
        mView = view;
        mService = service;
        MultiStateView multiStateView = mView.multiStateView;
        multiStateView.setViewForState(R.layout.loading_view, MultiStateView.VIEW_STATE_LOADING);
        multiStateView.setViewForState(R.layout.empty_view, MultiStateView.VIEW_STATE_EMPTY);
        multiStateView.setViewForState(R.layout.error_view, MultiStateView.VIEW_STATE_ERROR);
        multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).setOnClickListener(v -> getUnitAndUser());
    }

    public void getUnitAndUser() {
        mView.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        mService.getUnitAndUser(mView.unitId)
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<OAContractBean>() {
                    @Override
                    protected void _onNext(OAContractBean bean) {
                        mView.returnBean(bean);
                        // The page counts as empty only when both lists are null or empty. For
                        // example, no sub-units but two contacts still shows content.
                        boolean empty = (bean.getUnitList() == null || bean.getUnitList().isEmpty())
                                && (bean.getList() == null || bean.getList().isEmpty());
                        mView.multiStateView.setViewState(empty ? MultiStateView.VIEW_STATE_EMPTY : MultiStateView.VIEW_STATE_CONTENT);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error state shows the layout that retries on click, and the message
                        // also appears as a toast.
                        mView.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        mView.showShortToast(message);
                    }
                });
    }
}

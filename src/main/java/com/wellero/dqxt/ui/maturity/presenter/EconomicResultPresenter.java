/*
 * Loads the economic assessment for the uuid that the result screen supplies and gives it back to
 * that screen, with a progress dialog shown while the request is open. The dialog is closed on
 * both success and failure, and a failure is shown as a short toast.
 */
package com.wellero.dqxt.ui.maturity.presenter;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.bean.EconomicModel;
import com.wellero.dqxt.net.service.MaturityService;
import com.wellero.dqxt.ui.maturity.kotlin.EconomicResultActivity;

import javax.inject.Inject;

/**
 * 按 uuid 取经济指标评估结果
 */
public class EconomicResultPresenter implements BasePresenter {

    private EconomicResultActivity mView;
    private MaturityService mService;

    @Inject
    public EconomicResultPresenter(EconomicResultActivity view, MaturityService service) {
        this.mView = view;
        this.mService = service;
    }

    public void getDetail() {
        // The dialog is started before subscribing so it covers the whole request; setDetail is
        // called only with a successful result.
        mView.startProgressDialog();
        mService.getEconomic(mView.getuuid())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<EconomicModel>() {
                    @Override
                    protected void _onNext(EconomicModel data) {
                        mView.stopProgressDialog();
                        mView.setDetail(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopProgressDialog();
                        mView.showShortToast(message);
                    }
                });
    }
}

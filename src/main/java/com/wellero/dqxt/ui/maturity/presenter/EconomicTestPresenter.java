/*
 * Turns the economic test answers into one string per question and submits them. On success it
 * opens the result screen for the returned uuid and closes the test screen. The progress dialog is
 * closed on both outcomes, and errors go to the view's showErr.
 */
package com.wellero.dqxt.ui.maturity.presenter;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.bean.TestAnswerBean;
import com.wellero.dqxt.net.service.MaturityService;
import com.wellero.dqxt.ui.maturity.kotlin.EconomicResultActivity;
import com.wellero.dqxt.ui.maturity.kotlin.EconomicTestActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 提交经济指标填空题，成功后打开评估结果
 */
public class EconomicTestPresenter implements BasePresenter {

    private EconomicTestActivity mView;
    private MaturityService mService;

    @Inject
    public EconomicTestPresenter(EconomicTestActivity view, MaturityService service) {
        this.mView = view;
        this.mService = service;
    }

    public void submit(ArrayList<TestAnswerBean> listAnswer) {
        // 每题各空已带逗号，按顺序连起来即 "a,b,c"
        List<String> answers = new ArrayList<>();
        // No separator is added here, so the submitted list holds exactly one entry per question,
        // in the order of listAnswer; a question with no items gives an empty string.
        for (TestAnswerBean bean : listAnswer) {
            StringBuilder answer = new StringBuilder();
            for (String item : bean.getListAnswer()) {
                answer.append(item);
            }
            answers.add(answer.toString());
        }
        mService.submitEconomic(answers)
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<String>() {
                    @Override
                    protected void _onNext(String uuid) {
                        mView.stopProgressDialog();
                        mView.showSuccess("提交成功");
                        // The result screen is started before finish so the uuid is passed on, and
                        // finishing removes the test screen.
                        EconomicResultActivity.Companion.startAction(mView, uuid);
                        mView.finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopProgressDialog();
                        mView.showErr(message);
                    }
                });
    }
}

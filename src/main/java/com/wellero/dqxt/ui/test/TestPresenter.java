/*
 * Test presenter that loads the first page of U plans and shows their titles as one text block, or
 * passes the error message to the view on failure. Each title is followed by a newline, so plans
 * "A" and "B" give "A\nB\n".
 */
package com.wellero.dqxt.ui.test;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.bean.UplanBean;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.net.model.PlanctModel;

import javax.inject.Inject;

/**
 * 测试页：取第一页 U计划，标题一行一个交给界面
 */
public class TestPresenter implements BasePresenter {

    private TestFragment mView;
    private PlanctModel mModel;

    @Inject
    public TestPresenter(TestFragment view, PlanctModel model) {
        mView = view;
        mModel = model;
        // Loading starts in the constructor; getData can be called again later to reload the same
        // first page.
        getData();
    }

    public void getData() {
        mModel.getUplanList(1)
                .compose(RxResultHelper.<PageBean<UplanBean>>handleResult())
                .subscribe(new RxDataScriber<PageBean<UplanBean>>() {
                    @Override
                    protected void _onNext(PageBean<UplanBean> bean) {
                        StringBuilder titles = new StringBuilder();
                        // An empty page yields an empty string, and the content view is still
                        // shown.
                        for (UplanBean plan : bean.getResult()) {
                            titles.append(plan.getTitle()).append('\n');
                        }
                        mView.returnData(titles.toString());
                        mView.showContentView();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorViewOrTip(message);
                    }
                });
    }
}

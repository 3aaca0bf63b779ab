/*
 * Submits a project sign-up. apply shows a progress dialog and sends ppid, name, phone and sex,
 * reading each from the activity at call time. Success calls applySuccess and ignores the server's
 * message, while failure toasts that message.
 */
package com.wellero.dqxt.ui.report.prensenter;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxMessageScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.net.service.ProjectService;
import com.wellero.dqxt.ui.report.ProjectSignUpActivity;

import javax.inject.Inject;

/**
 * 提交项目申报的联系方式
 */
public class ProjectSignUpPrensenter implements BasePresenter {

    private ProjectSignUpActivity mView;
    private ProjectService mService;

    @Inject
    public ProjectSignUpPrensenter(ProjectSignUpActivity view, ProjectService service) {
        mView = view;
        mService = service;
    }

    @SuppressWarnings("unchecked")
    public void apply() {
        mView.startProgressDialog();
        // The values are read when apply runs, so the activity's inputs must already be filled in.
        mService.apply(mView.getPpid(), mView.getName(), mView.getPhone(), mView.getSex())
                .compose(RxResultHelper.io_main())
                .subscribe(new RxMessageScriber() {
                    @Override
                    protected void _onNext(String message) {
                        // The dialog is closed first in both branches, so it never outlasts the
                        // request's result.
                        mView.stopProgressDialog();
                        mView.applySuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopProgressDialog();
                        mView.showShortToast(message);
                    }
                });
    }
}

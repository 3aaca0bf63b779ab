/*
 * Loads the pre-class study files for one training and hands them to the activity's adapter. The
 * request starts in the constructor with the activity's tpid. It goes through TrainService by id
 * rather than the command-style params used by StudentModel.
 */
package com.wellero.dqxt.ui.controller.home.train.presenter;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.net.service.TrainService;
import com.wellero.dqxt.ui.controller.home.train.TrainPreparationActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * 培训班的课前预习资料，放进界面的列表
 */
public class TrainPreparationPresenter implements BasePresenter {

    private TrainPreparationActivity mView;
    private TrainService trainService;

    @Inject
    public TrainPreparationPresenter(TrainPreparationActivity view, TrainService service) {
        mView = view;
        this.trainService = service;
        getPreviews(view.getTpid());
    }

    private void getPreviews(int tpid) {
        // handleResult turns the service reply into the List<FileModel> given to _onNext. On error
        // only a toast is shown and the list is left as it was.
        trainService.getPreviews(tpid)
                .compose(RxResultHelper.<List<FileModel>>handleResult())
                .subscribe(new RxDataScriber<List<FileModel>>() {
                    @Override
                    protected void _onNext(List<FileModel> files) {
                        mView.mAdapter.updateData(files);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showShortToast(message);
                    }
                });
    }
}

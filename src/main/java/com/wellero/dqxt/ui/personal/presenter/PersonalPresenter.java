/*
 * Fetches the user's learning hours and credits on each gradeAndLearnTime call and passes them to
 * PersonalFragment.returnLearnAndTime, or shows the error message as a toast.
 */
package com.wellero.dqxt.ui.personal.presenter;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.bean.LearnAndTime;
import com.wellero.dqxt.net.service.PublicService;
import com.wellero.dqxt.ui.personal.PersonalFragment;

import javax.inject.Inject;

/**
 * 我的：学时和学分
 */
public class PersonalPresenter implements BasePresenter {

    private PersonalFragment mView;
    private PublicService publicService;

    @Inject
    public PersonalPresenter(PersonalFragment view, PublicService service) {
        mView = view;
        this.publicService = service;
    }

    /**
     * The response can arrive after the fragment's view is gone, so both callbacks first check
     * getView() and drop the result when it is null.
     */
    public void gradeAndLearnTime() {
        publicService.gradeAndLearnTime()
                .compose(RxResultHelper.<LearnAndTime>handleResult())
                .subscribe(new RxDataScriber<LearnAndTime>() {
                    @Override
                    protected void _onNext(LearnAndTime learnAndTime) {
                        // 页面已销毁时不再显示
                        if (mView.getView() != null) {
                            mView.returnLearnAndTime(learnAndTime);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // The same check as in _onNext, so an error that arrives for a destroyed
                        // page shows no toast.
                        if (mView.getView() != null) {
                            mView.showShortToast(message);
                        }
                    }
                });
    }
}

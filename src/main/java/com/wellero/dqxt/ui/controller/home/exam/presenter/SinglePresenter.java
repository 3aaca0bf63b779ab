/*
 * Presenter for SingleFragment that only stores the injected fragment in mView and defines no
 * methods.
 */
package com.wellero.dqxt.ui.controller.home.exam.presenter;

import com.alnora.common.base.BasePresenter;
import com.wellero.dqxt.ui.controller.home.exam.doexam.SingleFragment;

import javax.inject.Inject;

public class SinglePresenter implements BasePresenter {
    private SingleFragment mView;

    @Inject
    public SinglePresenter(SingleFragment mView){
        this.mView=mView;
    }

}

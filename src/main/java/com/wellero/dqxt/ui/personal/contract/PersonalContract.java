package com.wellero.dqxt.ui.personal.contract;

/**
 * 我的
 */
public interface PersonalContract {

    /**
     * 个人页（学时学分由 PersonalPresenter 交给 PersonalFragment.returnLearnAndTime）
     */
    interface View {
    }
}

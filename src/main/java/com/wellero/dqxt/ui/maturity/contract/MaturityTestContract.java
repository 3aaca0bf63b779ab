/*
 * Contract for the maturity test view, adding nothing beyond BaseView.
 */
package com.wellero.dqxt.ui.maturity.contract;

import com.alnora.common.base.BaseView;

/**
 * 成熟度测评答题
 */
public interface MaturityTestContract {

    interface View extends BaseView {
    }
}

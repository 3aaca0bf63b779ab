/*
 * View callbacks for the economic indicator test, reporting a submit success or error message.
 */
package com.wellero.dqxt.ui.maturity.contract;

import com.alnora.common.base.BaseView;

/**
 * 经济指标填空题
 */
public interface EconomicTestContract {

    interface View extends BaseView {

        void showSuccess(String msg);

        void showErr(String msg);
    }
}

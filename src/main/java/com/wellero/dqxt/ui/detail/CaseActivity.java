/*
 * Screen opened through startAction(). It only supplies a layout and leaves init() and
 * initInjector() empty, so nothing is bound or injected.
 */
package com.wellero.dqxt.ui.detail;

import android.content.Intent;

import com.alnora.common.base.CommonActivity;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;

/**
 * 案例
 */
public class CaseActivity extends MVPBaseActivity{

    /**
     * Starts the screen from any CommonActivity with a plain intent that carries no extras.
     */
    public static void startAction(CommonActivity context) {
        Intent intent = new Intent(context, CaseActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.act_uplan_detail;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initInjector() {

    }
}

/*
 * Screen that inflates act_report and, in init(), sets up a toolbar with a title and a back arrow.
 * No presenter is injected.
 */
package com.wellero.dqxt.ui.mesorerp;

import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;

/**
 * 舆情上报
 */
public class ReportActivity extends MVPBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_report;
    }

    @Override
    protected void init() {
        // The navigation click calls onBackPressed(), so the toolbar arrow acts like the system
        // back key.
        new ToolBarBuilder(this)
                .setTitle(R.string.key_title_report)
                .setNavigationIcon(R.mipmap.ic_back_white)
                .setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initInjector() {

    }
}

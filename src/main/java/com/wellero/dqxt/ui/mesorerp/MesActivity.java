/*
 * Shows the MES screen, which is only a title bar: it reuses the report layout and gives the
 * toolbar a back arrow that calls onBackPressed.
 */
package com.wellero.dqxt.ui.mesorerp;

import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;

/**
 * MES 制造执行
 */
public class MesActivity extends MVPBaseActivity {

    @Override
    public int getLayoutId() {
        // 同舆情上报，只有标题栏
        return R.layout.act_report;
    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.key_title_mes)
                .setNavigationIcon(R.mipmap.ic_back_white)
                .setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Empty, because nothing is injected for this screen.
     */
    @Override
    protected void initInjector() {

    }
}

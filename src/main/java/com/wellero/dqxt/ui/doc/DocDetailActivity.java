/*
 * Screen that only inflates act_doc_detail; its injection and init hooks are both empty, so
 * nothing is bound or loaded.
 */
package com.wellero.dqxt.ui.doc;

import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;

public class DocDetailActivity extends MVPBaseActivity {
    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_doc_detail;
    }

    @Override
    protected void init() {

    }
}

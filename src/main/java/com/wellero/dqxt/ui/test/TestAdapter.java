/*
 * Test list adapter that shows each U plan's title in a row. It hides the ll_people section of the
 * row layout, because setGone with false marks that view gone.
 */
package com.wellero.dqxt.ui.test;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.bean.UplanBean;

import java.util.List;

/**
 * 测试列表：一行显示计划标题
 */
public class TestAdapter extends BaseQuickAdapter<UplanBean, BaseViewHolder> {

    public TestAdapter(int layoutResId, List<UplanBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UplanBean item) {
        helper.setText(R.id.tv_team_name, item.getTitle())
                .setGone(R.id.ll_people, false);
    }
}

/*
 * Vertical LinearLayoutManager that always reports auto-measure as enabled, so a wrap_content
 * RecyclerView is sized from its laid-out rows.
 */
package com.wellero.dqxt.helper.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 竖直列表：高度为 wrap_content 时量出全部行（放在可滚动的页面里用）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}

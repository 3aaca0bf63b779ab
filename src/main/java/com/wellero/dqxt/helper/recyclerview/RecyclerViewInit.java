/*
 * Puts a layout manager and a content adapter on an IRecyclerView; the shorter form uses a
 * vertical LinearLayoutManager.
 */
package com.wellero.dqxt.helper.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alnora.common.base.irecyclerview.IRecyclerView;

/**
 * 给 IRecyclerView 设布局管理器和内容适配器
 */
public class RecyclerViewInit {

    /**
     * context is not used in this form.
     */
    public static void init(Context context, IRecyclerView recyclerView, RecyclerView.Adapter adapter,
                            RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        // The adapter goes in through setIAdapter, the same one that getIAdapter returns in
        // PageListHelper.
        recyclerView.setIAdapter(adapter);
    }

    /**
     * 竖直列表
     */
    public static void init(Context context, IRecyclerView recyclerView, RecyclerView.Adapter adapter) {
        init(context, recyclerView, adapter, new LinearLayoutManager(context));
    }
}

/*
 * Renders the home page icon menu as a single section row holding a horizontal RecyclerView of
 * modules taken from the section's data list. Binding the outer row only refreshes the inner
 * adapter, which reads mData directly, so the base class mutators reach the icons through that
 * refresh. Tapping an icon looks up FunctionType by pmid and starts its activity. While a finger
 * is down on the strip, the page's swipe refresh is disabled, so horizontal drags are not taken as
 * pull to refresh.
 */
package com.wellero.dqxt.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.bean.HomeModuleBean;
import com.wellero.dqxt.entity.type.FunctionType;

import java.util.ArrayList;

/**
 * 首页图标菜单：一行横向滑动的模块，点击打开 FunctionType 对应的页面；横向滑动时暂停下拉刷新
 */
public class MenuAdatper extends CommonDelegateAdapter<HomeModuleBean, MenuAdatper.MenuHolder> {

    /**
     * Belongs to the page; the inner touch listener enables and disables it.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;

    public MenuAdatper(Context context, LayoutHelper layoutHelper, int type, ArrayList<HomeModuleBean> data,
                       SwipeRefreshLayout swipeRefreshLayout) {
        super(context, layoutHelper, type, data);
        mSwipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public int getItemCount() {
        // 整个菜单占一行
        return 1;
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuHolder(inflater.inflate(R.layout.item_home_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        holder.rvMenu.getAdapter().notifyDataSetChanged();
    }

    /**
     * Does nothing for a null pmid, or when FunctionType.getType returns null for that pmid.
     */
    private void open(HomeModuleBean bean) {
        if (bean.getPmid() == null) {
            return;
        }
        FunctionType function = FunctionType.getType(bean.getPmid());
        if (function != null) {
            context.startActivity(new Intent(context, function.clazz));
        }
    }

    public class MenuHolder extends RecyclerView.ViewHolder {
        RecyclerView rvMenu;

        public MenuHolder(View itemView) {
            super(itemView);
            rvMenu = (RecyclerView) itemView.findViewById(R.id.rv_menu);
            // Each holder creates its own inner adapter, and that adapter reads the outer mData,
            // so every holder shows the same list.
            rvMenu.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rvMenu.setAdapter(new ModuleAdapter());
            rvMenu.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    int action = e.getAction();
                    // Down and move disable refresh; up and cancel enable it again. Returning
                    // false leaves the touch to the strip.
                    mSwipeRefreshLayout.setEnabled(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL);
                    return false;
                }
            });
        }
    }

    private class ModuleAdapter extends RecyclerView.Adapter<ModuleHolder> {

        @Override
        public ModuleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ModuleHolder(inflater.inflate(R.layout.item_home_menu_module, parent, false));
        }

        @Override
        public void onBindViewHolder(ModuleHolder holder, int position) {
            HomeModuleBean bean = mData.get(position);
            // pmid 0 是首页自己加的“更多”
            boolean more = bean.getPmid() != null && bean.getPmid() == 0;
            holder.tvModule.setText(more ? context.getString(R.string.txt_menu_more) : bean.getName());
            ImageLoaderUtils.display(context, holder.ivModule, bean.getIcon());
            holder.itemView.setOnClickListener(v -> open(bean));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    /**
     * 模块格子（item_home_menu_module），菜单中心也用
     */
    public static class ModuleHolder extends RecyclerView.ViewHolder {
        /**
         * Fields are public because MenuCenterActivity binds the same row layout through this
         * holder.
         */
        public ImageView ivModule;
        public TextView tvModule;

        public ModuleHolder(View itemView) {
            super(itemView);
            ivModule = (ImageView) itemView.findViewById(R.id.iv_module);
            tvModule = (TextView) itemView.findViewById(R.id.tv_module);
        }
    }
}

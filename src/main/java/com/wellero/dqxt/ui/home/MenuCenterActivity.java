/*
 * Lets the user edit the home menu with a grid of chosen modules and a grid of all modules, both
 * filled by the presenter through returnData. Tapping a module in the all grid appends it to the
 * chosen list unless it is a group header or a module with the same pmid is already chosen.
 * Tapping one in the chosen grid removes it. Save sends the chosen pmids to the presenter in list
 * order.
 */
package com.wellero.dqxt.ui.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.bean.HomeModuleBean;
import com.wellero.dqxt.net.service.BannerService;
import com.wellero.dqxt.net.service.NewsService;
import com.wellero.dqxt.ui.home.adapter.MenuAdatper.ModuleHolder;
import com.wellero.dqxt.ui.home.model.HomeNewsModel;
import com.wellero.dqxt.ui.home.presenter.MenuCenterPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单中心：点全部应用里的模块加入我的应用，点我的应用里的模块移除，保存后首页菜单随之改变
 */
public class MenuCenterActivity extends MVPBaseActivity<MenuCenterPresenter> {

    /**
     * Column count of both grids; a group header's span equals it, so the header fills a row.
     */
    private static final int SPAN = 4;

    /**
     * Shared by reference with the two adapters, so these lists are only changed in place and then
     * followed by a notify.
     */
    private final List<HomeModuleBean> mChoose = new ArrayList<>();
    private final List<HomeModuleBean> mAll = new ArrayList<>();
    private ModuleAdapter mChooseAdapter;
    private ModuleAdapter mAllAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_menu_center;
    }

    @Override
    protected void initInjector() {
        mPresenter = new MenuCenterPresenter(this, new HomeNewsModel(Api.getApi(ApiType.DOMAIN, NewsService.class),
                Api.getApi(ApiType.DOMAIN, BannerService.class)));
    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.title_menu_center)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());
        mChooseAdapter = new ModuleAdapter(mChoose);
        mAllAdapter = new ModuleAdapter(mAll);
        initGrid((RecyclerView) findViewById(R.id.rv_choose), mChooseAdapter);
        initGrid((RecyclerView) findViewById(R.id.rv_all), mAllAdapter);
        // Pmids are sent in mChoose order, so the order of taps decides the saved order.
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            List<Integer> pmids = new ArrayList<>();
            for (HomeModuleBean bean : mChoose) {
                pmids.add(bean.getPmid());
            }
            mPresenter.saveModules(pmids);
        });
        // Adapters are set up first because returnData notifies both of them.
        mPresenter.getData();
    }

    /**
     * 四列网格，分组标题（layer 1）占满一行
     */
    private void initGrid(RecyclerView recyclerView, ModuleAdapter adapter) {
        GridLayoutManager manager = new GridLayoutManager(this, SPAN);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup reads the adapter's live list, so spans stay right after in-place
                // changes.
                return isGroup(adapter.mList.get(position)) ? SPAN : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null layer counts as an ordinary module, not a group.
     */
    private static boolean isGroup(HomeModuleBean bean) {
        return bean.getLayer() != null && bean.getLayer() == 1;
    }

    /**
     * Copies into the existing lists instead of replacing them, keeping the adapters' references
     * valid.
     */
    public void returnData(List<HomeModuleBean> chooseBean, List<HomeModuleBean> allBean) {
        mChoose.clear();
        mChoose.addAll(chooseBean);
        mAll.clear();
        mAll.addAll(allBean);
        mChooseAdapter.notifyDataSetChanged();
        mAllAdapter.notifyDataSetChanged();
    }

    /**
     * Matches by pmid, not identity, so a bean from the all list is found in the chosen list. A
     * chosen entry with a null pmid never matches, nor does a bean whose pmid is null, and -1
     * means absent. For example, with chosen pmids [3, 7] a bean with pmid 7 returns 1.
     */
    private int indexOfChoose(HomeModuleBean bean) {
        for (int i = 0; i < mChoose.size(); i++) {
            if (mChoose.get(i).getPmid() != null && mChoose.get(i).getPmid().equals(bean.getPmid())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Taps in either grid change only mChoose, so only the chosen grid is refreshed.
     */
    private void onModuleClick(List<HomeModuleBean> list, HomeModuleBean bean) {
        if (list == mChoose) {
            // The bean comes from mChoose itself, so remove finds that entry.
            mChoose.remove(bean);
        } else if (!isGroup(bean) && indexOfChoose(bean) < 0) {
            mChoose.add(bean);
        }
        mChooseAdapter.notifyDataSetChanged();
    }

    /**
     * Grid adapter over a list owned by the activity; group headers show without an icon.
     */
    private class ModuleAdapter extends RecyclerView.Adapter<ModuleHolder> {
        private final List<HomeModuleBean> mList;

        ModuleAdapter(List<HomeModuleBean> list) {
            mList = list;
        }

        @Override
        public ModuleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ModuleHolder(getLayoutInflater().inflate(R.layout.item_home_menu_module, parent, false));
        }

        @Override
        public void onBindViewHolder(ModuleHolder holder, int position) {
            HomeModuleBean bean = mList.get(position);
            holder.tvModule.setText(bean.getName());
            holder.ivModule.setVisibility(isGroup(bean) ? View.GONE : View.VISIBLE);
            ImageLoaderUtils.display(MenuCenterActivity.this, holder.ivModule, bean.getIcon());
            // Passing mList tells onModuleClick which grid was tapped.
            holder.itemView.setOnClickListener(v -> onModuleClick(mList, bean));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}

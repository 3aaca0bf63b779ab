/*
 * Shows a scrolling list of news items and opens a detail screen when one is tapped. The activity
 * owns the item list and its adapter, and the injected presenter fills mNewsDetails and refreshes
 * mAdapter when pages arrive. Injection hands irvNewsDetail to the module, so the view must
 * already be bound by then.
 */
package com.wellero.dqxt.ui.news;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.bean.NewsBean;
import com.wellero.dqxt.injector.components.DaggerAllNewsComponents;
import com.wellero.dqxt.injector.modules.activity.AllNewsModule;
import com.wellero.dqxt.entity.type.ClassType;
import com.wellero.dqxt.ui.detail.DetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AllNewsActivity extends MVPBaseActivity<AllNewsPresenter> {

    /**
     * The presenter clears and appends to this list directly, and the click handler reads items
     * from it by position.
     */
    public List<NewsBean> mNewsDetails = new ArrayList<>();

    public AllNewsAdapter mAdapter;

    @BindView(R.id.irv_news_detail)
    IRecyclerView irvNewsDetail;

    /**
     * Starts the screen with no extras, so it needs nothing from the caller beyond a running
     * activity.
     */
    public static void startAction(MVPBaseActivity activity) {
        Intent intent = new Intent(activity, AllNewsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initInjector() {
        // If irvNewsDetail is still null here, the presenter built from this module fails when its
        // constructor calls setRefreshing.
        DaggerAllNewsComponents.builder()
                .allNewsModule(new AllNewsModule(this, irvNewsDetail))
                .build().inject(this);
    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(getString(R.string.u_news))
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());

        mAdapter = new AllNewsAdapter(this, mNewsDetails);

        irvNewsDetail.setIAdapter(mAdapter);

        irvNewsDetail.setLayoutManager(new LinearLayoutManager(this));

        // The clicked position indexes mNewsDetails, so this relies on the list and the adapter
        // rows staying in the same order.
        mAdapter.setOnItemClickListener((view, position) -> {
            DetailActivity.startAction(this,
                    ClassType.NEWS_OR_ACTIVITY.getType(),
                    mNewsDetails.get(position).getNaid(),
                    mNewsDetails.get(position).getTitle(),
                    null,
                    4);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }
}

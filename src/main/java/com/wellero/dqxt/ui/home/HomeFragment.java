/*
 * Builds the home screen as one RecyclerView whose sections are stacked by a vlayout
 * DelegateAdapter, each section being its own sub-adapter fed by one of the list fields below.
 * init sets up the toolbar (a search menu and a camera-permission-gated scan screen) and creates
 * the sections through initAdapter. It then attaches one shared click listener that routes a tap
 * to the matching detail screen by section type. Data requests go through the injected
 * HomePresenter: onResume asks for modules, and pull-to-refresh rebuilds the section list before
 * asking the presenter to refresh. Pull-to-refresh is enabled only while the app bar is fully
 * expanded.
 */
package com.wellero.dqxt.ui.home;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alnora.common.base.CommonActivity;
import com.alnora.common.utils.ToastUtil;
import com.alnora.common.utils.statusbar.StatusBarCompat;
import com.obrino.library.zxing.android.CaptureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.base.MVPBaseFragment;
import com.wellero.dqxt.entity.bean.CaseBean;
import com.wellero.dqxt.entity.bean.HomeModuleBean;
import com.wellero.dqxt.entity.bean.LiveBannerBean;
import com.wellero.dqxt.entity.bean.NewsBean;
import com.wellero.dqxt.entity.bean.OffLineBean;
import com.wellero.dqxt.entity.bean.PolicyBean;
import com.wellero.dqxt.entity.bean.RecommendBean;
import com.wellero.dqxt.entity.type.ClassType;
import com.wellero.dqxt.injector.components.DaggerNewsComponents;
import com.wellero.dqxt.injector.modules.fragment.NewsModule;
import com.wellero.dqxt.ui.detail.DetailActivity;
import com.wellero.dqxt.ui.home.adapter.CaseAdapter;
import com.wellero.dqxt.ui.home.adapter.CommonDelegateAdapter;
import com.wellero.dqxt.ui.home.adapter.FlashAdapter;
import com.wellero.dqxt.ui.home.adapter.HeadAdapter;
import com.wellero.dqxt.ui.home.adapter.HomeNotifyAdapter;
import com.wellero.dqxt.ui.home.adapter.LiveBackAdapter;
import com.wellero.dqxt.ui.home.adapter.LiveRoomAdapter;
import com.wellero.dqxt.ui.home.adapter.MenuAdatper;
import com.wellero.dqxt.ui.home.adapter.NewsAdapter;
import com.wellero.dqxt.ui.home.adapter.OffLineAdapter;
import com.wellero.dqxt.ui.home.adapter.RecommendAdapter;
import com.wellero.dqxt.ui.home.presenter.HomePresenter;
import com.wellero.dqxt.ui.main.MainActivity;
import com.wellero.dqxt.ui.media.liveplayer.MediaActivity;
import com.wellero.dqxt.ui.notify.NotifyDetailActivity;
import com.wellero.dqxt.ui.plan.UplanDetailActivity;
import com.wellero.dqxt.ui.controller.SearchActivity;
import com.wellero.dqxt.ui.view.flashview.BannerBean;
import com.wellero.dqxt.untils.AppSplitUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the toolbar's menu listener so that onMenuItemClick handles the search action; the
 * generic parameter fixes the type of mPresenter.
 */
public class HomeFragment extends MVPBaseFragment<HomePresenter> implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.listview_home)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindString(R.string.title_home)
    String strTitle;
    @BindView(R.id.tb_home)
    Toolbar tbHome;


    /**
     * Each section adapter is created only once, in initAdapter, and reused on later rebuilds, so
     * it keeps the list it was constructed with.
     */
    public CaseAdapter mCaseAdapter;
    public RecommendAdapter mRecommendAdapter;
    public OffLineAdapter mOffLineAdapter;
    public NewsAdapter mNewsAdapter;
    public FlashAdapter mFlashAdapter;
    public HomeNotifyAdapter mHomeNotifyAdapter;
    public int lrid;
    public MenuAdatper mMenuAdapter;
    public LiveBackAdapter mLiveBackAdapter;
    public LiveRoomAdapter mRoomAdapter;
    public DelegateAdapter mDelegateAdapter;
    /**
     * Ordered list of section adapters given to mDelegateAdapter; a section's index here is its
     * position on screen, top to bottom.
     */
    public ArrayList<DelegateAdapter.Adapter> mAdapters;
    public ArrayList<HomeModuleBean> moduleNumList = new ArrayList<>();
    private boolean isFirst = true;
    //banner
    private String[] ss = {"http://vimg3.ws.126.net/image/snapshot/2017/2/B/5/VCCI3IOB5.jpg",
            "http://vimg3.ws.126.net/image/snapshot/2017/2/B/5/VCCI3IOB5.jpg",
            "http://vimg3.ws.126.net/image/snapshot/2017/2/P/T/VCCI60UPT.jpg",
            "http://vimg3.ws.126.net/image/snapshot/2017/2/B/5/VCCI3IOB5.jpg"};
    /**
     * Each of these lists is handed to the matching adapter constructor in initAdapter.
     */
    public ArrayList<BannerBean> listbanner = new ArrayList<>();
    public ArrayList<OffLineBean> offLines = new ArrayList<>();
    public ArrayList<NewsBean> news = new ArrayList<>();
    private LinearLayoutHelper helper = new LinearLayoutHelper();
    public ArrayList<LiveBannerBean> livelist = new ArrayList<>();
    public ArrayList<CaseBean> caseList = new ArrayList<>();
    public ArrayList<RecommendBean> recommendList = new ArrayList<>();
    public ArrayList<PolicyBean> policyList = new ArrayList<>();
    /**
     * Maps a banner id to the string passed as the last argument to DetailActivity.startAction
     * when that banner is tapped; an id with no entry yields null.
     */
    public HashMap<Integer,String> items = new HashMap<>();//banner

    /**
     * The position indexes into getDatas() of the adapter for the section named by type; types
     * with no branch here, such as the banner or the menu's -1, do nothing.
     */
    private CommonDelegateAdapter.OnClickListener mToDetailListener = (view, positon, type) -> {
        if (type == HeadAdapter.Types.U_RECOMMEND.getType()) {

            // A null isjoin, or any value other than 1, is passed as false; for example 1 gives
            // true and 0 gives false.
            RecommendBean item = mRecommendAdapter.getDatas().get(positon);
            UplanDetailActivity.startAction((CommonActivity) mContext,
                    item.getPuid(),
                    -1,
                    item.getReId(),
                    item.getIsjoin() == null ? false : item.getIsjoin() == 1 ? true : false);
        } else if (type == HeadAdapter.Types.U_CASE.getType()) {
            // Integer.parseInt throws NumberFormatException if the case id is not a decimal
            // integer string.
            DetailActivity.startAction((CommonActivity) mContext,
                    ClassType.CASE.getType(),
                    Integer.parseInt(mCaseAdapter.getDatas().get(positon).getPucid()),
                    mCaseAdapter.getDatas().get(positon).getTitle(),null);
        } else if (type == HeadAdapter.Types.OFFLINE_ACTIVITY.getType()) {
            DetailActivity.startAction((CommonActivity) mContext,
                    ClassType.NEWS_OR_ACTIVITY.getType(),
                    mOffLineAdapter.getDatas().get(positon).getNaid(),
                    mOffLineAdapter.getDatas().get(positon).getTitle(),null);
        } else if (type == HeadAdapter.Types.U_NEWS.getType()) {
            // Unlike the offline-activity branch, news also passes its intro text and the U_NEWS
            // type, where that branch passes null.
            DetailActivity.startAction((CommonActivity) mContext,
                    ClassType.NEWS_OR_ACTIVITY.getType(),
                    mNewsAdapter.getDatas().get(positon).getNaid(),
                    mNewsAdapter.getDatas().get(positon).getTitle(),
                    mNewsAdapter.getDatas().get(positon).getIntrol(),HeadAdapter.Types.U_NEWS.getType());
        } else if (type == HeadAdapter.Types.U_LIVE.getType()) {
            // These casts require the host activity to be an MVPBaseActivity, and the earlier ones
            // a CommonActivity, or a ClassCastException is thrown on tap.
            MediaActivity.startAction((MVPBaseActivity) mContext,
                    mRoomAdapter.getDatas().get(positon).getLrid(),
                    mRoomAdapter.getDatas().get(positon).getStatus());
        } else if (type == HeadAdapter.Types.U_POLICY.getType()) {
            NotifyDetailActivity.Companion.startAction((MVPBaseActivity)mContext,
                    mHomeNotifyAdapter.getDatas().get(positon).getDpid());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.frag_home;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Builds the Dagger component with a NewsModule bound to this fragment and fills this
     * fragment's injected fields.
     */
    @Override
    protected void initInjector() {
        DaggerNewsComponents.builder()
                .newsModule(new NewsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void init(View view) {
        StatusBarCompat.setFakeStatusBarColor(view, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        tbHome.setTitle("");
        ((MainActivity) mContext).setSupportActionBar(tbHome);
        tbHome.inflateMenu(R.menu.menu_search);
        tbHome.setOnMenuItemClickListener(this);
        // Each tap on the navigation icon asks for the camera permission again; the capture screen
        // opens only when it is granted, under request code 1001, and otherwise a toast is shown.
        tbHome.setNavigationOnClickListener(v -> {
            new RxPermissions(this)
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            // 已经获取权限
                            Intent intent = new Intent(mContext, CaptureActivity.class);
                            startActivityForResult(intent, 1001);
                        } else {
                            // 未获取权限
                            ToastUtil.showShort("请到权限管理中打开相机权限！");
                        }
                    });
        });
        VirtualLayoutManager manager = new VirtualLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mDelegateAdapter = new DelegateAdapter(manager, false);
        helper = new LinearLayoutHelper();
        mAdapters = new ArrayList<>();
        // Must run before the setClickListener calls below, because initAdapter is what creates
        // those adapters; calling them first would throw a NullPointerException.
        initAdapter(helper);
        mCaseAdapter.setClickListener(mToDetailListener);
        mRecommendAdapter.setClickListener(mToDetailListener);
        mOffLineAdapter.setClickListener(mToDetailListener);
        mNewsAdapter.setClickListener(mToDetailListener);
        mHomeNotifyAdapter.setClickListener(mToDetailListener);
        // The delegate adapter receives the sections in the order initAdapter placed them, with
        // the menu section already inserted.
        mDelegateAdapter.addAdapters(mAdapters);
        mRoomAdapter.setClickListener(mToDetailListener);
        // verticalOffset is 0 when the app bar is fully expanded and negative while it collapses,
        // so refresh is allowed only at 0. The change is posted to the view so that it runs
        // outside the current layout pass.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                mSwipeRefreshLayout.post(() -> {
                    mSwipeRefreshLayout.setEnabled(true);
                });
            } else {
                mSwipeRefreshLayout.post(() -> {
                    mSwipeRefreshLayout.setEnabled(false);
                });
            }
        });
        setRecyclerViewAdapter();
        mRecyclerView.setAdapter(mDelegateAdapter);
        if (Build.VERSION.SDK_INT >= 21) {
            mRecyclerView.setTransitionGroup(true);
        }
        // The spinner scales as it appears and travels from an offset of -20 px to 100 px.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        // A pull clears the section list and rebuilds it from the current feature switches before
        // the presenter is asked to refresh.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapters.clear();
            initAdapter(helper);
            onRefresh();
        });
    }

    private void setRecyclerViewAdapter() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ((MainActivity) mContext).getMenuInflater().inflate(R.menu.menu_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-enables refresh on every start, whatever state the app bar listener left it in.
        mSwipeRefreshLayout.post(() -> {
            mSwipeRefreshLayout.setEnabled(true);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Modules are requested on every resume, including each return from a detail or search
        // screen.
        mPresenter.getModules();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
                break;
        }
        // Returns false even after handling the search item.
        return false;
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
    }

    /**
     * Called when a fragment transaction hides or shows this fragment. The null checks cover calls
     * that arrive before init has created the notice adapter.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mHomeNotifyAdapter != null) {
                mHomeNotifyAdapter.prepareStartFlipping();
            }
        } else {
            if (mHomeNotifyAdapter != null) {
                mHomeNotifyAdapter.perpareStopFlipping();
            }
        }
    }

    /**
     * Walks the section types in the order given by getTypes(), with the loop bound taken from
     * values().length. Each section's adapter is created on the first call and added to mAdapters
     * only when its AppSplitUtils switch is on. The live-room adapter is created but never added
     * here.
     */
    private void initAdapter(LinearLayoutHelper helper) {
        for (int i = 0; i < HeadAdapter.Types.values().length; i++) {
            switch (HeadAdapter.Types.getTypes().get(i)) {
                case U_BANNER:
                    if (mFlashAdapter == null) {
                        mFlashAdapter = new FlashAdapter(mContext, helper, HeadAdapter.Types.U_BANNER.getType(), listbanner);

                    }
                    // The banner callback is set on every call, replacing the one set by the
                    // previous build.
                    mFlashAdapter.setBackCallBanner(new FlashAdapter.BackCallBannerLisenter() {
                        @Override
                        public void toBannerDetail(int id) {
                            DetailActivity.startAction((CommonActivity) mContext,
                                    ClassType.BANNER.getType(),
                                    id,
                                    null,
                                    items.get(id));
                        }
                    });
                    // With the banner switch off, the flash adapter still exists but is not shown,
                    // which decides where the menu goes below.
                    if (AppSplitUtils.getInstance().getBannerStatus()) {
                        mAdapters.add(mFlashAdapter);
                    }

                    break;
                case U_RECOMMEND:
                    if (mRecommendAdapter == null) {
                        mRecommendAdapter = new RecommendAdapter(mContext, helper, HeadAdapter.Types.U_RECOMMEND.getType(), recommendList);
                    }
                    if (AppSplitUtils.getInstance().getRecommandUPlanStatus()) {
                        mAdapters.add(mRecommendAdapter);
                    }

                    break;
                case U_LIVE:
                    if (mRoomAdapter == null) {
                        mRoomAdapter = new LiveRoomAdapter(mContext, helper, HeadAdapter.Types.U_LIVE.getType(), livelist);
                    }

                    break;
                case U_CASE:
                    if (mCaseAdapter == null) {
                        mCaseAdapter = new CaseAdapter(mContext, helper, HeadAdapter.Types.U_CASE.getType(), caseList);
                    }
                    if (AppSplitUtils.getInstance().getCaseStatus()) {
                        mAdapters.add(mCaseAdapter);
                    }


                    break;
                case OFFLINE_ACTIVITY:
                    if (mOffLineAdapter == null) {
                        mOffLineAdapter = new OffLineAdapter(mContext, helper, HeadAdapter.Types.OFFLINE_ACTIVITY.getType(), offLines);

                    }
                    if (AppSplitUtils.getInstance().getActivityStatus()) {
                        mAdapters.add(mOffLineAdapter);
                    }

                    break;
                case U_NEWS:
                    if (mNewsAdapter == null) {
                        mNewsAdapter = new NewsAdapter(mContext, helper, HeadAdapter.Types.U_NEWS.getType(), news);

                    }
                    if (AppSplitUtils.getInstance().getNewsStatus()) {
                        mAdapters.add(mNewsAdapter);
                    }

                    break;
                case U_POLICY:
                    if (mHomeNotifyAdapter == null) {
                        mHomeNotifyAdapter = new HomeNotifyAdapter(mContext, helper, HeadAdapter.Types.U_POLICY.getType(), policyList);

                    }
                    if (AppSplitUtils.getInstance().getPolicyStatus()) {
                        mAdapters.add(mHomeNotifyAdapter);
                    }

                    break;
            }
        }
        // The menu adapter is created once with type -1, so the shared click listener ignores it.
        // It also receives the swipe layout.
        if (mMenuAdapter == null) {
            mMenuAdapter = new MenuAdatper(mContext, helper, -1, moduleNumList, mSwipeRefreshLayout);
        }
        // The menu section goes directly below the banner when the banner is first, and at the top
        // otherwise. For example, with banner and news enabled the order is flash, menu, news.
        // With the banner off it is menu, news. With no switch on, the menu is the only section.
        if (mAdapters.size() > 0) {
            if (mAdapters.get(0) == mFlashAdapter) {
                mAdapters.add(1, mMenuAdapter);
            } else {
                mAdapters.add(0, mMenuAdapter);
            }
        } else {
            mAdapters.add(0, mMenuAdapter);
        }

    }
}

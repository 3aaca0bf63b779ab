/*
 * Loads every section of the home screen and pushes the results straight into the fields and
 * adapters of the HomeFragment it holds. Construction turns the swipe spinner on and calls
 * onRefresh, which fires eight independent requests without waiting on each other, so sections
 * fill in as each response arrives. The news, offline, recommend and case sections clear the
 * spinner on success or error; banner, live, menu and policy do not touch it. Every failure goes
 * through retryRequest, which re-issues that section's request under a per-section counter that
 * onRefresh resets. getModules also writes the module URL, disabled-flag and used values into the
 * shared ModuleUrlConfig, and MenuCenterPresenter reads the used value from there.
 */
package com.wellero.dqxt.ui.home.presenter;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.app.ModuleUrlConfig;
import com.wellero.dqxt.entity.bean.CaseBean;
import com.wellero.dqxt.entity.bean.CaseBeanList;
import com.wellero.dqxt.entity.bean.HeadBannerBean;
import com.wellero.dqxt.entity.bean.HeadBannerList;
import com.wellero.dqxt.entity.bean.HomeModuleBean;
import com.wellero.dqxt.entity.bean.HomeModuleBeanList;
import com.wellero.dqxt.entity.bean.LiveBannerBean;
import com.wellero.dqxt.entity.bean.LiveRoomBean;
import com.wellero.dqxt.entity.bean.NewsActivityBean;
import com.wellero.dqxt.entity.bean.NewsBean;
import com.wellero.dqxt.entity.bean.OffLineBean;
import com.wellero.dqxt.entity.bean.PolicyBean;
import com.wellero.dqxt.entity.bean.PolicyList;
import com.wellero.dqxt.entity.bean.RecommendBean;
import com.wellero.dqxt.entity.bean.RecommendBeanList;
import com.wellero.dqxt.entity.type.FunctionType;
import com.wellero.dqxt.entity.type.LiveStatus;
import com.wellero.dqxt.ui.home.HomeFragment;
import com.wellero.dqxt.ui.home.model.HomeNewsModel;
import com.wellero.dqxt.ui.mesorerp.APSActivity;
import com.wellero.dqxt.ui.mesorerp.MesActivity;
import com.wellero.dqxt.ui.view.flashview.BannerBean;
import com.wellero.dqxt.untils.timemonitor.TimeMonitorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class HomePresenter implements BasePresenter {

    /**
     * Retry budget per section, reset to 3 by onRefresh and compared against the per-tag count in
     * retryRequest.
     */
    private int retry;

    /**
     * Callback that re-issues one section's request; each caller passes a call back to its own
     * getter, so a retry runs the full request and its handlers again.
     */
    public interface ToRequestCall {
        void toRequest();
    }

    /**
     * Package-visible so other classes in the package can reach the view; the handlers write
     * directly into its public adapters, lists and spinner.
     */
    HomeFragment mView;
    private HomeNewsModel mModel;
    private ArrayList<NewsBean> mNewsList;
    private ArrayList<OffLineBean> mOffLineList;
    private ArrayList<RecommendBean> mRecommendList;
    private ArrayList<CaseBean> mCaseList;

    /**
     * Starts loading at injection time, so the fragment's mSwipeRefreshLayout must already exist
     * when the presenter is built, or the setRefreshing call below fails.
     */
    @Inject
    public HomePresenter(HomeFragment view, HomeNewsModel model) {
        mNewsList = new ArrayList<>();
        mOffLineList = new ArrayList<>();
        mRecommendList = new ArrayList<>();
        mCaseList = new ArrayList<>();
        this.mView = view;
        mModel = model;
        mView.mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    private int flag = 0;

    /**
     * Failure count per section tag; clearing it in onRefresh gives every section a fresh retry
     * budget on each pull-to-refresh.
     */
    private HashMap<String, Integer> retryMap = new HashMap<>();

    /**
     * 刷新
     */
    public void onRefresh() {
        flag = 0;
        retry = 3;
        // Without this clear, sections that failed in an earlier refresh would start with their
        // budget already used up and get no retries this time.
        retryMap.clear();
        getHeadBanner();   //轮播模块
        getModules();    //图标菜单
        getRecommend();  //推荐模块
        getPolicyList();  //政策
        getCaseList();   //真实案例
        getLiveBanner();  //直播模块
        getOffLineActivity(); //线下活动
        getNewsActivity(); //最新动态
    }

    /**
     * 最新动态
     */
    public void getNewsActivity() {
        mModel.getNewsActivity()
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<NewsActivityBean>() {
                    @Override
                    protected void _onNext(NewsActivityBean body) {
                        // A null list leaves the adapter showing its previous contents; an empty
                        // list replaces them with nothing.
                        ArrayList<NewsBean> newsList = body.getNewsList();
                        mNewsList = newsList;
                        if (mNewsList != null) {
                            mView.mNewsAdapter.replaceAll(mNewsList);
                        }
                        // The spinner is cleared once a response or an error arrives. The same
                        // holds for the other sections that do this.
                        stopRefreshing();
                    }

                    @Override
                    protected void _onError(String message) {
                        stopRefreshing();
                        retryRequest("NEWS", new ToRequestCall() {
                            @Override
                            public void toRequest() {
                                getNewsActivity();
                            }
                        });
                    }
                });

    }

    /**
     * 线下活动
     */
    public void getOffLineActivity() {
        mModel.getOffLine()
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<NewsActivityBean>() {
                    @Override
                    protected void _onNext(NewsActivityBean body) {
                        // The offline activities come from the activity list of the same
                        // NewsActivityBean type used for news, so only that field is read here.
                        ArrayList<OffLineBean> offLineList = body.getActivityList();
                        mOffLineList = offLineList;
                        if (mOffLineList != null) {
                            mView.mOffLineAdapter.replaceAll(mOffLineList);
                        }
                        stopRefreshing();
                    }

                    @Override
                    protected void _onError(String message) {
                        stopRefreshing();
                        retryRequest("OffLine", new ToRequestCall() {
                            @Override
                            public void toRequest() {
                                getOffLineActivity();
                            }
                        });
                    }
                });

    }

    /**
     * 获取轮播
     */
    public void getHeadBanner() {
        mModel.getHeadBanner()
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<HeadBannerList>() {
                    @Override
                    protected void _onNext(HeadBannerList body) {
                        // Only a non-null list rebuilds the banner; on null the previous banners
                        // stay on screen.
                        ArrayList<HeadBannerBean> heads = body.getList();
                        if (heads != null) {
                            // The banner list is rebuilt from scratch each time, while the items
                            // map is only written per id, so entries for ids that no longer appear
                            // remain in it.
                            mView.listbanner.clear();
                            for (int i = 0; i < heads.size(); i++) {
                                BannerBean bean = new BannerBean();
                                bean.setId(heads.get(i).getId());
                                bean.setUrl(heads.get(i).getImgUrl());
                                mView.listbanner.add(bean);
                                // Stores each banner's items under that banner's id so the
                                // fragment can look them up from the BannerBean id; the same id
                                // appearing twice keeps the later banner's items.
                                mView.items.put(heads.get(i).getId(), heads.get(i).getItems());
                            }
                            // One notify after the whole loop, so the flash view redraws once with
                            // the complete list.
                            mView.mFlashAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // This handler does not stop the spinner, so a failing banner request
                        // leaves it to the other sections to clear it.
                        retryRequest("HeadBanner", new ToRequestCall() {
                            @Override
                            public void toRequest() {
                                getHeadBanner();
                            }
                        });
                    }
                });
    }


    /**
     * 获取推荐
     */
    public void getRecommend() {
        mModel.getRecommend()
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<RecommendBeanList>() {
                    @Override
                    protected void _onNext(RecommendBeanList body) {
                        ArrayList<RecommendBean> recommend = body.getList();
                        mRecommendList = recommend;
                        if (mRecommendList != null) {
                            mView.mRecommendAdapter.replaceAll(mRecommendList);
                        }
                        stopRefreshing();
                    }

                    @Override
                    protected void _onError(String message) {
                        stopRefreshing();
                        retryRequest("Recommend", new ToRequestCall() {
                            @Override
                            public void toRequest() {
                                getRecommend();
                            }
                        });
                    }
                });
    }

    /**
     * 获取案例
     */
    public void getCaseList() {
        // Records a "data_in" time tag on time monitor 1 before the request goes out, marking when
        // the case data was requested.
        TimeMonitorManager.Companion.getInstance().getTimeMonitor(1).recodingTimeTag("data_in");
        mModel.getCaseList()
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<CaseBeanList>() {
                    @Override
                    protected void _onNext(CaseBeanList body) {
                        ArrayList<CaseBean> mCaseBeen = body.getCaselist();
                        mCaseList = mCaseBeen;
                        // Unlike the other sections, an empty case list does not replace the
                        // adapter, so the previous cases stay visible when the server returns
                        // none.
                        if (mCaseList != null && mCaseList.size() > 0) {
                            mView.mCaseAdapter.replaceAll(mCaseList);
                        }
                        stopRefreshing();

                    }

                    @Override
                    protected void _onError(String message) {
                        stopRefreshing();
                        retryRequest("CaseList", new ToRequestCall() {
                            @Override
                            public void toRequest() {
                                getCaseList();
                            }
                        });
                    }
                });
    }

    /**
     * 直播
     */
    public void getLiveBanner() {
        mModel.getLiveBanner()
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<LiveRoomBean>() {
                    @Override
                    protected void _onNext(LiveRoomBean body) {
                        LiveBannerBean bean = body.getRoom();
                        if (bean != null) {
                            // Only rooms that are not started yet or are playing are shown; any
                            // other status leaves the adapter as it was, including a room shown
                            // earlier.
                            if (bean.getStatus() == LiveStatus.UNSTART.getType().intValue() || bean.getStatus() == LiveStatus.PLAYING.getType().intValue()) {
                                // The adapter holds at most this one room: the first response adds
                                // it, later ones replace it in place.
                                if (mView.mRoomAdapter.getItemCount() == 0) {
                                    mView.mRoomAdapter.addData(bean);
                                } else {
                                    mView.mRoomAdapter.replace(bean);
                                }
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        retryRequest("LiveBanner", new ToRequestCall() {
                            @Override
                            public void toRequest() {
                                getLiveBanner();
                            }
                        });
                    }
                });
    }


    /**
     * 获取标题栏菜单
     */
    public void getModules() {
        mModel.getModules()
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<HomeModuleBeanList>() {
                    @Override
                    protected void _onNext(HomeModuleBeanList body) {
                        // Finds the largest pmid so the URL and disabled lists can be indexed
                        // directly by pmid; for pmids 2 and 5 the max is 5, becomes 6 after the
                        // increment, and the fill loop below creates 7 slots, indices 0 to 6.
                        int maxlenth = 0;
                        for (int i = 0; i < body.getModuleList().size(); i++) {
                            if (body.getModuleList().get(i).getPmid() > maxlenth) {
                                maxlenth = body.getModuleList().get(i).getPmid();
                            }
                        }
                        maxlenth = maxlenth + 1;
                        ModuleUrlConfig.initialize().used = body.getUsed();
                        List<String> urls = new ArrayList<>(maxlenth);
                        List<Integer> disables = new ArrayList<>(maxlenth);
                        // The loop runs to maxlenth inclusive, giving maxlenth + 1 slots; pmids
                        // with no module keep an empty URL and a null disabled flag.
                        for (int i = 0; i <= maxlenth; i++) {
                            urls.add("");
                            disables.add(null);
                        }
                        // 按 pmid 写入对应位置
                        for (int i = 0; i < body.getModuleList().size(); i++) {
                            urls.set(body.getModuleList().get(i).getPmid(), body.getModuleList().get(i).getDomainhack());
                            disables.set(body.getModuleList().get(i).getPmid(), body.getModuleList().get(i).getDisabled());

                        }
                        // Both lists replace the shared config as a whole, so readers see the new
                        // mapping only after both are built.
                        ModuleUrlConfig.initialize().ModuleUrls = urls;
                        ModuleUrlConfig.initialize().ModuleDisable = disables;
                        ModuleUrlConfig.initialize().used = body.getUsed();

                        // Adds a placeholder entry with pmid 0 and no status; the filter below
                        // keeps it because pmid 0 is allowed through even without a status.
                        HomeModuleBean centerObj = new HomeModuleBean();
                        centerObj.setPmid(0);
                        body.getModuleList().add(centerObj);


                        List<HomeModuleBean> realyList = new ArrayList<>();
                        for (HomeModuleBean homeModuleBean : body.getModuleList()) {
                            // Keeps modules that have a status, plus the pmid 0 placeholder; a
                            // module without a status and with a non-zero pmid is dropped.
                            if (homeModuleBean.getStatus() != null || homeModuleBean.getPmid() == 0) {
                                if (homeModuleBean.getPmid() != null) {
                                    // Modules whose FunctionType maps to APSActivity or
                                    // MesActivity are removed by comparing simple class names; a
                                    // kept module with a null pmid skips this check and is added
                                    // as is.
                                    if (!APSActivity.class.getSimpleName().equals(FunctionType.getType(homeModuleBean.getPmid()).clazz.getSimpleName())) {
                                        if (!MesActivity.class.getSimpleName().equals(FunctionType.getType(homeModuleBean.getPmid()).clazz.getSimpleName())) {
                                            realyList.add(homeModuleBean);
                                        }
                                    }
                                } else {
                                    realyList.add(homeModuleBean);
                                }
                            }

                        }
                        mView.mMenuAdapter.replaceAll(realyList);
                    }

                    @Override
                    protected void _onError(String message) {
                        retryRequest("Modules", new ToRequestCall() {
                            @Override
                            public void toRequest() {
                                getModules();
                            }
                        });
                    }
                });

    }

    /**
     * 获取首页政策
     */
    public void getPolicyList() {
        // Requests the policy list with argument 1 and hands its result list to the notice adapter
        // unchanged.
        mModel.getPolicylist(1)
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<PolicyList>() {
                    @Override
                    protected void _onNext(PolicyList body) {
                        List<PolicyBean> list = body.getPolicylist().getResult();
                        mView.mHomeNotifyAdapter.replaceAll(list);
                    }

                    @Override
                    protected void _onError(String message) {
                        retryRequest("PolicyList", new ToRequestCall() {
                            @Override
                            public void toRequest() {
                                getPolicyList();
                            }
                        });
                    }
                });
    }

    /**
     * The null check lets handlers that arrive after the view has lost its refresh layout finish
     * without touching it.
     */
    private void stopRefreshing() {
        if (mView.mSwipeRefreshLayout != null) {
            mView.mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The first failure stores 0 and retries, and later failures store count + 1. With retry = 3
     * the failures get counts 0, 1, 2 and retry, and the fourth failure gets 3 and stops, so a
     * section is retried up to three times per refresh.
     */
    public void retryRequest(String tag, ToRequestCall call) {
        int count = 0;
        if (retryMap.containsKey(tag)) {
            count = retryMap.get(tag) + 1;
            retryMap.put(tag, count);
        } else {
            retryMap.put(tag, 0);
        }
        if (count < retry) {
            call.toRequest();
        }

    }
}

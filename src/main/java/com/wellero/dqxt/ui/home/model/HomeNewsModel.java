/*
 * Wraps two network services behind one model for the home screen, each method returning the
 * service's Observable of a ResponseInfo without adding operators. News, activity and policy calls
 * go to NewsService; banner, case, recommendation and module calls go to BannerService. A few
 * methods pass a fixed argument, so callers pick a variant by method name instead of supplying it.
 * Beyond the two services no state is kept, and nothing here subscribes to the returned
 * Observables.
 */
package com.wellero.dqxt.ui.home.model;

import com.google.gson.JsonObject;
import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.bean.BannerDetailBean;
import com.wellero.dqxt.entity.bean.CaseBeanList;
import com.wellero.dqxt.entity.bean.HeadBannerList;
import com.wellero.dqxt.entity.bean.HomeCenterList;
import com.wellero.dqxt.entity.bean.HomeModuleBeanList;
import com.wellero.dqxt.entity.bean.LivePlayBackList;
import com.wellero.dqxt.entity.bean.LiveRoomBean;
import com.wellero.dqxt.entity.bean.NewsActivityBean;
import com.wellero.dqxt.entity.bean.NewsDetailBean;
import com.wellero.dqxt.entity.bean.PolicyList;
import com.wellero.dqxt.entity.bean.PolicydetailBean;
import com.wellero.dqxt.entity.bean.RecommendBeanList;
import com.wellero.dqxt.net.service.BannerService;
import com.wellero.dqxt.net.service.NewsService;

import io.reactivex.Observable;

import java.util.List;

public class HomeNewsModel {
    /**
     * Public and assigned once in the constructor, as is mBannerService.
     */
    public NewsService mService;
    public BannerService mBannerService;

    public HomeNewsModel(NewsService service, BannerService bannerService) {
        mService = service;
        mBannerService = bannerService;
    }

    public Observable<ResponseInfo<LivePlayBackList>> getLivePlayBack() {
        return mService.getLivePlayBack();
    }

    /**
     * Same service call as getOffLine below; the two differ only in passing 1 here and 2 there.
     */
    public Observable<ResponseInfo<NewsActivityBean>> getNewsActivity() {
        return mService.getNewsActivity(1);
    }

    public Observable<ResponseInfo<NewsActivityBean>> getOffLine() {
        return mService.getNewsActivity(2);
    }

    public Observable<ResponseInfo<NewsDetailBean>> getNewsDetail(int naid) {
        return mService.getNewsDetail(naid);
    }

    public Observable<ResponseInfo<PolicyList>> getPolicylist(int pageNum) {
        return mService.getPolicylist(pageNum);
    }

    public Observable<ResponseInfo<PolicydetailBean>> getPolicydetail(int dpid) {
        return mService.getPolicydetail(dpid);
    }

    public Observable<ResponseInfo<HeadBannerList>> getHeadBanner() {
        // Passes a fixed 3 to getHeadBanner, so callers cannot choose another value.
        return mBannerService.getHeadBanner(3);
    }

    public Observable<ResponseInfo<LiveRoomBean>> getLiveBanner() {
        return mBannerService.getLiveBanner();
    }

    public Observable<ResponseInfo<BannerDetailBean>> getBannerDetail(int id) {
        return mBannerService.getBannerDetail(id);
    }

    public Observable<ResponseInfo<CaseBeanList>> getCaseList() {
        return mBannerService.getCaseList();
    }

    public Observable<ResponseInfo<RecommendBeanList>> getRecommend() {
        return mBannerService.getRecommend();
    }

    public Observable<ResponseInfo<HomeModuleBeanList>> getModules() {
        return mBannerService.getModules();
    }

    /**
     * used is passed through as given, null included, here and in saveModules.
     */
    public Observable<ResponseInfo<HomeCenterList>> getModulesCenters(Integer used) {
        return mBannerService.getModulesCenter(used);
    }

    /**
     * pmids goes to the service as is; this model neither checks nor copies it.
     */
    public Observable<ResponseInfo<JsonObject>> saveModules(Integer used, List<Integer> pmids) {
        return mBannerService.saveModules(used, pmids);
    }
}

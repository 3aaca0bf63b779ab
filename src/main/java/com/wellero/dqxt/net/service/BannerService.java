package com.wellero.dqxt.net.service;

import com.google.gson.JsonObject;
import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.bean.BannerDetailBean;
import com.wellero.dqxt.entity.bean.CaseBeanList;
import com.wellero.dqxt.entity.bean.HeadBannerList;
import com.wellero.dqxt.entity.bean.HomeCenterList;
import com.wellero.dqxt.entity.bean.HomeModuleBeanList;
import com.wellero.dqxt.entity.bean.LiveRoomBean;
import com.wellero.dqxt.entity.bean.RecommendBeanList;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 功能模块
 */
public interface BannerService {

    /**
     * 获取Banner图像
     *
     * @param type 广告类型
     * @return
     */
    @GET("/iext/mobile/home/banner/header.do")
    Observable<ResponseInfo<HeadBannerList>> getHeadBanner(@Query("type") int type);


    /**
     * 获取热点专题
     *
     * @return
     */
    @GET("/iext/mobile/home/banner/caselist.do")
    Observable<ResponseInfo<CaseBeanList>> getCaseList();


    /**
     * 获取热点推荐
     *
     * @return
     */
    @GET("/iext/mobile/home/banner/topUplanList.do")
    Observable<ResponseInfo<RecommendBeanList>> getRecommend();


    /**
     * 获取模块
     *
     * @return
     */
    @GET("/iext/mobile/menu/MenuController/moduleList.do")
    Observable<ResponseInfo<HomeModuleBeanList>> getModules();


    /**
     * 获取选中的模块
     *
     * @param state 0:未选中 1:选中
     * @return
     */

    @GET("/iext/mobile/menu/MenuController/getAllModuleList.do")
    Observable<ResponseInfo<HomeCenterList>> getModulesCenter(@Query("used") Integer state);


    /**
     * 保存选中的模块
     *
     * @return
     */
    @POST("/iext/mobile/menu/MenuController/updateMenu.do")
    Observable<ResponseInfo<JsonObject>> saveModules(@Query("used") Integer used, @Query("pmid") List<Integer> pmid);


    /**
     * 获取Banner详情
     *
     * @return
     */
    @GET("/iext/mobile/home/banner/bannerDetail.do")
    Observable<ResponseInfo<BannerDetailBean>> getBannerDetail(@Query("id") int id);

    /**
     * 获取直播间
     */
    @GET("/iext/mobile/home/banner/liveBanner.do")
    Observable<ResponseInfo<LiveRoomBean>> getLiveBanner();

}

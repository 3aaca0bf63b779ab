/*
 * Declares the Retrofit endpoints for news, live playback, policy and case data. Retrofit builds
 * the implementation, and each call returns an RxJava Observable that performs the GET request
 * only when subscribed. Parameters are sent as query strings, and the response body is wrapped in
 * ResponseInfo.
 */
package com.wellero.dqxt.net.service;

import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.bean.CasePageList;
import com.wellero.dqxt.entity.bean.LivePlayBackList;
import com.wellero.dqxt.entity.bean.NewsActivityBean;
import com.wellero.dqxt.entity.bean.NewsDetailBean;
import com.wellero.dqxt.entity.bean.NewsPageList;
import com.wellero.dqxt.entity.bean.PolicyList;
import com.wellero.dqxt.entity.bean.PolicydetailBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NewsService {
    //获取最新新闻
    @GET("/iext/mobile/home/news/newsActivitylist.do")
    Observable<ResponseInfo<NewsActivityBean>> getNewsActivity(@Query("type") int type);

    /**
     * 获取新闻详情
     */
    @GET("/iext/mobile/home/news/detail.do")
    Observable<ResponseInfo<NewsDetailBean>>  getNewsDetail(@Query("naid") int naid);

    //直播回放
    @GET("/iext/mobile/home/news/livePlayBack.do")
    Observable<ResponseInfo<LivePlayBackList>> getLivePlayBack();

    //获取所有新闻
    @GET("/iext/mobile/home/news/newsActivitylist.do")
    Observable<ResponseInfo<NewsPageList>> getAllNews(@Query("type") int type,@Query("pageNum") int pageNum);

    //获取政策列表
    @GET("/iext/mobile/policy/DeptPolicyController/policylist.do")
    Observable<ResponseInfo<PolicyList>> getPolicylist(@Query("pageNum") Integer pageNum);


    //获取政策详情
    @GET("/iext/mobile/policy/DeptPolicyController/policydetail.do")
    Observable<ResponseInfo<PolicydetailBean>> getPolicydetail(@Query("dpid") Integer dpid);

    //获取案例列表
    @GET("/iext/mobile/uplan/uplanCase/list.do")
    Observable<ResponseInfo<CasePageList>> getAllCase(@Query("pageNum") int pageNum);
    //增加阅读量
    @GET("/iext/mobile/home/news/addreadnum.do")
    Observable<ResponseInfo<CasePageList>> addReadNum(@Query("naid") int naid);

    //增加分享量
    @GET("/iext/mobile/home/news/addSharenum.do")
    Observable<ResponseInfo> addShareNum(@Query("naid") int naid);

   }

package com.wellero.dqxt.net.service;

import com.alnora.common.imgsel.ResponseInfo;
import com.google.gson.JsonObject;
import com.wellero.dqxt.entity.bean.ExpertAttentionBean;
import com.wellero.dqxt.entity.model.PageBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 专家
 */
public interface ExpertService {

    /**
     * 专家详情：body 里 expertInfo 为详情，isAttention 为当前用户是否已关注
     */
    @GET("/iext/mobile/expert/ExpertController/detail.do")
    Observable<ResponseInfo<JsonObject>> getExpertDetail(@Query("expertid") Integer expertid);

    /**
     * 我关注的专家，分页
     */
    @GET("/iext/mobile/expert/ExpertController/followList.do")
    Observable<ResponseInfo<PageBean<ExpertAttentionBean>>> getFollowList(@Query("pageNum") Integer pageNum);

    /**
     * 关注专家
     */
    @POST("/iext/mobile/expert/ExpertController/follow.do")
    Observable<ResponseInfo> follow(@Query("expertid") Integer expertid);

    /**
     * 取消关注
     */
    @POST("/iext/mobile/expert/ExpertController/delFollow.do")
    Observable<ResponseInfo> delFollow(@Query("expertid") Integer expertid);
}

/*
 * Retrofit declarations for the course material endpoints, all built as Call objects except
 * searchText, so a request runs only when the caller executes or enqueues it. Every path lacks a
 * leading slash and resolves relative to the base URL's path. Several calls take raw Map
 * parameters whose keys go straight into the query string.
 */
package com.wellero.dqxt.net.service;

import com.alnora.common.imgsel.ResponseInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * IDs here are passed as Strings and responses stay untyped; DatumsService covers the same
 * endpoints with Integer IDs and typed responses.
 */
public interface DatumService {
    /**
     * 根据标签类型获取标签列表
     *
     * @param type 标签类型
     * @return
     */
    @GET("iext/mobile/datum/LabelElement/labellist.do")
    Call<ResponseInfo> getLabelList(@Query("type") String type);

    /**
     * 获取授课详情
     *
     * @param params
     * @return
     */
    @GET("iext/mobile/datum/DatumController/getDatumDetail.do")
    Call<ResponseInfo> getDatumDetail(@QueryMap Map<String, String> params);


    /**
     * 收藏资料数据
     * 入参：dcsid：视频编号，status：操作状态
     *
     * @return
     */
    @POST("iext/mobile/datum/DatumController/collect.do")
    Call<ResponseInfo> collect(@Query("dcsid") String dcsid, @Query("status") String status);


    /**
     * Sends the map entries as query parameters even though this is a POST, so the body stays
     * empty.
     */
    @POST("iext/mobile/datum/DatumController/savePlayRecord.do")
    Call<ResponseInfo> savePlayRecord(@QueryMap Map<String, String> params);

    /**
     * 获取收藏记录
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("iext/mobile/datum/DatumController/collectRecord.do")
    Call<ResponseInfo> getCollectRecord(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**
     * 获取浏览记录
     *
     * @param pageNum
     * @param pageSize
     * @return
     */

    @GET("iext/mobile/datum/DatumController/viewHistory.do")
    Call<ResponseInfo> getViewHistory(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**
     * 访问一条专题例题
     *
     * @return
     */
    @GET("iext/mobile/datum/DatumController/detail.do")
    Call<ResponseInfo> getCwDetail(@QueryMap Map<String, String> params);

    /**
     * 加载某例题 评论
     *
     * @return
     */
    @POST("iext/mobile/datum/DatumController/commentList.do")
    Call<ResponseInfo> getCwCommentList(@QueryMap Map<String, String> params);

    /**
     * 例题点赞
     *
     * @param dcsId
     * @return
     */
    @POST("iext/mobile/datum/DatumController/click.do")
    Call<ResponseInfo> videoClick(@Query("dcsid") String dcsId);


    /**
     * 例题评论
     *
     * @param dcsId
     * @param text
     * @return
     */
    @POST("iext/mobile/datum/DatumController/comment.do")
    Call<ResponseInfo> comment(@Query("dcsid") String dcsId, @Query("text") String text);

    /**
     * 例题内容随机挑选
     *
     * @return
     */
    @GET("iext/mobile/datum/DatumController/randomDatum.do")
    Call<ResponseInfo> randomDatum();

    /**
     * Unlike the rest, this returns an RxJava 1 Observable, so the Retrofit instance creating this
     * service needs an adapter for that type; DatumsService declares the same endpoint with an
     * RxJava 2 Observable.
     */
    @GET("iext/mobile/datum/DatumController/searchText.do")
    Observable<ResponseInfo> searchText(@QueryMap Map<String, Object> maps);

}

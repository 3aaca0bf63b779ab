/*
 * RxJava 2 Retrofit declarations for the course material endpoints, parsing most responses into
 * ResponseInfo wrapping typed models or JsonObject. Paths without a leading slash resolve relative
 * to the base URL. delComment, addAgenum and getPublicDatumDetail start with a slash and resolve
 * from the host root. randomDatum still returns a Call and runs only when executed or enqueued.
 */
package com.wellero.dqxt.net.service;

import com.google.gson.JsonObject;
import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.bean.VideoPageList;
import com.wellero.dqxt.entity.model.ListLableModel;
import com.wellero.dqxt.entity.model.VideoDetailModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Query parameters declared as Integer may be null; Retrofit drops a null value from the URL
 * instead of sending it.
 */
public interface DatumsService {
    /**
     * 根据标签类型获取标签列表
     *
     * @param type 标签类型
     * @return
     */
    @GET("iext/mobile/datum/LabelElement/labellist.do")
    Observable<ResponseInfo<ListLableModel>> getLabelList(@Query("type") int type);

    /**
     * 获取授课详情
     *
     * @param params
     * @return
     */
    @GET("iext/mobile/datum/DatumController/getDatumDetail.do")
    Observable<ResponseInfo<VideoDetailModel>> getDatumDetail(@QueryMap Map<String, Object> params);


    /**
     * 收藏资料数据
     * 入参：dcsid：视频编号，status：操作状态
     *
     * @return
     */
    @POST("iext/mobile/datum/DatumController/collect.do")
    Observable<ResponseInfo> collect(@Query("dcsid") Integer dcsid, @Query("status") Integer status);


    /**
     * Map entries become query parameters on this POST; nothing goes in the body.
     */
    @POST("iext/mobile/datum/DatumController/savePlayRecord.do")
    Observable<ResponseInfo> savePlayRecord(@QueryMap Map<String, Object> params);

    /**
     * 获取收藏记录
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("iext/mobile/datum/DatumController/collectRecord.do")
    Observable<ResponseInfo<JsonObject>> getCollectRecord(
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
    Observable<ResponseInfo<VideoPageList>> getViewHistory(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**
     * 访问一条专题例题
     *
     * @return
     */
    @GET("iext/mobile/datum/DatumController/detail.do")
    Observable<ResponseInfo<VideoDetailModel>> getCwDetail(@QueryMap Map<String, Object> params);

    /**
     * 加载某例题 评论
     *
     * @return
     */
    @GET("iext/mobile/datum/DatumController/commentList.do")
    Observable<ResponseInfo<JsonObject>> getCwCommentList(@QueryMap Map<String, Object> params);

    /**
     * 例题点赞
     *
     * @param dcsId
     * @return
     */
    @POST("iext/mobile/datum/DatumController/click.do")
    Observable<ResponseInfo> videoClick(@Query("dcsid") Integer dcsId);


    /**
     * 例题评论
     *
     * @param maps
     * @return
     */
    @POST("iext/mobile/datum/DatumController/comment.do")
    Observable<ResponseInfo> comment(@QueryMap Map<String, Object> maps);

    /**
     * 例题内容随机挑选
     *
     * @return
     */
    @GET("iext/mobile/datum/DatumController/randomDatum.do")
    Call<ResponseInfo> randomDatum();

    /**
     * Same endpoint as DatumService.searchText, but the body is parsed into a JsonObject inside
     * ResponseInfo.
     */
    @GET("iext/mobile/datum/DatumController/searchText.do")
    Observable<ResponseInfo<JsonObject>> searchText(@QueryMap Map<String, Object> maps);

    /**
     * The whole address comes from the caller; a relative url resolves against the base URL, while
     * an absolute one replaces it.
     */
    @GET
    Observable<ResponseInfo<JsonObject>> searchList(@Url String url);

    /**
     * Takes the comment's ducomid, not the dcsid used by comment and the other example calls.
     */
    @POST("/iext/mobile/datum/DatumController/delComment.do")
    Observable<ResponseInfo> delComment(@Query("ducomid") Integer ducomid);

    /**
     * Sends only the dcsid as a query parameter on a POST with an empty body.
     */
    @POST("/iext/mobile/datum/DatumController/addAgenum.do")
    Observable<ResponseInfo> addAgenum(@Query("dcsid") Integer dcsid);

    /**
     * 公共课点播：获取视频详情
     */
    @GET("/iext/mobile/datum/DatumController/getDatumDetailFromPub.do")
    Observable<ResponseInfo<VideoDetailModel>> getPublicDatumDetail(@QueryMap Map<String, Object> params);

}

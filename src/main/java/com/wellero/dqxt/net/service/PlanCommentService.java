/*
 * Retrofit interface for comments on a plan material: list them page by page, post one, and delete
 * one, each returning a ResponseInfo Observable.
 */
package com.wellero.dqxt.net.service;

import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.bean.PubCommentBean;
import com.wellero.dqxt.entity.model.PageBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 学习计划资料的评论
 */
public interface PlanCommentService {

    /**
     * 资料 ddid 的评论，新的在前，分页
     */
    @GET("/iext/mobile/uplan/UplanCommentController/commentList.do")
    Observable<ResponseInfo<PageBean<PubCommentBean>>> getCommentList(@Query("ddid") Integer ddid,
                                                                     @Query("pageNum") Integer pageNum,
                                                                     @Query("pageSize") Integer pageSize);

    /**
     * Posts a comment on material ddid; both values travel as URL query parameters rather than a
     * request body, so content is URL-encoded into the address.
     */
    @POST("/iext/mobile/uplan/UplanCommentController/comment.do")
    Observable<ResponseInfo> comment(@Query("ddid") Integer ddid, @Query("content") String content);

    /**
     * 删除自己的评论
     */
    @POST("/iext/mobile/uplan/UplanCommentController/delComment.do")
    Observable<ResponseInfo> delComment(@Query("dlcid") Integer dlcid);
}

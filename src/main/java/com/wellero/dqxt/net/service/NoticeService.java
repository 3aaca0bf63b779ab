package com.wellero.dqxt.net.service;

import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.bean.NoticeBean;
import com.wellero.dqxt.entity.model.PageBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 通知
 */
public interface NoticeService {
    /**
     * 按类型分页取通知，type 2 企业通知，1 政府通知
     */
    @GET("/iext/mobile/oa/NoticeController/noticeList.do")
    Observable<ResponseInfo<PageBean<NoticeBean>>> getNoticeList(@Query("type") int type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
}

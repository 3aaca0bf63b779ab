package com.wellero.dqxt.net.service;

import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.bean.DemandBean;
import com.wellero.dqxt.entity.model.PageBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 需求
 */
public interface DemandService {

    /**
     * 我发布的需求，type 1 普通需求，2 专家需求
     */
    @GET("/iext/mobile/demand/DemandController/myList.do")
    Observable<ResponseInfo<PageBean<DemandBean>>> getMyDemandList(@Query("type") Integer type, @Query("pageNum") Integer pageNum);
}

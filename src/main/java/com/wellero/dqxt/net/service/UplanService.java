package com.wellero.dqxt.net.service;

import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.bean.RecommendBeanList;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * U计划
 */
public interface UplanService {

    /**
     * 我加入的U计划
     */
    @GET("/iext/mobile/uplan/UplanController/myList.do")
    Observable<ResponseInfo<RecommendBeanList>> getMyUplanList();
}

/*
 * Retrofit interface that fetches update information from an address chosen at call time.
 */
package com.wellero.dqxt.net.service;

import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.model.UpdateModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 更新服务器：按版本、渠道查询更新信息
 */
public interface MobileUserService {

    @GET
    Observable<ResponseInfo<UpdateModel>> getUpdate(@Url String path, @QueryMap Map<String, Object> params);
}

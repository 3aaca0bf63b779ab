/*
 * Retrofit interface that asks the update server for its update-check address.
 */
package com.wellero.dqxt.net.service;

import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.model.RsaModel;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 更新服务器：取得检查更新的地址（body.httpurl）
 */
public interface UpdateService {

    /**
     * The path has no leading slash, so it resolves relative to the base URL's own path.
     */
    @GET("iext/mobile/version/updateInfo.do")
    Observable<ResponseInfo<RsaModel>> getUpdateInfo();
}

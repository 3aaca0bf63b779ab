package com.wellero.dqxt.net.service;

import com.wellero.dqxt.entity.model.ResponseBodyModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户接口（cmd 命令）
 */
public interface UserService {
    /**
     * 按姓名搜索用户
     * 入参：cmd=searchByName, pagenum, perpagecount, name
     */
    @FormUrlEncoded
    @POST("mobile/api2/user.do")
    Observable<ResponseBodyModel> searchUser(@FieldMap Map<String, Object> params);
}

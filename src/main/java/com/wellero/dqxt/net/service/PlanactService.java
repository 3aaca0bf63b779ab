package com.wellero.dqxt.net.service;

import com.google.gson.JsonObject;
import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.model.ResponseBodyModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 成长计划任务
 */
public interface PlanactService {

    /**
     * 任务详情
     * 入参：cmd=taskinfo, id
     */
    @FormUrlEncoded
    @POST("mobile/api2/planact.do")
    Observable<ResponseBodyModel> gettaskdetail(@FieldMap Map<String, Object> params);

    /**
     * 学习任务完成
     */
    @GET("mobile/api2/planact.do?cmd=taskFinish")
    Observable<ResponseInfo<JsonObject>> taskFinish(@Query("taskid") Integer taskid);

    /**
     * 新版计划任务完成
     */
    @GET("mobile/api2/planact.do?cmd=taskAlFinish")
    Observable<ResponseInfo<JsonObject>> taskAlFinish(@Query("pstid") Integer pstid);
}

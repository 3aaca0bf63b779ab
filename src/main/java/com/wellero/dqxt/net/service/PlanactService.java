package com.wellero.dqxt.net.service;

import com.google.gson.JsonObject;
import com.alnora.common.imgsel.ResponseInfo;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 成长计划任务
 */
public interface PlanactService {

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

package com.wellero.dqxt.net.service;

import com.wellero.dqxt.entity.model.ResponseBodyModel;
import com.wellero.dqxt.entity.model.ResponseDataArrayModel;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 学员培训接口（mobile/api2/studentact.do，按 cmd 区分）
 */
public interface StudentService {

    /**
     * 培训列表 cmd：getMyTrain 我参加的，getAllTrain 待报名的
     */
    @FormUrlEncoded
    @POST("mobile/api2/studentact.do")
    Observable<ResponseDataArrayModel> getTrainList(@FieldMap Map<String, Object> params);

    /**
     * 报名或不参加（setTrainConfirm）
     */
    @FormUrlEncoded
    @POST("mobile/api2/studentact.do")
    Observable<ResponseBodyModel> setTrainConfirm(@FieldMap Map<String, Object> params);

    /**
     * 培训详情和任务列表（getTrainDetail）
     */
    @FormUrlEncoded
    @POST("mobile/api2/studentact.do")
    Observable<ResponseBodyModel> getTrainDetail(@FieldMap Map<String, Object> params);

    /**
     * 培训班成员（getTrainStudents）或按名字搜成员（searchStudent）
     */
    @FormUrlEncoded
    @POST("mobile/api2/studentact.do")
    Observable<ResponseDataArrayModel> getMemberList(@FieldMap Map<String, Object> params);

    /**
     * 给任务老师评分（submitScore）
     */
    @FormUrlEncoded
    @POST("mobile/api2/studentact.do")
    Observable<ResponseBodyModel> submitScore(@FieldMap Map<String, Object> params);

    /**
     * 已评的分（getScore）
     */
    @FormUrlEncoded
    @POST("mobile/api2/studentact.do")
    Observable<ResponseBodyModel> getScore(@FieldMap Map<String, Object> params);

    /**
     * 提交培训总结（submitSummary）
     */
    @FormUrlEncoded
    @POST("mobile/api2/studentact.do")
    Observable<ResponseBodyModel> submitSummary(@FieldMap Map<String, Object> params);

    /**
     * 培训总结（getSummary）
     */
    @FormUrlEncoded
    @POST("mobile/api2/studentact.do")
    Observable<ResponseBodyModel> getSummary(@FieldMap Map<String, Object> params);
}

package com.wellero.dqxt.net.service;

import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.model.TaskModel;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 培训的实战任务
 */
public interface PracticeService {

    /**
     * 实战任务和当前用户的上传、评价
     */
    @GET("/iext/mobile/train/PracticeController/detail.do")
    Observable<ResponseInfo<TaskModel>> getPractice(@Query("id") Integer id, @Query("taskid") Integer taskid);

    /**
     * 上传实战文档，返回上传后的任务
     */
    @Multipart
    @POST("/iext/mobile/train/PracticeController/upload.do")
    Observable<ResponseInfo<TaskModel>> upload(@Query("id") Integer id, @Query("taskid") Integer taskid,
                                               @Part MultipartBody.Part file);
}

package com.wellero.dqxt.net.service;

import com.alnora.common.imgsel.ResponseInfo;
import com.google.gson.JsonObject;
import com.wellero.dqxt.entity.bean.ProjectBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 项目申报
 */
public interface ProjectService {

    /**
     * 申报文档的预览地址：body 里 previewUrl
     */
    @GET("/iext/mobile/project/ProjectController/preview.do")
    Observable<ResponseInfo<JsonObject>> getPreview(@Query("rfid") Integer rfid);

    /**
     * 申报项目，留下联系人、电话和性别（1 男 2 女）
     */
    @POST("/iext/mobile/project/ProjectController/apply.do")
    Observable<ResponseInfo> apply(@Query("piid") Integer piid, @Query("name") String name,
                                   @Query("phone") String phone, @Query("sex") Integer sex);

    /**
     * 当前用户申报过的项目
     */
    @GET("/iext/mobile/project/ProjectController/reportedList.do")
    Observable<ResponseInfo<List<ProjectBean>>> getReportedList();
}

package com.wellero.dqxt.net.service;

import com.google.gson.JsonObject;
import com.alnora.common.imgsel.ResponseInfo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadService {
    String url = "iext/mobile/document/DocumentController";
    /**
     * 资料预览地址响应
     *
     * @param rfid 资料id
     */

    @GET("/iext/share/preview/encodeByRfid.do")
    Call<ResponseInfo<JsonObject>> previewByRfid(@Query("rfid") Integer rfid);

    /**
     * 资料预览地址响应
     *
     * @param ddid 资料id
     */

    @GET("/iext/share/preview/encodeByDdid.do")
    Call<ResponseInfo<JsonObject>> preview(@Query("ddid") Integer ddid);

    /**
     * 部门政策资料预览地址响应
     *
     * @param pppid 资料id
     */

    @GET("/iext/mobile/policy/DeptPolicyController/encodeByPppid.do")
    Call<ResponseInfo<JsonObject>> previewBypPppid(@Query("pppid") Integer pppid);

    /**
     * 下载 部门政策 资料
     *
     * @param pppid 资料id
     */
    @GET("/iext/mobile/policy/DeptPolicyController/download.do")
    @Streaming
    Call<ResponseBody> downloadBypppid(@Query("pppid") Integer pppid);

    /**
     * 下载 单个文件
     * 入参：dcsId=视频编号
     *
     * @param dcsId 下载ID
     */
    @GET("iext/mobile/document/DocumentController/downLoadFile.do")
    @Streaming
    Call<ResponseBody> downloadFile(@Query("dcsId") Integer dcsId);

    /**
     * 下载 单个文件 资料
     * 入参 ddid=编号 gaid gstid
     *
     * @param ddid     下载ID
     * @param getById  gaid
     * @param getByUrl gstid
     */
    @GET("iext/mobile/document/DocumentController/downloadByDdid.do")
    @Streaming
    Call<ResponseBody> download(@Query("ddid") Integer ddid, @Query("gaid") Integer getById, @Query("gstid") Integer getByUrl);

    /**
     * 下载 单个文件 资料
     *
     * @param ddid 下载ID
     */
    @GET("iext/mobile/document/DocumentController/downloadByDdid.do")
    @Streaming
    Call<ResponseBody> download(@Query("ddid") Integer ddid);

    /**
     * 下载 单个文件 资料 公共课专用
     *
     * @param ddid  编号
     * @param putId 解析之后的id
     */

    @GET("iext/mobile/document/DocumentController/downloadByDdidFromPUB.do")
    @Streaming
    Call<ResponseBody> download(@Query("ddid") Integer ddid, @Query("putid") Integer putId);

    /**
     * 按地址下载文件
     *
     * @param fileUrl 文件地址
     */

    @GET
    @Streaming
    Call<ResponseBody> download(@Url String fileUrl);


}

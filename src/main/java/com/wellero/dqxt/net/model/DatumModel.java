/*
 * Data layer for library materials: each method passes its arguments to the DatumsService given at
 * construction and returns that call's Observable unchanged. Request parameters, subscription and
 * threading are all left to the caller. Responses come wrapped in ResponseInfo, typed where the
 * service declares a body.
 */
package com.wellero.dqxt.net.model;

import com.google.gson.JsonObject;
import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.model.ListLableModel;
import com.wellero.dqxt.entity.model.VideoDetailModel;
import com.wellero.dqxt.net.service.DatumsService;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 文库资料数据层，转给 DatumsService
 */
public class DatumModel extends BaseModel {

    /**
     * Set once in the constructor; every method delegates to it.
     */
    private DatumsService datumsService;

    public DatumModel(DatumsService datumsService) {
        this.datumsService = datumsService;
    }

    public Observable<ResponseInfo<ListLableModel>> getLabelList(int type) {
        return datumsService.getLabelList(type);
    }

    /**
     * Takes a whole url rather than a parameter map and forwards it as given.
     */
    public Observable<ResponseInfo<JsonObject>> searchList(String url) {
        return datumsService.searchList(url);
    }

    public Observable<ResponseInfo<JsonObject>> searchText(Map<String, Object> params) {
        return datumsService.searchText(params);
    }

    public Observable<ResponseInfo<VideoDetailModel>> getCwDetail(Map<String, Object> params) {
        return datumsService.getCwDetail(params);
    }

    public Observable<ResponseInfo<VideoDetailModel>> getDatumDetail(Map<String, Object> params) {
        return datumsService.getDatumDetail(params);
    }

    public Observable<ResponseInfo<JsonObject>> getCwCommentList(Map<String, Object> params) {
        return datumsService.getCwCommentList(params);
    }

    /**
     * This call and the ones after it return ResponseInfo with no body type, so callers read only
     * the wrapper.
     */
    public Observable<ResponseInfo> comment(Map<String, Object> params) {
        return datumsService.comment(params);
    }

    public Observable<ResponseInfo> delComment(int ducomid) {
        return datumsService.delComment(ducomid);
    }

    public Observable<ResponseInfo> videoClick(Integer dcsid) {
        return datumsService.videoClick(dcsid);
    }

    /**
     * Both ids are boxed Integers passed through as they are, so a null reaches the service
     * unchanged.
     */
    public Observable<ResponseInfo> collect(Integer dcsid, Integer status) {
        return datumsService.collect(dcsid, status);
    }

    public Observable<ResponseInfo> savePlayRecord(Map<String, Object> params) {
        return datumsService.savePlayRecord(params);
    }
}

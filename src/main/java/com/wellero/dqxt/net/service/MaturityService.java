package com.wellero.dqxt.net.service;

import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.bean.EconomicModel;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 成熟度测评与经济指标评估
 */
public interface MaturityService {

    /**
     * 提交成熟度测评
     * 入参: answers=各题答案(逗号分隔)&score=总分&level=等级&dimensions=各维度得分(JSON)
     * 返回: body=测评报告 id
     */
    @FormUrlEncoded
    @POST("/iext/back/maturity/MaturityController/save.do")
    Observable<ResponseInfo<Integer>> submitMaturity(@Field("answers") String answers, @Field("score") int score,
                                                     @Field("level") int level, @Field("dimensions") String dimensions);

    /**
     * 提交经济指标填空题，每题一个 answers（各空逗号分隔）
     * 返回: body=评估结果 uuid
     */
    @FormUrlEncoded
    @POST("/iext/back/maturity/EconomicController/save.do")
    Observable<ResponseInfo<String>> submitEconomic(@Field("answers") List<String> answers);

    /**
     * 经济指标评估结果
     */
    @GET("/iext/back/maturity/EconomicController/detail.do")
    Observable<ResponseInfo<EconomicModel>> getEconomic(@Query("uuid") String uuid);
}

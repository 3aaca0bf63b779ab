package com.wellero.dqxt.net.service;

import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.bean.LearnAndTime;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 公共接口
 */
public interface PublicService {

    /**
     * 当前用户的学时和学分
     */
    @GET("/iext/mobile/user/gradeAndLearnTime.do")
    Observable<ResponseInfo<LearnAndTime>> gradeAndLearnTime();
}

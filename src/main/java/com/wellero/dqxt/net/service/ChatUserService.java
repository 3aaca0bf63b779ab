package com.wellero.dqxt.net.service;

import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.bean.OAContractBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 通讯录：组织和联系人
 */
public interface ChatUserService {
    /**
     * 一个组织的下级组织和联系人，unitId 为空时取公司这一级
     */
    @GET("/iext/mobile/oa/ChatUserController/getUnitAndUser.do")
    Observable<ResponseInfo<OAContractBean>> getUnitAndUser(@Query("unitId") Integer unitId);

    /**
     * 按名字搜索联系人，type 为 SearchContactActivity.TYPE_PEOPLE 时只搜人，否则也搜组织
     */
    @GET("/iext/mobile/oa/ChatUserController/searchContact.do")
    Observable<ResponseInfo<OAContractBean>> searchContact(@Query("name") String name, @Query("type") int type);
}

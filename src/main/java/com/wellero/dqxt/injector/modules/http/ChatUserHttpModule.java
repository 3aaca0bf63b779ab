/*
 * Module with no state. DaggerContractComponents creates one itself when none is given and calls
 * it for each ContractPresenter's ChatUserService.
 */
package com.wellero.dqxt.injector.modules.http;

import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.wellero.dqxt.net.service.ChatUserService;

import dagger.Module;
import dagger.Provides;

/**
 * 通讯录接口
 */
@Module
public class ChatUserHttpModule {

    @Provides
    public ChatUserService provideChatUserService() {
        return Api.getApi(ApiType.DOMAIN, ChatUserService.class);
    }
}

/*
 * User data layer that forwards to the UserService given at construction.
 */
package com.wellero.dqxt.net.model;

import com.wellero.dqxt.entity.model.ResponseBodyModel;
import com.wellero.dqxt.net.service.UserService;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 用户数据层，转给 UserService
 */
public class UserModel extends BaseModel {

    private UserService userService;

    public UserModel(UserService userService) {
        this.userService = userService;
    }

    /**
     * Sent as form fields; the map needs cmd=searchByName, pagenum, perpagecount and name.
     */
    public Observable<ResponseBodyModel> searchUser(HashMap<String, Object> params) {
        return userService.searchUser(params);
    }
}

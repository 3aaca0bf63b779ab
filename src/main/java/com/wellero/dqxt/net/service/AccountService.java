package com.wellero.dqxt.net.service;

import com.google.gson.JsonObject;
import com.alnora.common.imgsel.ResponseInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Most calls pass their arguments as URL query parameters, even on POST; login, loginUser and the
 * calls that carry a password send a form body, the latter over https. Paths with a leading slash
 * resolve from the host root, ignoring any path in the base URL; fastlogin has no slash and
 * resolves relative to it.
 */
public interface AccountService {

    /**
     * 修改头像
     * 上传图片文件
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("/iext/mobile/user/uploadHeadImg.do")
    Observable<ResponseInfo> modifyAvatar(@Part MultipartBody.Part file);

    /**
     * 用户修改性别
     * 入参: sex=性别
     *
     * @param sex
     * @return
     */
    @POST("/iext/mobile/user/modifySex.do")
    Observable<ResponseInfo> modifySex(@Query("sex") Integer sex);

    /**
     * 向指定手机号发送验证码
     *
     * @param phone 目标手机号
     * @return
     */
    @GET("/iext/user/mobile/account/smsCheck.do")
    Observable<ResponseInfo> sendSMS(@Query("phone") String phone);


    /**
     * 用户更换手机号码
     * 入参: phone=新手机号&checkcode=验证码
     */
    @GET("/iext/mobile/user/modifyPhone.do")
    Observable<ResponseInfo> modifyPhone(@Query("phone") String phone, @Query("checkcode") String checkcode);


    /**
     * 修改密码
     *
     * @param newPassword
     * @param oldPassword
     * @param account
     * @return
     */
    @FormUrlEncoded
    @POST("https://server.example/iext/mobile/user/modifyPassword.do")
    Observable<ResponseInfo> modifyPassword(@Field("password") String newPassword, @Field("oldpassword") String oldPassword, @Field("account") String account);

    /**
     * 验证验证码
     *
     * @param phone 手机号
     * @param mibao 验证码
     * @return
     */
    @GET("/iext/mobile/user/TestCheckcode.do")
    Observable<ResponseInfo> checkVercode(@Query("phone") String phone, @Query("checkcode") String mibao);

    /**
     * 忘记密码
     *
     * @param account
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("https://server.example/iext/mobile/user/forgetPassword.do")
    Observable<ResponseInfo> forgetPassword(@Field("account") String account, @Field("password") String password);

    /**
     * 根据用户名密码判断是否登录
     *
     * @param password 密码
     * @param account  账号
     * @return
     */
    @FormUrlEncoded
    @POST("https://server.example/iext/mobile/user/isLogin.do")
    Observable<ResponseInfo> isLogin(@Field("password") String password, @Field("account") String account);


    /**
     * Token goes as a query parameter; the reply is raw JSON, not ResponseInfo.
     */
    @GET("/iext/demo/PermissionController/mobilelogin.do")
    Observable<JsonObject> mobilelogin(@Query("token") String token);

    /**
     * 登录
     */
    @POST("iext/mobile/user/fastlogin.do")
    @FormUrlEncoded
    Observable<JsonObject> login(@FieldMap Map<String, String>params);

    /**
     * An absolute URL overrides the configured base URL, so this call goes to its own host.
     */
    @FormUrlEncoded
    @POST("http://permission.example/userController/loginUser")
    Observable<JsonObject> loginUser(@FieldMap Map<String, String>params);

}

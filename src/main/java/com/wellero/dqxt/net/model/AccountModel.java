/*
 * Thin model over AccountService that turns arguments into service calls. Each method returns the
 * service's Observable unsubscribed, so nothing is sent until a caller subscribes.
 */
package com.wellero.dqxt.net.model;

import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.net.service.AccountService;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AccountModel extends BaseModel {

    private AccountService accountService;

    public AccountModel(AccountService accountService) {
        this.accountService = accountService;
    }


    public Observable<ResponseInfo> modifyAvatar(File file) {
        // The file goes out as a multipart part named file, with its own name as filename and
        // typed multipart/form-data rather than an image type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return accountService.modifyAvatar(part);
    }


    public Observable<ResponseInfo> modifySex(Integer sex) {
        return accountService.modifySex(sex);
    }

    public Observable<ResponseInfo> sendSMS(String phone) {
        return accountService.sendSMS(phone);
    }


    /**
     * vercode is sent as modifyPhone's checkcode parameter.
     */
    public Observable<ResponseInfo> setPhone(String phone, String vercode) {
        return accountService.modifyPhone(phone, vercode);
    }

    /**
     * Argument order matches the service, which sends them as the password, oldpassword and
     * account form fields.
     */
    public Observable<ResponseInfo> modifyPassword(String newPassword, String oldPassword, String account) {
        return accountService.modifyPassword(newPassword, oldPassword,account);
    }


    /**
     * The account is passed in the phone slot of checkVercode.
     */
    public Observable<ResponseInfo> checkVercode(String account, String vercode) {
        return accountService.checkVercode(account, vercode);
    }

    public Observable<ResponseInfo> forgetPassword(String account, String password) {
        return accountService.forgetPassword(account, password);
    }

}

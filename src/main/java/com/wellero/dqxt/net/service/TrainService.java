package com.wellero.dqxt.net.service;

import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.model.FileModel;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 培训班
 */
public interface TrainService {

    /**
     * 培训班的课前预习资料（文库里的文档和课程）
     */
    @GET("mobile/api2/studentact.do?cmd=getPreviews")
    Observable<ResponseInfo<List<FileModel>>> getPreviews(@Query("tpid") int tpid);
}

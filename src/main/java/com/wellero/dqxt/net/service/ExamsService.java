package com.wellero.dqxt.net.service;

import com.google.gson.JsonObject;
import com.alnora.common.imgsel.ResponseInfo;
import com.wellero.dqxt.entity.model.QuestionTypeInfoModel;
import com.wellero.dqxt.entity.model.exam.ExamListModel;
import com.wellero.dqxt.entity.model.exam.ExamThemeModel;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 考试接口（tsap/exammobile.do，按 cmd 区分）
 */
public interface ExamsService {

    /**
     * 考试列表 tested：1 已考，2 待考
     */
    @GET("tsap/exammobile.do")
    Observable<ExamListModel> getExamList(@QueryMap Map<String, String> params);

    /**
     * 试卷题型、题数、分值
     */
    @GET("tsap/exammobile.do")
    Observable<QuestionTypeInfoModel> getTestPaperInfo(@QueryMap Map<String, String> params);

    /**
     * 开始考试，生成答卷
     */
    @GET("tsap/exammobile.do")
    Observable<ExamThemeModel> beginExam(@QueryMap Map<String, Object> params);

    /**
     * 继续考试（cmd=continueExam）
     */
    @GET("tsap/exammobile.do")
    Observable<ExamThemeModel> getkeepupexam(@QueryMap Map<String, Object> params);

    /**
     * 是否有未交的答卷 body：isContinue，apid
     */
    @GET("tsap/exammobile.do")
    Observable<ResponseInfo<JsonObject>> isContinueTest(@Query("amid") Integer amid, @Query("cmd") String cmd,
                                                        @Query("userid") Integer userid);

    /**
     * 新版：是否有未交的答卷 body：flag，apid
     */
    @GET("tsap/exammobile.do?cmd=isContinueTest")
    Observable<ResponseInfo<JsonObject>> isContinueTest(@Query("amid") Integer amid);

    /**
     * 考试中离开
     */
    @GET("tsap/exammobile.do")
    Observable<ResponseInfo<JsonObject>> notifyUserLeave(@QueryMap Map<String, Object> params);

    /**
     * 交卷 answers：QST_ID_ANSWER_题目id=答案；multi：多选题同一个键多个值
     */
    @GET("tsap/exammobile.do")
    Observable<ResponseInfo<JsonObject>> submitExam(@Query("cmd") String cmd, @Query("pageCur") int pageCur,
                                                    @Query("pageSize") int pageSize, @Query("version") String version,
                                                    @Query("tg_id") int tgid, @Query("answerPaperId") int answerPaperId,
                                                    @QueryMap Map<String, Object> answers,
                                                    @QueryMap Map<String, String> multi);
}

/*
 * Student-training data layer: every method forwards its map to the matching StudentService call.
 * All of those calls post form fields to the same studentact.do path, so the cmd entry the caller
 * puts in params picks the server action. List calls return ResponseDataArrayModel; the rest
 * return ResponseBodyModel.
 */
package com.wellero.dqxt.net.model;

import com.wellero.dqxt.entity.model.ResponseBodyModel;
import com.wellero.dqxt.entity.model.ResponseDataArrayModel;
import com.wellero.dqxt.net.service.StudentService;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 学员培训：转给 StudentService，参数里带 cmd
 */
public class StudentModel extends BaseModel {

    private StudentService studentService;

    /**
     * Filled by StudentHttpModule's provider when injected.
     */
    public StudentModel(StudentService studentService) {
        this.studentService = studentService;
    }

    /**
     * cmd getMyTrain gives the trainings the user has joined; getAllTrain gives those open for
     * sign-up.
     */
    public Observable<ResponseDataArrayModel> getTrainList(Map<String, Object> params) {
        return studentService.getTrainList(params);
    }

    public Observable<ResponseBodyModel> setTrainConfirm(Map<String, Object> params) {
        return studentService.setTrainConfirm(params);
    }

    public Observable<ResponseBodyModel> getTrainDetail(Map<String, Object> params) {
        return studentService.getTrainDetail(params);
    }

    /**
     * The same call serves full member lists (cmd getTrainStudents) and name search
     * (searchStudent).
     */
    public Observable<ResponseDataArrayModel> getMemberList(Map<String, Object> params) {
        return studentService.getMemberList(params);
    }

    public Observable<ResponseBodyModel> submitScore(Map<String, Object> params) {
        return studentService.submitScore(params);
    }

    public Observable<ResponseBodyModel> getScore(Map<String, Object> params) {
        return studentService.getScore(params);
    }

    public Observable<ResponseBodyModel> submitSummary(Map<String, Object> params) {
        return studentService.submitSummary(params);
    }

    public Observable<ResponseBodyModel> getSummary(Map<String, Object> params) {
        return studentService.getSummary(params);
    }
}

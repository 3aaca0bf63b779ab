package com.wellero.dqxt.net.model;

import com.wellero.dqxt.entity.model.ResponseBodyModel;
import com.wellero.dqxt.net.service.PlanactService;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 成长计划数据层，转给 PlanactService
 */
public class PlanctModel extends BaseModel {

    private PlanactService planactService;

    public PlanctModel(PlanactService planactService) {
        this.planactService = planactService;
    }

    public Observable<ResponseBodyModel> gettaskdetail(HashMap<String, Object> params) {
        return planactService.gettaskdetail(params);
    }
}

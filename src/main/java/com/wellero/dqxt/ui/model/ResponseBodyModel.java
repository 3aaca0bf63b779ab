package com.wellero.dqxt.ui.model;

/**
 * 与 entity.model.ResponseBodyModel 相同
 */
public class ResponseBodyModel extends com.wellero.dqxt.entity.model.ResponseBodyModel {
}

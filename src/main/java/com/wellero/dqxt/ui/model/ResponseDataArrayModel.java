package com.wellero.dqxt.ui.model;

/**
 * 与 entity.model.ResponseDataArrayModel 相同
 */
public class ResponseDataArrayModel extends com.wellero.dqxt.entity.model.ResponseDataArrayModel {
}

package com.wellero.dqxt.ui.model;

/**
 * 与 entity.model.InfoModel 相同
 */
public class InfoModel extends com.wellero.dqxt.entity.model.InfoModel {
}

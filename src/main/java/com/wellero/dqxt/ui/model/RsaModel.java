package com.wellero.dqxt.ui.model;

/**
 * 与 entity.model.RsaModel 相同
 */
public class RsaModel extends com.wellero.dqxt.entity.model.RsaModel {
}

package com.wellero.dqxt.net.model;

/**
 * 数据层基类
 */
public class BaseModel {
}

package com.wellero.dqxt.entity.bean;

/**
 * 浏览记录（分页）的返回体
 */
public class VideoPageList {
}

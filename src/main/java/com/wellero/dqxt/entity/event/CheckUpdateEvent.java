package com.wellero.dqxt.entity.event;

/**
 * 检查更新完成
 */
public class CheckUpdateEvent {
}

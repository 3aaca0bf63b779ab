/*
 * Keeps one timer per integer id in a shared, lazily created manager. Each timer logs the
 * milliseconds since its start under the TimeMonitor tag.
 */
package com.wellero.dqxt.untils.timemonitor

import android.util.Log

/**
 * 耗时监控管理：按 id 保存各个监控（1 启动，5 登录）
 */
class TimeMonitorManager private constructor() {

    private val monitors = HashMap<Int, TimeMonitor>()

    fun resetTimeMonitor(id: Int) {
        // Replaces any existing timer for the id, so its clock restarts from now.
        monitors[id] = TimeMonitor(id)
    }

    fun getTimeMonitor(id: Int): TimeMonitor = monitors.getOrPut(id) { TimeMonitor(id) }

    companion object {
        private val manager by lazy { TimeMonitorManager() }

        fun getInstance(): TimeMonitorManager = manager
    }
}

/**
 * 一次监控：startMoniter 开始计时，recodingTimeTag 把从开始到此刻的耗时写进日志
 */
class TimeMonitor(private val id: Int) {

    /**
     * Set at construction, so calling recodingTimeTag without startMoniter measures from the
     * timer's creation.
     */
    private var startTime = System.currentTimeMillis()

    fun startMoniter() {
        startTime = System.currentTimeMillis()
    }

    fun recodingTimeTag(tag: String) {
        val cost = System.currentTimeMillis() - startTime
        Log.d("TimeMonitor", "monitor $id: $tag $cost ms")
    }
}

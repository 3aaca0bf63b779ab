/*
 * Lazily created singleton whose public fields hold module state that any caller can read and
 * change directly.
 */
package com.wellero.dqxt.app;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页模块配置：按 pmid 保存各模块的地址和停用状态
 */
public class ModuleUrlConfig {

    private static ModuleUrlConfig config;

    public Integer used;
    public List<String> ModuleUrls = new ArrayList<>();
    public List<Integer> ModuleDisable = new ArrayList<>();

    private ModuleUrlConfig() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ModuleUrlConfig initialize() {
        if (config == null) {
            config = new ModuleUrlConfig();
        }
        return config;
    }
}

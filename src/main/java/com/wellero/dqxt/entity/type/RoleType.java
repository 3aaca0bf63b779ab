package com.wellero.dqxt.entity.type;

/**
 * 用户角色，value 与登录返回的 user.role 比较
 */
public enum RoleType {
    SYSADMIN(1),    // 系统管理员
    HR(2),          // 人力资源
    PLATFORM(3),    // 平台
    EXPT(4);        // 专家

    private final int value;

    RoleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

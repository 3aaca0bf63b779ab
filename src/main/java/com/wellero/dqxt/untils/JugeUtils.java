/*
 * Grants permission only when the numeric role equals the SYSADMIN, HR or PLATFORM value; any
 * other number gives false.
 */
package com.wellero.dqxt.untils;

import com.wellero.dqxt.entity.type.RoleType;

/**
 * 权限判断
 */
public class JugeUtils {

    /**
     * 只有系统管理员、人力资源和平台角色有权限
     */
    public static boolean hasPermission(int role) {
        return role == RoleType.SYSADMIN.getValue() || role == RoleType.HR.getValue()
                || role == RoleType.PLATFORM.getValue();
    }
}

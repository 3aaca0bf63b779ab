/*
 * Exposes the custom JPush message permission name as a constant.
 */
package com.wellero.dqxt;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.wellero.dqxt.permission.JPUSH_MESSAGE";
  }
}

package com.wellero.dqxt;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.wellero.dqxt";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 67;
  public static final String VERSION_NAME = "4.10.9.1";
}

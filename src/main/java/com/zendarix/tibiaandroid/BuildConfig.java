package com.zendarix.tibiaandroid;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zendarix.tibiaandroid";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 260;
  public static final String VERSION_NAME = "1.1.2";
}

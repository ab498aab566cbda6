package com.example.sponsor_system_android;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  @Deprecated
  public static final String APPLICATION_ID = "com.example.sponsor_system_android";
  public static final String VERSION_NAME = "1.1.26";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 39;
  public static final String FLAVOR = "";
  public static final String LIBRARY_PACKAGE_NAME = "com.example.sponsor_system_android";
}

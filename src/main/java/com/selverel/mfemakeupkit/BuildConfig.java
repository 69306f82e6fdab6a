package com.selverel.mfemakeupkit;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selverel.mfemakeupkit";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "retailer";
  public static final boolean IS_INTERNAL = false;
  public static final String VERSION_NAME = "21.0.0";
}

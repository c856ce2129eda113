package com.calrerix.foxplay;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.calrerix.foxplay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "rcAndroid";
  public static final int VERSION_CODE = 34;
  public static final String VERSION_NAME = "1.20";
  // Fields from product flavor: rcAndroid
  public static final String FLAVOR_Deployment = "rc";
  public static final String FLAVOR_platform = "android";
}

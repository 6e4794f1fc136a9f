package cn.rongcloud.sealmeeting;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "cn.rongcloud.sealmeeting";

  public static final String BUILD_TYPE = "release";

  public static final String RC_BRANCH = "";

  public static final String RC_BUILD_TYPES = "release";

  public static final String RC_VERSION_NAME = "1.0.0";

  public static final long RC_VERSION_CODE = 1L;

  public static final boolean RC_IS_DEBUG = false;
}

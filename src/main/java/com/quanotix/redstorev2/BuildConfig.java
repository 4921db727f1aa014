package com.quanotix.redstorev2;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.quanotix.redstorev2";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "redstore";

  public static final int VERSION_CODE = 4;

  public static final String VERSION_NAME = "4.0-redstore";
}

package com.brarizo.stickman.neon.warriors.sword.fighting;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brarizo.stickman.neon.warriors.sword.fighting";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1001;
  public static final String VERSION_NAME = "1.10";
}

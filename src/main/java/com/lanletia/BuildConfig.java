package com.lanletia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lanletia.careforpeople";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "careforpeople";
  public static final int VERSION_CODE = 363;
  public static final String VERSION_NAME = "4.3.10";
  // Fields from product flavor: careforpeople
  public static final String COMPANY_ID = "careforpeople";
  public static final String DOMAIN = "https://api.workforce.example/";
}

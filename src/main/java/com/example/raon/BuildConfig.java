package com.example.raon;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.raon";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String Kakao_native_App_Key = "YOUR_KAKAO_NATIVE_APP_KEY";
  public static final String BASE_URL = "http://localhost:8080/";
}

package com.seldenor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bengalimatrimony";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bengalimatrimony";
  public static final int VERSION_CODE = 258;
  public static final String VERSION_NAME = "8.3";
  public static final String ApiPassword = "YOUR_API_PASSWORD";
  public static final String ApiURL = "apps.service.example";
  public static final String ApiUserName = "YOUR_API_USER";
  public static final int appType = 133;
  public static final String ChatPassword = "YOUR_CHAT_PASSWORD";
  public static final String ChatUserName = "YOUR_CHAT_USER";
  public static final String DeleteProfileUrl = "m";
  public static final String GraphQlURL = "oapi.service.example";
  public static final String NodePassword = "YOUR_NODE_PASSWORD";
  public static final String NodeURL = "ng.service.example";
  public static final String NodeUserName = "YOUR_NODE_USER";
  public static final String PaymentURl = "https://service.example";
  public static final String SearchNodePassword = "YOUR_SEARCH_NODE_PASSWORD";
  public static final String SearchNodeURL = "mg.service.example";
  public static final String SearchNodeUserName = "YOUR_SEARCH_NODE_USER";
  public static final String ViewedSearchNodeURL = "srch.service.example";
  public static final String WebAppsEnvironment = "LIVE";
}

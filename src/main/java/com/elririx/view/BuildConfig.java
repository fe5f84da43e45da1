package com.elririx.view;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.elririx.view";
  public static final String LIBRARY_PACKAGE_NAME = "com.elririx.view";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "commonNohaotuNokuaishou";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR_device = "common";
  public static final String FLAVOR_haotu = "nohaotu";
  public static final String FLAVOR_kuaishou = "nokuaishou";
}

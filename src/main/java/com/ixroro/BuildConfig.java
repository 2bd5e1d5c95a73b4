package com.ixroro;

/**
 * Written by hand in place of the Android build's generated class. FLAVOR ("global", "single" or
 * "multi") is read from the JVM system property "flavor", default "global"; DEBUG from "debug",
 * default false (a release build). Neither is a constant, so no caller inlines it.
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.getBoolean("debug");
  public static final String FLAVOR = System.getProperty("flavor", "global");
}

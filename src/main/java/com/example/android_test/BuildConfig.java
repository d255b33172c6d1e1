package com.example.android_test;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}

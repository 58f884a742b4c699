package com.ixbetia.platform.graphics;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}

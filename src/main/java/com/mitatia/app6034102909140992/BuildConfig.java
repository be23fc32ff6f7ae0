package com.mitatia.app6034102909140992;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}

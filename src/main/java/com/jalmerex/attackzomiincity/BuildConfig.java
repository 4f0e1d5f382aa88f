package com.jalmerex.attackzomiincity;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}

package com.sp.generaladaptiveapps;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

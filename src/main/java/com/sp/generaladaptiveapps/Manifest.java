/*
 * Holds the app's cloud-to-device messaging permission name as a constant.
 */
package com.sp.generaladaptiveapps;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.sp.generaladaptiveapps.permission.C2D_MESSAGE";
    }
}

/*
 * Looks up this app's own package info with no extra flags and returns its versionName; a null
 * name and an unknown package both give an empty string, so callers never receive null.
 */
package com.yang.base.utils.system;

import android.content.Context;
import android.content.pm.PackageManager;

public final class VersionUtil {

    private VersionUtil() {
    }

    /**
     * The app's versionName, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

/*
 * Reads the calling app's own version number and version name from PackageManager, looking up the
 * package by the activity's package name.
 */
package com.quanotix.redstorev2.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class SystemUtil {

    public static int getVersionCode(Activity act) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = act.getPackageManager().getPackageInfo(act.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo.versionCode;
    }

    /**
     * Same lookup as getVersionCode, but returns the user-facing name string rather than the
     * integer code.
     */
    public static String getVersionName(Activity act) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = act.getPackageManager().getPackageInfo(act.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo.versionName;
    }

}

package com.jalsavel.zssc.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the installed app's version from the package manager.
 */
public class APKVersionCodeUtils {

    /**
     * The versionName of this app, or "" when it cannot be read.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName == null ? "" : verName;
    }
}

/*
 * Tells whether an app with a given package name is installed, by scanning the full list of
 * installed packages.
 */
package com.cysarix.qixueonlineschool.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class ShareImageViewUtils {

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        // Flag 0 asks for no extra package details; only the names are compared, exactly and
        // case-sensitively.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (packageName.equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }
}

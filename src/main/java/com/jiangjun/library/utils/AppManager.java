/*
 * One shared list of open activities. The base activities add themselves in onCreate and remove
 * themselves in onDestroy, so finishAllActivity reaches each live screen.
 */
package com.jiangjun.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/** Keeps the open activities (added and removed by the base activities) to close them all. */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates a copy, so no removal from the list can happen while the loop runs.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared at once because finish does not destroy right away; each activity's onDestroy
        // removal comes later.
        activities.clear();
    }

    /** Closes every screen and ends the process. */
    public void AppExit(Context context) {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Gives 0 when the package cannot be found.
            return 0;
        }
    }
}

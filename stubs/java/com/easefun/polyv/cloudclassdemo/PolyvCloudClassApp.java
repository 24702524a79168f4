// Stand-in for the Polyv cloud-class demo module's PolyvCloudClassApp, which is not served here.
package com.easefun.polyv.cloudclassdemo;

import android.app.Application;

/**
 * Keeps the application the live room module was started with.
 */
public class PolyvCloudClassApp {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}

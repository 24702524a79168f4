// Stand-in for the Polyv cloud-class demo module's PolyvCloudClassApp, which is not served here (no-op).
package com.easefun.polyv.cloudclassdemo;

import android.app.Application;

public class PolyvCloudClassApp {
    public static void init(Application app) {
    }
}

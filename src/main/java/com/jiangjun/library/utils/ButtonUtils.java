package com.jiangjun.library.utils;

/** Ignores a second click on the same key within 500 ms. */
public class ButtonUtils {
    private static final long INTERVAL = 500;
    private static long lastTime;
    private static int lastKey;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1);
    }

    /** key is a view id or a list position. */
    public static boolean isFastDoubleClick(int key) {
        long now = System.currentTimeMillis();
        if (key == lastKey && now - lastTime < INTERVAL) {
            return true;
        }
        lastKey = key;
        lastTime = now;
        return false;
    }
}

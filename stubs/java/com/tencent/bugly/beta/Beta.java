// Stand-in for Tencent Bugly's Beta (upgrade / Tinker hot-fix), which is not served here. No patch
// is ever loaded; it only records that installation was asked for.
package com.tencent.bugly.beta;

public class Beta {
    private static boolean tinkerInstalled;

    public static void installTinker() {
        tinkerInstalled = true;
    }
}

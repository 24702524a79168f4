// Stand-in for Tencent Bugly's Beta (upgrade / Tinker hot-fix), which is not served here (no-op).
package com.tencent.bugly.beta;

public class Beta {
    public static void installTinker() {
    }
}

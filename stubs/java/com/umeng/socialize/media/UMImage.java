// Stand-in for Umeng's UMImage (share SDK), which is not served here: a share thumbnail (no-op).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}

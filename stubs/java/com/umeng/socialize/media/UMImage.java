// Stand-in for Umeng's UMImage (share SDK), which is not served here.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * A share thumbnail taken from a drawable resource.
 */
public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}

// Stand-in for Umeng's ShareAction (share SDK), which is not served here. It reports WeChat as
// not installed, as the share SDK does on a phone without it.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Reports start, then an error: WeChat is not installed. */
    public void share() {
        listener.onStart(platform);
        listener.onError(platform, new Throwable("WeChat is not installed"));
    }
}

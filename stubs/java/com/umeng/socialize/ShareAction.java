// Stand-in for Umeng's ShareAction (share SDK), which is not served here. With no Umeng SDK,
// a share is handed to the WeChat app with a plain send intent when that app is installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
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

    /** Reports start, then the result, or an error when WeChat is not installed. */
    public void share() {
        listener.onStart(platform);
        try {
            activity.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(platform, new Throwable("WeChat is not installed"));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(WEIXIN_PACKAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, web.getTitle() + "\n" + web.getDescription() + "\n" + web.toUrl());
        activity.startActivity(intent);
        listener.onResult(platform);
    }
}

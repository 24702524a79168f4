// Stand-in for Umeng's SHARE_MEDIA (share SDK), which is not served here.
package com.umeng.socialize.bean;

/**
 * Share targets: WeChat chat and WeChat moments.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}

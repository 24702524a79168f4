/*
 * Opens the live room for a channel, or shows a short notice instead when there is no bean or its
 * channel id is empty.
 */
package com.cysarix.qixueonlineschool.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.cysarix.qixueonlineschool.ui.home.model.LiveInfoBean;
import com.easefun.polyv.cloudclassdemo.LiveRoomActivity;
import com.jiangjun.library.utils.ToastUtils;

public class PolyvLoginUtils {

    /**
     * Enters the live room of bean's channel as the viewer mobile / nickName.
     */
    public static void requestLiveStatus(Activity activity, String mobile, String nickName, LiveInfoBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getChannelId())) {
            ToastUtils.Toast(activity, "暂无直播");
            return;
        }
        // mobile and nickName are passed to the room unchanged as the viewer's identity.
        LiveRoomActivity.start(activity, bean.getChannelId(), mobile, nickName);
    }
}

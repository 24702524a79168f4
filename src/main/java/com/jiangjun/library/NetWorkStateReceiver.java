package com.jiangjun.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jiangjun.library.utils.ToastUtils;
import com.tamic.novate.util.NetworkUtil;

/**
 * Registered for CONNECTIVITY_ACTION while MainActivity is resumed; tells the user when the
 * network is lost.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.Toast(context, "网络连接已断开");
        }
    }
}

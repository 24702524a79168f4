/*
 * Shows msg as a LENGTH_SHORT toast in the given context.
 */
package com.jiangjun.library.utils;

import android.content.Context;

public class ToastUtils {

    public static void Toast(Context context, String msg) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }
}

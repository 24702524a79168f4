package com.cysarix.qixueonlineschool.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityUtils {

    /**
     * Opens cls with the bundle's entries as top-level extras. A requestCode of 0 or more starts it
     * for a result when ctx is an Activity.
     */
    public static void jump(Context ctx, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(ctx, cls);
        intent.putExtras(bundle);
        if (ctx instanceof Activity && requestCode >= 0) {
            ((Activity) ctx).startActivityForResult(intent, requestCode);
        } else {
            ctx.startActivity(intent);
        }
    }
}

package com.cysarix.qixueonlineschool.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.cysarix.qixueonlineschool.R;

public class DialogHelper {

    /**
     * Called when a share target is picked.
     */
    public interface OnShareClickListener {
        void onClick();
    }

    /**
     * Offers WeChat and WeChat moments; a pick closes the dialog and runs its listener.
     */
    public static void onShareDialog(Activity activity, OnShareClickListener wechat, OnShareClickListener moments) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.widget_share_dialog);
        dialog.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> {
            dialog.dismiss();
            wechat.onClick();
        });
        dialog.findViewById(R.id.tv_share_moments).setOnClickListener(v -> {
            dialog.dismiss();
            moments.onClick();
        });
        dialog.show();
    }
}

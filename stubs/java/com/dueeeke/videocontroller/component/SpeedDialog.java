// Stand-in for the speed picker dialog of this app's modified dkplayer controller, which is not
// served here.
package com.dueeeke.videocontroller.component;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Lists the playback speeds with the current one checked and reports the one picked.
 * The app only constructs it, so it opens as soon as it is built.
 */
public class SpeedDialog {
    private static final float[] SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public interface OnDialogClickListener {
        void clickListener(float speed);
    }

    public SpeedDialog(Context context, String currentSpeed, OnDialogClickListener listener) {
        String[] labels = new String[SPEEDS.length];
        int checked = -1;
        for (int i = 0; i < SPEEDS.length; i++) {
            labels[i] = SPEEDS[i] + "x";
            if (String.valueOf(SPEEDS[i]).equals(currentSpeed)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle("Playback speed")
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    listener.clickListener(SPEEDS[which]);
                    dialog.dismiss();
                })
                .show();
    }
}

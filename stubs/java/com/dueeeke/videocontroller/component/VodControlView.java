// Stand-in for dkplayer's VodControlView (as modified for this app with a speed button), which is
// not served here.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom bar of a recorded-video player: a speed button.
 */
public class VodControlView extends LinearLayout {

    public interface onSpeedClick {
        void onSpeedClick();
    }

    public VodControlView(Context context, onSpeedClick speedClick) {
        super(context);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        TextView speed = button(context, "Speed");
        speed.setOnClickListener(v -> speedClick.onSpeedClick());
    }

    private TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(24, 12, 24, 12);
        addView(button);
        return button;
    }
}

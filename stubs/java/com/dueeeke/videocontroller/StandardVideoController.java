// Stand-in for dkplayer's StandardVideoController (as modified for this app: speed callback and
// two watermark views), which is not served here. Views are built in code.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysarix.qixueonlineschool.utils.RangerEvent;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.jiangjun.library.event.EventKeys;
import com.jiangjun.library.event.EventMessage;

/**
 * Overlay on the player: two watermark images, and after addDefaultControlComponent a cover
 * (the app's `thumb` image) shown until playback starts and the control bar. The cover's
 * start button does not start the player: it asks the app to (MONITOR_VIDEO_START on its bus).
 */
public class StandardVideoController extends FrameLayout {
    public ImageView image_watermark_1;
    public ImageView image_watermark_2;
    private final VodControlView.onSpeedClick speedClick;
    private View prepareView;

    public StandardVideoController(Context context, VodControlView.onSpeedClick speedClick) {
        super(context);
        this.speedClick = speedClick;
        image_watermark_1 = watermark(context, Gravity.TOP | Gravity.START);
        image_watermark_2 = watermark(context, Gravity.BOTTOM | Gravity.END);
    }

    /** Adds the cover and, for recorded video (not live), the speed bar; the title is not shown. */
    public void addDefaultControlComponent(String title, boolean isLive) {
        Context context = getContext();
        FrameLayout prepare = new FrameLayout(context);
        ImageView thumb = new ImageView(context);
        thumb.setId(getResources().getIdentifier("thumb", "id", context.getPackageName()));
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        prepare.addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView start = new TextView(context);
        start.setText("播放");
        start.setTextColor(Color.WHITE);
        start.setBackgroundColor(0xAA000000);
        start.setPadding(32, 16, 32, 16);
        start.setOnClickListener(v -> RangerEvent.getInstance().getEventBus().post(new EventMessage(EventKeys.MONITOR_VIDEO_START)));
        prepare.addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(prepare, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        prepareView = prepare;

        if (!isLive) {
            addView(new VodControlView(context, speedClick), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /** The cover shows only while nothing is playing or paused. */
    public void onPlayStateChanged(int playState) {
        if (prepareView != null) {
            boolean idle = playState != VideoView.STATE_PLAYING && playState != VideoView.STATE_PAUSED;
            prepareView.setVisibility(idle ? View.VISIBLE : View.GONE);
        }
    }

    private ImageView watermark(Context context, int gravity) {
        ImageView view = new ImageView(context);
        addView(view, new LayoutParams(120, 60, gravity));
        return view;
    }
}

// Stand-in for dkplayer's VideoView, which is not served here. It decodes nothing: it keeps the
// URL and headers it was given, tracks the play state, and counts the play position by the clock.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

import java.util.Map;

public class VideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    private StandardVideoController controller;
    private OnStateChangeListener listener;
    private String url;
    private Map<String, String> headers;
    private int playState = STATE_IDLE;
    private float speed = 1.0f;
    /** Position when the current playing stretch began, and the clock time it began at. */
    private long basePosition;
    private long playingSince;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoController(StandardVideoController videoController) {
        if (controller != null) {
            removeView(controller);
        }
        controller = videoController;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Nothing is drawn, so the scale type has no effect. */
    public void setScreenScaleType(int type) {
    }

    public void setUrl(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** Opens the URL set last (from the start after idle or completion), or goes on after a pause. */
    public void start() {
        if (playState == STATE_PLAYING) {
            return;
        }
        if (url == null || url.isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        if (playState != STATE_PAUSED) {
            basePosition = 0;
        }
        playingSince = SystemClock.uptimeMillis();
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            basePosition = getCurrentPosition();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            playingSince = SystemClock.uptimeMillis();
            setPlayState(STATE_PLAYING);
        }
    }

    /** Stops playback; the URL stays, so a later start() opens it again. */
    public void release() {
        basePosition = 0;
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public void seekTo(long position) {
        basePosition = position;
        playingSince = SystemClock.uptimeMillis();
    }

    /** Milliseconds played, counted by the clock at the current speed. */
    public long getCurrentPosition() {
        if (playState != STATE_PLAYING) {
            return basePosition;
        }
        return basePosition + (long) ((SystemClock.uptimeMillis() - playingSince) * speed);
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        basePosition = getCurrentPosition();
        playingSince = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    /** No full-screen state here: back is left to the activity. */
    public boolean onBackPressed() {
        return false;
    }

    /** Replaces any listener set before. */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentPlayState() {
        return playState;
    }

    /** Moves to a play state and tells the controller and the listener (tests use it to finish a video). */
    public void setPlayState(int state) {
        playState = state;
        if (VideoViewManager.getConfig().mIsEnableLog) {
            Log.d("VideoView", "play state " + state + " " + url);
        }
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
        if (listener != null) {
            listener.onPlayStateChanged(state);
        }
    }
}

/*
 * A TextSwitcher that cycles through a list of texts. startAutoScroll posts a runnable that shows
 * the next text and reposts itself after stillTime. setAnimTime sets the upward slide, and a click
 * reports the index of the text on screen. The loop stops when the view leaves its window, and a
 * new call to startAutoScroll restarts it.
 */
package com.jiangjun.library.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A one-line ticker that scrolls its texts upwards in turn; a tap reports the shown index. */
public class VerticalTextview extends TextSwitcher {
    private final List<String> textList = new ArrayList<>();
    /**
     * -1 means no text has been shown yet, and clicks are ignored until one is.
     */
    private int index = -1;
    private long stillTime;
    private OnItemClickListener listener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps to 0 after the last text, so with three texts index runs 0, 1, 2, 0.
            // startAutoScroll only posts this when the list is not empty, which avoids a modulo by
            // zero.
            index = (index + 1) % textList.size();
            setText(textList.get(index));
            postDelayed(this, stillTime);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher calls the factory for both of the TextViews it alternates between.
        setFactory(() -> {
            TextView t = new TextView(getContext());
            t.setSingleLine();
            t.setEllipsize(TextUtils.TruncateAt.END);
            t.setGravity(Gravity.CENTER_VERTICAL);
            return t;
        });
        setOnClickListener(v -> {
            if (listener != null && index >= 0) {
                listener.onItemClick(index);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Replaces the texts; scrolling restarts from the first with startAutoScroll. */
    public void setTextList(List<String> texts) {
        textList.clear();
        textList.addAll(texts);
        // With -1, the next run of the loop shows text 0.
        index = -1;
    }

    /** Text size in sp, padding in px and colour of both text views. */
    public void setText(float textSize, int padding, int textColor) {
        // Only changes the children already made, which exist once the constructor has set the
        // factory.
        for (int i = 0; i < getChildCount(); i++) {
            TextView t = (TextView) getChildAt(i);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            t.setPadding(padding, padding, padding, padding);
            t.setTextColor(textColor);
        }
    }

    /** How long each text stays, in ms. */
    public void setTextStillTime(long stillTime) {
        this.stillTime = stillTime;
    }

    /** Duration of the slide in and out, in ms. */
    public void setAnimTime(long animTime) {
        // The new text enters from one own height below, and the old text leaves to one own height
        // above.
        setInAnimation(slide(1, 0, animTime));
        setOutAnimation(slide(0, -1, animTime));
    }

    private static Animation slide(float fromY, float toY, long duration) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(duration);
        return a;
    }

    public void startAutoScroll() {
        // Removing the runnable first stops repeated calls from running two loops at once.
        removeCallbacks(next);
        if (!textList.isEmpty()) {
            post(next);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the reposting loop so a detached view is not kept updating.
        removeCallbacks(next);
    }
}

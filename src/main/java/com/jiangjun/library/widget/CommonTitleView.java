package com.jiangjun.library.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.jiangjun.library.R;

/** Title bar of the base activities: a back arrow and a text; a tap finishes the screen. */
public class CommonTitleView extends LinearLayout {
    private final TextView leftText;

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.lib_common_title, this);
        leftText = findViewById(R.id.lib_title_left);
        setOnClickListener(v -> ((Activity) getContext()).finish());
    }

    public void setLeftString(String text) {
        leftText.setText(text);
    }

    public void setLeftString(@StringRes int text) {
        leftText.setText(text);
    }
}

package com.cysarix.qixueonlineschool.utils;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

public class HtmlFromUtils {

    /**
     * Shows html as styled text; images are left out. A missing text shows as empty.
     */
    public static void setTextFromHtml(Activity activity, TextView textView, String html) {
        textView.setText(HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}

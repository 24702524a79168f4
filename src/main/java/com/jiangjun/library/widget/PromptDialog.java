/*
 * A titleless dialog from lib_dialog that shows a message. Both buttons dismiss it and then pass
 * content() and their type to the listener. Subclasses change what content() returns.
 */
package com.jiangjun.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.jiangjun.library.R;

/** A message with cancel (type 0) and confirm (type 1); either closes it and calls back. */
public class PromptDialog extends Dialog {
    private final String message;

    public interface OnDialogClickListener {
        void clickListener(String content, int type);
    }

    public PromptDialog(Context context, String message, OnDialogClickListener listener) {
        super(context);
        this.message = message;
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lib_dialog);
        ((TextView) findViewById(R.id.lib_dialog_message)).setText(message);
        findViewById(R.id.lib_dialog_cancel).setOnClickListener(v -> {
            dismiss();
            // content() is read only on a click, after the dialog is dismissed. A subclass field
            // set in its constructor is ready by then.
            listener.clickListener(content(), 0);
        });
        findViewById(R.id.lib_dialog_ok).setOnClickListener(v -> {
            dismiss();
            listener.clickListener(content(), 1);
        });
    }

    /** What the listener receives: here the message. */
    protected String content() {
        return message;
    }

    public void showDialog() {
        show();
    }
}

/*
 * Shows the title as the message, makes the input visible, and reports the typed text instead.
 */
package com.jiangjun.library.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.jiangjun.library.R;

/** PromptDialog with an input; the listener receives the typed text. */
public class SetTimeDialog extends PromptDialog {
    private final EditText input;

    public SetTimeDialog(Context context, String title, OnDialogClickListener listener) {
        super(context, title, listener);
        input = findViewById(R.id.lib_dialog_input);
        input.setVisibility(View.VISIBLE);
    }

    @Override
    protected String content() {
        // Only reached from a button click, after the constructor assigned input, so input is
        // never null here.
        return input.getText().toString();
    }
}

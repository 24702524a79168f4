/*
 * Reuses PromptDialog's layout with the link shown and the buttons relabelled as exit and agree.
 * Its listener also receives taps on the link.
 */
package com.jiangjun.library.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jiangjun.library.R;

/** Asks to accept the user agreement: exit (0) or agree (1); the link opens the agreement. */
public class UserAgreementDialog extends PromptDialog {

    /**
     * Extending the base listener lets one object take both the button clicks and the link tap.
     */
    public interface OnDialogClickListener extends PromptDialog.OnDialogClickListener {
        void clickAgreementListener();
    }

    public UserAgreementDialog(Context context, OnDialogClickListener listener) {
        super(context, "欢迎使用本应用！请您阅读并同意《用户协议》，我们将严格按照协议保护您的个人信息。", listener);
        View link = findViewById(R.id.lib_dialog_link);
        link.setVisibility(View.VISIBLE);
        // Tapping the link leaves the dialog open.
        link.setOnClickListener(v -> listener.clickAgreementListener());
        ((TextView) findViewById(R.id.lib_dialog_cancel)).setText("退出");
        ((TextView) findViewById(R.id.lib_dialog_ok)).setText("同意");
    }
}

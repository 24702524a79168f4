package com.jiangjun.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jiangjun.library.R;

/** Asks to accept the user agreement: exit (0) or agree (1); the link opens the agreement. */
public class UserAgreementDialog extends Dialog {

    public interface OnDialogClickListener {
        void clickListener(String message, int i);

        void clickAgreementListener();
    }

    public UserAgreementDialog(Context context, OnDialogClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lib_dialog);
        String message = "欢迎使用本应用！请您阅读并同意《用户协议》，我们将严格按照协议保护您的个人信息。";
        ((TextView) findViewById(R.id.lib_dialog_message)).setText(message);
        View link = findViewById(R.id.lib_dialog_link);
        link.setVisibility(View.VISIBLE);
        link.setOnClickListener(v -> listener.clickAgreementListener());
        TextView exit = findViewById(R.id.lib_dialog_cancel);
        exit.setText("退出");
        exit.setOnClickListener(v -> {
            dismiss();
            listener.clickListener(message, 0);
        });
        TextView agree = findViewById(R.id.lib_dialog_ok);
        agree.setText("同意");
        agree.setOnClickListener(v -> {
            dismiss();
            listener.clickListener(message, 1);
        });
    }

    public void showDialog() {
        show();
    }
}

/*
 * A tap on tv_login runs login, which trims both fields, checks the mobile and then the password,
 * and posts them. On success the returned user is stored and the main screen opens while this
 * screen closes. On failure only the error message is shown.
 */
package com.cysarix.qixueonlineschool.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.jiangjun.library.api.NovateUtils;
import com.jiangjun.library.ui.base.BaseActivity;
import com.jiangjun.library.user.UserConfig;
import com.jiangjun.library.utils.StringUtil;
import com.jiangjun.library.utils.ToastUtils;
import com.cysarix.qixueonlineschool.R;
import com.cysarix.qixueonlineschool.ui.MainActivity;
import com.cysarix.qixueonlineschool.ui.login.model.LoginBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Mobile + password login; a success stores the user and goes back to the main screen.
 */
public class LoginActivity extends BaseActivity {
    private EditText et_mobile, et_password;

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("登录");
        return true;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        et_mobile = findViewById(R.id.et_mobile);
        et_password = findViewById(R.id.et_password);
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
    }

    @Override
    protected void initData() {

    }

    private void login() {
        // Both values are trimmed, so input made only of spaces counts as blank, and spaces at the
        // ends of the password are dropped before sending.
        String mobile = et_mobile.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        // The mobile is checked first, so with both fields empty only the mobile prompt appears.
        if (StringUtil.isBlank(mobile)) {
            ToastUtils.Toast(mContext, "请输入手机号");
            return;
        }
        if (StringUtil.isBlank(password)) {
            ToastUtils.Toast(mContext, "请输入密码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        NovateUtils.getInstance().Post(mContext, "api/user/mobilePwdAppLogin", params, true, new NovateUtils.setRequestReturn<LoginBean>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(LoginBean model) {
                // The user, including its token, is saved before MainActivity starts, so that
                // screen reads the logged-in user.
                UserConfig.saveUser(model.getData());
                startActivity(new Intent(mContext, MainActivity.class));
                // Closing this screen takes the login out of the back stack, so Back does not
                // return to it.
                finish();
            }
        });
    }
}

package com.cysarix.qixueonlineschool.ui.login.model;

import com.jiangjun.library.user.UserBean;

/**
 * Whole body of api/user/mobilePwdAppLogin; data is the logged-in user with its token.
 */
public class LoginBean {
    private UserBean data;

    public UserBean getData() {
        return data;
    }
}

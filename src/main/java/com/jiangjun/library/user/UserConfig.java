package com.jiangjun.library.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jiangjun.library.R;
import com.jiangjun.library.api.NovateUtils;

/** The stored user (as JSON) and other small settings, in one SharedPreferences file. */
public class UserConfig {
    private static final String NAME = "user_config";
    private static final String USER = "user";
    private static SharedPreferences sp;

    /** Call once from the Application; also sets the API base address. */
    public static void init(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        NovateUtils.Url = context.getString(R.string.base_url);
    }

    /** Never null: an empty bean when nobody is logged in. */
    public static UserBean getUser() {
        UserBean user = new Gson().fromJson(sp.getString(USER, ""), UserBean.class);
        return user == null ? new UserBean() : user;
    }

    public static void saveUser(UserBean user) {
        putString(USER, new Gson().toJson(user));
    }

    public static void clearUser(Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().remove(USER).apply();
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}

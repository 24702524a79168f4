/*
 * Writes single values into the share_data preferences file, choosing the typed put by the value's
 * runtime class.
 */
package com.jiangjun.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static final String NAME = "share_data";

    /** Stores a String, Integer, Boolean, Long or Float under key. */
    public static void saveData(Context context, String key, Object data) {
        SharedPreferences.Editor editor = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else {
            // Any value not matched above is cast to String. A String is stored as one, null
            // removes the key, and any other type throws ClassCastException.
            editor.putString(key, (String) data);
        }
        // apply writes to disk in the background, but the value can be read from these preferences
        // at once.
        editor.apply();
    }
}

package com.talnolix.api.entity.element;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The answer of login and userInfo, and the logged-in user kept on the device.
 */
public class UserInfo {
    private static final String PREFS = "user_info";
    private static final String KEY = "user";

    public int status;
    public String userId;
    public String userRole;
    public String username;
    public String realName;
    public String idCard;
    public String userPhone;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void save(Context context) {
        prefs(context).edit().putString(KEY, new Gson().toJson(this)).apply();
    }

    /** The stored user, or null when no one is logged in. */
    public static UserInfo getInfo(Context context) {
        return new Gson().fromJson(prefs(context).getString(KEY, null), UserInfo.class);
    }

    public static boolean isLogin(Context context) {
        return getInfo(context) != null;
    }

    public static void exit(Context context) {
        prefs(context).edit().remove(KEY).apply();
    }
}

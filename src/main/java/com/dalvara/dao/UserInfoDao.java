/*
 * Wraps the private "user" SharedPreferences file, keeping the login token and the user record as
 * a JSON string under separate keys.
 */
package com.dalvara.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dalvara.bean.UserInfo;

public class UserInfoDao {
    private final SharedPreferences preferences;

    private UserInfoDao(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static UserInfoDao instance(Context context) {
        return new UserInfoDao(context);
    }

    public void saveUserToken(String token) {
        // apply updates the in-memory values at once and writes to disk later, so an immediate
        // getUserToken already sees the token.
        preferences.edit().putString("token", token).apply();
    }

    public String getUserToken() {
        return preferences.getString("token", null);
    }

    public void saveUserInfoJson(String json) {
        preferences.edit().putString("userInfo", json).apply();
    }

    public UserInfo getUserInfoFromStr() {
        // Gson returns null here when no JSON was ever saved.
        return new Gson().fromJson(preferences.getString("userInfo", null), UserInfo.class);
    }
}

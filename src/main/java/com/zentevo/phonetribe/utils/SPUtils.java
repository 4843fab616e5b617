/*
 * Wraps one private SharedPreferences file, named phonetribe and opened through the application
 * context, with a typed getter or setter per key. newInstance and getInstance both create a new
 * wrapper on each call. The values live only in the file, so all wrappers see the same data.
 * Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background, so a read right after a put returns the new value.
 */
package com.zentevo.phonetribe.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's saved values in one preferences file. Strings default to "", booleans to false.
 */
public class SPUtils {
    private SharedPreferences sp;

    private SPUtils(Context context) {
        // Using the application context means the wrapper does not hold on to an activity.
        sp = context.getApplicationContext().getSharedPreferences("phonetribe", Context.MODE_PRIVATE);
    }

    public static SPUtils newInstance(Context context) {
        return new SPUtils(context);
    }

    /**
     * Identical to newInstance; no instance is cached.
     */
    public static SPUtils getInstance(Context context) {
        return newInstance(context);
    }

    private void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    private String get(String key) {
        // A missing key reads as an empty string.
        return sp.getString(key, "");
    }

    public void putIsLogin(boolean isLogin) {
        sp.edit().putBoolean("IsLogin", isLogin).apply();
    }

    public boolean getIsLogin() {
        // Stays false until putIsLogin(true) has been called. Fragment_Mine uses it to choose
        // between the user's details and the login prompt.
        return sp.getBoolean("IsLogin", false);
    }

    public void putUserId(String value) {
        put("UserId", value);
    }

    public String getUserId() {
        return get("UserId");
    }

    public void putUserPhone(String value) {
        put("UserPhone", value);
    }

    public String getUserPhone() {
        return get("UserPhone");
    }

    public void putUserPass(String value) {
        put("UserPass", value);
    }

    public void putUserNickName(String value) {
        put("UserNickName", value);
    }

    public String getUserNickName() {
        return get("UserNickName");
    }

    public void putUserEmail(String value) {
        put("UserEmail", value);
    }

    public void putLoginType(String value) {
        put("LoginType", value);
    }

    public void setPicurl(String value) {
        put("Picurl", value);
    }

    public void putJPushRegistracionId(String value) {
        put("JPushRegistracionId", value);
    }

    public void putJPushMessage(String value) {
        put("JPushMessage", value);
    }

    public String getJPushMessage() {
        return get("JPushMessage");
    }

    public void putServiceTel(String value) {
        put("ServiceTel", value);
    }

    public String getServiceTel() {
        return get("ServiceTel");
    }

    public void putSFTel(String value) {
        put("SFTel", value);
    }

    public String getSFTel() {
        return get("SFTel");
    }

    public void putSearchHistory(String value) {
        put("SearchHistory", value);
    }

    public String getSearchHistory() {
        return get("SearchHistory");
    }

    /**
     * After removal, getSearchHistory returns "" again, the same as when no history was ever
     * saved.
     */
    public void removeSearchHistory() {
        sp.edit().remove("SearchHistory").apply();
    }
}

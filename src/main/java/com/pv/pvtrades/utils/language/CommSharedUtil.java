/*
 * Wraps one private SharedPreferences file, named by SHARED_PATH, behind a lazily created
 * singleton, with typed put, get and remove calls on it. Each writer opens an editor, sets or
 * removes one key and calls apply. The change is visible to later reads at once, while the disk
 * write happens in the background.
 */
package com.pv.pvtrades.utils.language;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 基础工具 - 共享缓存
 */
public class CommSharedUtil {
    private SharedPreferences sharedPreferences;
    private static CommSharedUtil helper;
    private final static String SHARED_PATH = "app_info";


    private CommSharedUtil(Context context) {
        sharedPreferences = context.getSharedPreferences(SHARED_PATH, Context.MODE_PRIVATE);
    }

    /**
     * Only the Context passed on the first call is used; later calls return the same instance and
     * ignore their argument.
     */
    public static CommSharedUtil getInstance(Context context) {
        if (helper == null) helper = new CommSharedUtil(context);
        return helper;
    }

    /**
     * 保存int数据到 SharedPreferences
     *
     * @param key   键
     * @param value 值
     */
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Returns 0 when the key is absent, so a stored 0 and a missing key look the same; the
     * two-argument overload lets the caller choose the default.
     */
    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * 保存String数据到 SharedPreferences
     *
     * @param key   键
     * @param value 值
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    /**
     * 保存Boolean数据到 SharedPreferences
     *
     * @param key   键
     * @param value 值
     */
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    /**
     * 清除指定key数据
     *
     * @param key key
     */
    public void remove(String key) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

}

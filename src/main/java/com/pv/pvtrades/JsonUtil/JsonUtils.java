package com.pv.pvtrades.JsonUtil;

import com.google.gson.Gson;

/**
 * Gson shortcuts: JSON text to an object of a class, and an object to JSON text.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }
}

/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), over OkHttp 3.
 * Why: no registry serves OkGo (com.lzy.net:okgo is not served). Written from the app's
 * callers; the requests really go out through okhttp3.
 */
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Request parameters, in the order they were put. Putting a key again replaces its values,
 * unless isReplace is given as false: then the value is added to them.
 */
public class HttpParams {
    /** Each key's values, in put order. */
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return;
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = replace ? null : urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void clear() {
        urlParamsMap.clear();
    }
}

/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), over OkHttp 3.
 * Why: no registry serves OkGo (com.lzy.net:okgo is not served). Written from the app's
 * callers; the requests really go out through okhttp3.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * A POST whose parameters are sent as a form (application/x-www-form-urlencoded) body.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        return new okhttp3.Request.Builder().url(url).tag(tag).post(form.build()).build();
    }
}

/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), over OkHttp 3.
 * Why: no registry serves OkGo (com.lzy.net:okgo is not served). Written from the app's
 * callers; the requests really go out through okhttp3.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * A GET whose parameters are added to the url's query.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return new okhttp3.Request.Builder().url(builder.build()).tag(tag).get().build();
    }
}

/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), over OkHttp 3.
 * Why: no registry serves OkGo (com.lzy.net:okgo is not served). Written from the app's
 * callers; the requests really go out through okhttp3.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.OkLogger;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * A request being set up: url, parameters and tag; execute sends it through OkGo's OkHttpClient.
 * Results reach the callback on the main thread: onSuccess for a 2xx response whose body
 * converts, else onError; then onFinish. A request cancelled by tag calls back nothing.
 */
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    /** Adds these parameters to the request's own (a key put again is replaced). */
    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        if (params != null) {
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    this.params.put(entry.getKey(), value);
                }
            }
        }
        return (R) this;
    }

    /** Tag for OkGo.cancelTag. */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The OkHttp request for this url, parameters and tag. */
    protected abstract okhttp3.Request buildRequest();

    /** Sends the request asynchronously. */
    public void execute(final Callback<T> callback) {
        Call call = OkGo.getInstance().getOkHttpClient().newCall(buildRequest());
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                OkLogger.e(url + " failed: " + e);
                deliver(call, callback, false, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        OkLogger.e(url + " answered HTTP " + response.code());
                        deliver(call, callback, false, null);
                        return;
                    }
                    T body;
                    try {
                        body = callback.convertResponse(response);
                    } catch (Throwable t) {
                        OkLogger.e(url + " response could not be read: " + t);
                        deliver(call, callback, false, null);
                        return;
                    }
                    deliver(call, callback, true, body);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Call call, final Callback<T> callback, final boolean success, final T body) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                if (success) {
                    callback.onSuccess(new Response<>(body));
                } else {
                    callback.onError(new Response<T>(null));
                }
                callback.onFinish();
            }
        });
    }
}

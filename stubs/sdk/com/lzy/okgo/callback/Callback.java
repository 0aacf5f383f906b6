/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), over OkHttp 3.
 * Why: no registry serves OkGo (com.lzy.net:okgo is not served). Written from the app's
 * callers; the requests really go out through okhttp3.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Result of a request. convertResponse runs on OkHttp's thread; the others on the main thread,
 * onFinish last.
 */
public interface Callback<T> {
    /** Turns the HTTP response into the body type; a throw reports an error. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}

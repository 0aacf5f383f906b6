/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), over OkHttp 3.
 * Why: no registry serves OkGo (com.lzy.net:okgo is not served). Written from the app's
 * callers; the requests really go out through okhttp3.
 */
package com.lzy.okgo.model;

/**
 * What a callback gets: the converted body on success; on error the body is null.
 */
public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}

package com.pv.pvtrades.utils;

import android.content.Context;
import android.widget.Toast;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.net.URLConnection;

/**
 * Toasts, and the parts of a multipart request as the OkHttp 2 RequestBody that HttpUtils takes.
 */
public class ToolsUtils {

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A text part.
     */
    public static RequestBody getBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), value);
    }

    /**
     * A file part, typed by the file's name (e.g. image/jpeg), else application/octet-stream.
     */
    public static RequestBody getBody(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        if (type == null) {
            type = "application/octet-stream";
        }
        return RequestBody.create(MediaType.parse(type), file);
    }
}

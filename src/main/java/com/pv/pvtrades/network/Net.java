/*
 * Builds a Retrofit ApiService for the base URL held in the app model at the time of each call. It
 * uses one shared OkHttpClient, Gson conversion, and RxJava call adapters, so service methods can
 * return Observables.
 */
package com.pv.pvtrades.network;

import com.pv.pvtrades.base.BaseApp;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

public class Net {

    public static Retrofit retrofit_2;
    private static OkHttpClient client = new OkHttpClient();
    public static ApiService getService() {
        String baseUrl = new String();

            baseUrl = BaseApp.getModel().getBaseUrl();
            System.out.println((retrofit_2==null)+"-Net.getService:(baseUrl)="+baseUrl+"___"+BaseApp.getModel().getBaseUrl());

            // Each call sets these timeouts again on the shared client. Connecting may take up to
            // 30 seconds, and each read or write up to 10 seconds.
            client.setReadTimeout(10, TimeUnit.SECONDS);
            client.setWriteTimeout(10, TimeUnit.SECONDS);
            client.setConnectTimeout(30, TimeUnit.SECONDS);

        // Retrofit is rebuilt on every call, so a new base URL in the model applies to the next
        // getService. retrofit_2 only holds the most recent build.
        retrofit_2 = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();

        ApiService o = retrofit_2.create(ApiService.class);
        return o;
    }



}

/*
 * Fetches the "about" data through HttpUtils and sends a store payment request directly with
 * OkHttp. pay() encrypts memberId and pay_method into one "parameter" field, posts it as a
 * multipart form to the base URL plus the payment path, and logs full bodies. The reply is mapped
 * onto a PayBean, message into alipay and code into pay_method, and passed to view.model. A
 * network failure is mapped onto a PayBean too, holding a failure message.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.AboutBean;
import com.pv.pvtrades.bean.PayBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ResUtils;
import com.pv.pvtrades.view.OpenView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

public class OpenPresenter extends BasePresenter<OpenView<PayBean>> {
    private Context context;
    public OpenPresenter(Context context){
          this.context=context;
    }

    public void about(View view) {
        // Passes null instead of a parameter map, so this request sends no fields.
        HttpUtils.about(new SubscriberRes<AboutBean>(view) {

            @Override
            public void onSuccess(AboutBean about) {
                OpenPresenter.this.view.success(about);
            }
            @Override
            public void completeDialog() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, null);
    }

    /**
     * The pay argument is sent as pay_method inside the encrypted parameter.
     */
    public void pay(View view,int pay){
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        params.put("pay_method",pay);
        String s = GeneralUtil.encryptParams(params);
        final Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("parameter", s);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        String fileKey = null;
        File uploadFile = null;
        // Each non-File value becomes a text field. A File value is held back to become a file
        // part, and if several exist, only the last one iterated is kept. Here the map holds just
        // the "parameter" string, so only the text branch runs.
        for (String key : stringObjectMap.keySet()) {
            Object object = stringObjectMap.get(key);
            if (!(object instanceof File)) {
                builder.addFormDataPart(key, object.toString());
            } else {
                fileKey = key;
                uploadFile = (File) object;
            }
        }
        if (uploadFile != null) {
            // Passing a null media type means the file part has no Content-Type.
            builder.addFormDataPart(fileKey, uploadFile.getName(), RequestBody.create(null, uploadFile));
        }
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(BaseApp.getModel().getBaseUrl() + "api.php/Store/storePay")
                .post(requestBody)
                .build();
        // A new client is built for each payment, with the logging interceptor added.
        OkHttpClient.Builder build = new OkHttpClient().newBuilder();
        printHttpLog(build);
        build.build().newCall(request)
                .enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed request reaches the view as a message, as a refusal does.
                        PayBean bean = new PayBean();
                        // Fills only alipay with the failure text from resources, so pay_method
                        // keeps its default value.
                        bean.alipay = ResUtils.getString(R.string.shopping_zfshibai);
                        OpenPresenter.this.view.model(bean);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Only status 200 reaches the view. Other codes end without calling it.
                        // This callback runs on OkHttp's background thread, not the main thread.
                        if (response.code() == 200) {
                            try {
                                // The body can be read only once, so it is read into a string
                                // before parsing.
                                String string = response.body().string();
                                Log.d("sdfdf",string);
                                JSONObject json = new JSONObject(string);
                                PayBean bean = new PayBean();
                                // getString throws when a key is missing; the catch below swallows
                                // it, and the view is then not called.
                                bean.alipay=json.getString("message");
                                bean.pay_method=json.getString("code");
                                OpenPresenter.this.view.model(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // Runs for every status code, releasing the connection whether or not the
                        // body was read.
                        response.close();
                    }
                });

    }
    /**
     * Adds an interceptor at BODY level, which logs the headers and bodies of requests and
     * responses under the tag HttpLogInfo. It works on any builder passed in.
     */
    public static void printHttpLog(OkHttpClient.Builder builder) {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("HttpLogInfo", message);
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);

    }
}

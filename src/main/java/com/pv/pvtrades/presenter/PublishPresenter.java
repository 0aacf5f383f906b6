/*
 * Publishes a video post. getToken asks the server for a Token and hands it to the view.
 * uploadVideo gathers the post fields into a map, encrypts them with GeneralUtil into one string
 * and sends that as the "parameter" part of a multipart request, with the cover image as a file
 * part when a path for it is given. For the upload, the loading indicator is hidden on success, on
 * error and in the completeDialog hook.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.Token;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ToolsUtils;
import com.pv.pvtrades.view.PublishView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.RequestBody;

/**
 * 上传视频
 *
 */

public class PublishPresenter extends BasePresenter<PublishView<List<String>>> {
    private Context context;

    public PublishPresenter(Context context) {
        this.context = context;
    }

    // 获取token
    public void getToken(View view) {

        HttpUtils.getToken(new SubscriberRes<Token>(view) {
            @Override
            public void onSuccess(Token token) {
                // The method parameter named view shadows the presenter's view field, so the outer
                // instance is named to reach the PublishView.
                PublishPresenter.this.view.successToken(token);
            }

            @Override
            public void completeDialog() {

            }
        }, null);
    }

    // 上传视频
    public void uploadVideo(View view, String title, String path, String path2, String musicId, String productId, int look_type, String city, String address, LatLonPoint point, String ait_member) {

        // Optional text fields are added only when non-empty, so the server sees them absent
        // rather than blank. lat and lng are added together, and only when a point is given.
        Map<String, Object> params2 = new HashMap<>();

        params2.put("memberId", BaseApp.getModel().getIds());
        params2.put("video_title", title);
        if (!TextUtils.isEmpty(path)) {
            params2.put("video_path", path);
        }
        if (!TextUtils.isEmpty(musicId)) {
            params2.put("musicId", musicId);
        }
        if (!TextUtils.isEmpty(productId)) {
            params2.put("productId", productId);
        }
        params2.put("look_type", look_type);
        params2.put("address", address);

        if (point != null) {
            params2.put("lat", point.getLatitude());
            params2.put("lng", point.getLongitude());
        }

        if (city != null) {
            params2.put("city", city);
        }

        if (!TextUtils.isEmpty(ait_member)) {
            params2.put("ait_member", ait_member);
        }

        // All post fields travel in this one encrypted string, which is wrapped as the "parameter"
        // part beside any file part.
        String params = GeneralUtil.encryptParams(params2);
        Map<String, RequestBody> files = new HashMap<>();

        files.put("parameter", ToolsUtils.getBody(params));

        if (path2 != null) {
            File file = new File(path2);
            // The key ends the part name and appends a filename, so a part header written as
            // name="<key>" reads name="video_img"; filename="cover.jpg" for a file named
            // cover.jpg.
            files.put("video_img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));

        } else {
            params2.put("video_img\"; filename=\"", "");
        }

        HttpUtils.uploadVideo(new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> list) {
                PublishPresenter.this.view.hideLoading();
                PublishPresenter.this.view.success(list);
            }

            @Override
            public void completeDialog() {
                PublishPresenter.this.view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PublishPresenter.this.view.hideLoading();
            }
        }, files);
    }

}

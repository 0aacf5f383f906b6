/*
 * Submits user feedback with optional attached files and uploads single images for an
 * EntitySmsView. doChange differs from the other presenters: the packed parameter string is itself
 * wrapped in a RequestBody and sent in the same multipart map as the file parts. uploadimage posts
 * one file, passes the ImgBean reply to view.model, and ties the loading indicator to completion
 * or failure.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.ImgBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.StringUtil;
import com.pv.pvtrades.utils.ToolsUtils;
import com.pv.pvtrades.view.base.EntitySmsView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import com.squareup.okhttp.RequestBody;

public class FeedBackPresenter extends BasePresenter<EntitySmsView<ImgBean>> {

    public void doChange(View v,String content, int type, List<String> files) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("content", content);
        map.put("type", type);
        String p = GeneralUtil.encryptParams(map);
        HashMap<String, RequestBody> params = new HashMap<>();
        // Wrapped as a body because this map holds text and file parts under one value type.
        params.put("parameter",ToolsUtils.getBody(p));
        // A null or empty file list sends only the text part. Each file gets a numbered key, so
        // two paths give fileName0 and fileName1, each with its own filename attribute.
        if(files != null && !files.isEmpty()){
            for(int i = 0 ;i<files.size();i++){
                File file = new File(files.get(i));
                params.put("fileName"+i+"\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
            }
        }
        StringUtil.toJson(params);
        view.showDyDialog();
        HttpUtils.feelBack(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> response) {
                // Success only notifies the view; the response list itself is not read.
                view.verification();
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }
        }, params);
    }

    public void uploadimage(View v,String path){
        HashMap<String, RequestBody> map = new HashMap<>();
        if(path != null) {
            File file = new File(path);
            map.put("image\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        // Shown before the request; completeDialog and onError both close it.
        view.showNewLoading();
        HttpUtils.uploadimage(new SubscriberRes<ImgBean>(v) {
            @Override
            public void onSuccess(ImgBean response) {
                view.model(response);
            }

            @Override
            public void completeDialog() {
                view.hideLoading();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        },map);
    }
}

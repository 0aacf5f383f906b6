/*
 * Loads one video's details and sends the like, visibility-permission and follow actions for the
 * video screen, passing each server reply to the presenter's view. Every method follows the same
 * path: it collects its fields in a map, turns the map into one string with
 * GeneralUtil.encryptParams, and sends that string under the single key "parameter" through
 * HttpUtils. The reply arrives in an anonymous SubscriberRes callback. The int passed into an
 * action is captured and returned to the view with the result, so one view callback can serve
 * several operations.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.VideoListBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.VideoInfoView;

import java.util.HashMap;
import java.util.List;

public class VideoInfoPresenter extends BasePresenter<VideoInfoView<VideoListBean.VideoList>>{

    public void videoInfo(View view,String videoId){
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        param.put("videoId", videoId);
        String parameter = GeneralUtil.encryptParams(param);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        HttpUtils.videoInfo(new SubscriberRes<VideoListBean.VideoList>(view) {
            @Override
            public void onSuccess(VideoListBean.VideoList videoInfoBean) {
                // The method's android View argument is also called view, so the qualifier is
                // needed to reach the presenter's view field.
                VideoInfoPresenter.this.view.model(videoInfoBean);
            }
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
            @Override
            public void completeDialog() {
            }
        }, params);
    }

    /**
     * type is final so the callback can capture it and pass it back with the result.
     */
    public void videoOperate(View view,String videoId,final int type){
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        param.put("videoId", videoId);
        param.put("type", type);
        String parameter = GeneralUtil.encryptParams(param);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        HttpUtils.videoOperate(new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> lists) {
                // The view gets the server's string list and the type that was sent, so it can
                // tell which operation succeeded.
                VideoInfoPresenter.this.view.like(lists,type);
            }
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
            @Override
            public void completeDialog() {
            }
        }, params);
    }

    /**
     * Unlike the other actions, this request carries no memberId. It sends look_type with the
     * video and type instead.
     */
    public void videoPermission(View v,int permission,String videoId,final int type){
        HashMap<String, Object> param = new HashMap<>();
        param.put("look_type", permission);
        param.put("videoId", videoId);
        param.put("type", type);
        String parameter = GeneralUtil.encryptParams(param);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        // This uses the same videoOperate endpoint and view.like callback as a like, so the view
        // sees it only through the type value it passed in.
        HttpUtils.videoOperate(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> lists) {
                view.like(lists,type);
            }
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
            @Override
            public void completeDialog() {
            }
        }, params);
    }


    /**
     * otherId is sent as memberIds and the current user as memberId. isFollow is sent as type and
     * returned to view.focus with the reply.
     */
    public void newsChange(View v, String otherId, final int isFollow){
        HashMap<String, Object> param = new HashMap<>();
        param.put("memberId", BaseApp.getModel().getIds());
        param.put("memberIds", otherId);
        param.put("type", isFollow);
        String parameter = GeneralUtil.encryptParams(param);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        HttpUtils.newsChange(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> lists) {
                view.focus(lists,isFollow);
            }
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }
            @Override
            public void completeDialog() {
            }
        }, params);
    }
}

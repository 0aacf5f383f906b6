/*
 * Loads a paged member list for a GzView and sends two kinds of toggle requests, one about members
 * and one on a video. getList uses the memberId and type given at construction, with type
 * changeable through setType, together with the signed-in member's id from BaseApp's model.
 * newsChange and videoOperate take their targets as arguments and pass the returned string lists
 * to view.cancel and view.like. Each request is built the same way: a map converted by
 * GeneralUtil.encryptParams and sent as the single "parameter" field.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.AtListBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.GzView;

import java.util.HashMap;
import java.util.List;

public class MyGzPresenter extends ListPresenter<GzView<AtListBean.AtList>> {

    /**
     * Sent as "type" by getList; setType changes the value used by later getList calls.
     */
    private int type;
    /**
     * The member whose list is shown, sent as "memberId". The signed-in member's id goes
     * separately under "memberIds".
     */
    private String memberId;

    public MyGzPresenter(int type, String memberId) {
        this.type = type;
        this.memberId = memberId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getList(View dy, int page, int pageSize, final int request_type) {
        HashMap<String, Object> mapParam = new HashMap<>();
        mapParam.put("memberId", memberId);
        mapParam.put("memberIds", BaseApp.getModel().getIds());
        mapParam.put("page", page);
        mapParam.put("type", type);
        String str = GeneralUtil.encryptParams(mapParam);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", str);
        // The dialog shown here is hidden in onSuccess, completeDialog and onError.
        view.showDyDialog();
        HttpUtils.memberList(new SubscriberRes<AtListBean>(dy) {
            @Override
            public void onSuccess(AtListBean bean) {
                view.hideDyDialog();
                // 0: first load, 1: refresh, 2: load more
                switch (request_type) {
                    case 0:
                        view.addDatas(bean.list, bean.count);
                        break;
                    case 1:
                        view.refresh(bean.list, bean.list.size());
                        break;
                    case 2:
                        view.loadMore(bean.list, bean.count);
                        break;
                }
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideDyDialog();
            }
        }, map);
    }

    public void newsChange(View dy, String memberIds, int type) {
        HashMap<String, Object> mapParam = new HashMap<>();
        // The keys are reversed relative to getList: here "memberId" carries the signed-in member
        // and "memberIds" carries the argument.
        mapParam.put("memberId", BaseApp.getModel().getIds());
        mapParam.put("memberIds", memberIds);
        mapParam.put("type", type);
        String str = GeneralUtil.encryptParams(mapParam);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", str);
        HttpUtils.newsChange(new SubscriberRes<List<String>>(dy) {
            @Override
            public void onSuccess(List<String> videoBean) {
                view.cancel(videoBean);
            }

            // Failures only reach super.onError; the view gets no cancel call.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }

    public void videoOperate(View dy, String videoId, int type) {
        HashMap<String, Object> mapParam = new HashMap<>();
        mapParam.put("memberId", BaseApp.getModel().getIds());
        mapParam.put("videoId", videoId);
        mapParam.put("type", type);
        String str = GeneralUtil.encryptParams(mapParam);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", str);
        HttpUtils.videoOperate(new SubscriberRes<List<String>>(dy) {
            @Override
            public void onSuccess(List<String> like) {
                // The returned list is passed to view.like as received, and type is sent exactly
                // as the caller gave it.
                view.like(like);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }
}

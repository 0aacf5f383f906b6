/*
 * Loads the signed-in member's feed of AttListBean.AttList entries by type and relays follow
 * changes and video actions to a GzView. Each call packs its fields into one parameter string via
 * GeneralUtil.encryptParams and sends it through HttpUtils, and results come back in onSuccess.
 * The list type is kept in a field, so setType followed by getList switches which feed the next
 * page belongs to.
 */
package com.pv.pvtrades.presenter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.AttListBean;
import com.pv.pvtrades.factory.VideoItem;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.GzView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GzListPresenter extends ListPresenter<GzView<AttListBean.AttList>> {

    private Activity activity;
    /**
     * Feed selector sent with every page request; it is set at construction and can be changed
     * with setType.
     */
    private int type;
    private ArrayList<VideoItem> mItemList;
    public GzListPresenter(FragmentActivity activity,int type){
        this.activity = activity;
        this.type = type;
    }

    /**
     * Only stores the value; the change shows up on the next getList.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getList(View v, int page, int pageSize, final int request_type) {
        // Here the signed-in user's ids go as memberId, whereas the member-specific list sends the
        // same ids as memberIds. pageSize is not sent.
        HashMap<String,Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("page",page);
        map.put("type",type);
        String p = GeneralUtil.encryptParams(map);
        HashMap<String,Object> params = new HashMap<>();
        params.put("parameter", p);
        HttpUtils.newsList(new SubscriberRes<AttListBean>(v) {
            @Override
            public void onSuccess(AttListBean response) {
                // 1 refreshes with the page size as the total, so 8 items gives 8. 0 and 2 pass
                // the server's count, and any other request_type drops the reply.
                switch (request_type) {
                    case 1:
                        view.refresh(response.list,response.list.size());
                        break;
                    case 0:
                        view.addDatas(response.list,response.count);
                        break;
                    case 2:
                        view.loadMore(response.list,response.count);
                        break;
                }
            }
            @Override
            public void completeDialog() {
            }
        }, params);
    }

    /**
     * Changes the follow state for the members in memberIds, a single string the caller must
     * format. type chooses the change, and the reply goes to view.cancel.
     */
    public void newsChange(View v, String memberIds, int type) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("memberIds", memberIds);
        map.put("type", type);
        String p = GeneralUtil.encryptParams(map);
        HashMap<String,Object> params = new HashMap<>();
        params.put("parameter", p);
        HttpUtils.newsChange(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> response) {
                view.cancel(response);
            }
            // Only the base handler runs; this presenter gives the view no separate failure call.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {
            }
        }, params);
    }

    /**
     * Sends a video action for the signed-in user with type as an int, and passes the server reply
     * to view.like.
     */
    public void videoOperate(View v, String videoId, int type) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("videoId", videoId);
        map.put("type", type);
        String p = GeneralUtil.encryptParams(map);
        HashMap<String,Object> params = new HashMap<>();
        params.put("parameter", p);
        HttpUtils.videoOperate(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> response) {
                view.like(response);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {
            }
        }, params);
    }

}

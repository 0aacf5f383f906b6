/*
 * Loads pages of AttListBean.AttList entries for one given member and relays follow changes and
 * video actions, passing every result to a GzView. Each request builds a key/value map, collapses
 * it into one string with GeneralUtil.encryptParams and sends it through HttpUtils as the single
 * "parameter" field. Replies reach the view in onSuccess. The type and member id are kept in
 * fields, so calling setType before getList changes which list the next page comes from.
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

public class DtListPresenter extends ListPresenter<GzView<AttListBean.AttList>> {
    private Activity activity;
    private int type;
    private ArrayList<VideoItem> mItemList;
    /**
     * Id sent as memberId in the list request, while the signed-in user's ids go under memberIds;
     * it is fixed for the presenter's lifetime.
     */
    private String ids;
    public DtListPresenter(FragmentActivity activity,int type,String ids){
        this.activity = activity;
        this.type = type;
        this.ids = ids;
    }

    /**
     * Only stores the value, so it takes effect on the next getList call and pages already shown
     * stay as they are.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getList(View v, int page, int pageSize, final int request_type) {
        // The key names here are the reverse of newsChange: the signed-in user's ids travel as
        // memberIds and the constructor's ids as memberId. pageSize is accepted but never put in
        // the map.
        HashMap<String,Object> map = new HashMap<>();
        map.put("memberIds", BaseApp.getModel().getIds());
        map.put("memberId",ids);
        map.put("page",page);
        map.put("type",type);
        // Every field is folded into this one string, and the server receives only that string
        // under the key parameter.
        String p = GeneralUtil.encryptParams(map);
        HashMap<String,Object> params = new HashMap<>();
        params.put("parameter", p);
        HttpUtils.dtList(new SubscriberRes<AttListBean>(v) {
            @Override
            public void onSuccess(AttListBean response) {
                // request_type picks how the page reaches the view: 1 replaces the list, 0 adds
                // data and 2 appends a further page. Any other value drops the reply. Unlike the
                // other list presenters, refresh here gets response.count rather than the size of
                // the returned list.
                switch (request_type) {
                    case 1:
                        view.refresh(response.list,response.count);
                        break;
                    case 0:
                        view.addDatas(response.list,response.count);
                        break;
                    case 2:
                        view.loadMore(response.list,response.count);
                        break;
                }
            }
            // Empty override, so finishing this request makes no dialog change from this
            // presenter.
            @Override
            public void completeDialog() {
            }
        }, params);
    }

    /**
     * Sends a follow-state change for the given member ids. type is passed through unchanged, and
     * the server's string list goes to view.cancel.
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
            // Only the base handler runs, and the view gets no extra call on failure.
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
     * Reports an action on one video for the signed-in user and hands the reply to view.like.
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

/*
 * Loads a member's video list page by page through the userInfo endpoint for a list view. The
 * constructor sets the member and list type. The setters change them before the next getList, so
 * later pages or a refresh follow the new values. The reply is routed to refresh, loadMore or
 * addDatas by request_type.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.VideoListBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.HashMap;

public class VideoMyPresenter extends ListPresenter<ArrayView<VideoListBean.VideoList>>{
    private String memberId;
    private int type;


    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public VideoMyPresenter(String memberId, int type) {
        this.memberId = memberId;
        this.type = type;
    }
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getList(View v, int usePage, int pageSize, final int request_type) {
        HashMap<String, Object> param = new HashMap<>();
        // type and memberId are read on every call, so a setter takes effect only on the next
        // request.
        param.put("type", type);
        // The viewer's own id goes under memberIds and the member being viewed under memberId.
        param.put("memberIds", BaseApp.getModel().getIds());
        param.put("memberId", memberId);
        param.put("page", usePage);
        String parameter = GeneralUtil.encryptParams(param);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);
        HttpUtils.userInfo(new SubscriberRes<VideoListBean>(v) {
            @Override
            public void onSuccess(VideoListBean bean) {
                // All three cases pass bean.count. A request_type other than 0, 1 or 2 leaves the
                // view unchanged.
                switch (request_type) {
                    case 1:
                        view.refresh(bean.list, bean.count);
                        break;
                    case 2:
                        view.loadMore(bean.list, bean.count);
                        break;
                    case 0:
                        view.addDatas(bean.list, bean.count);
                        break;
                }
            }
            @Override
            public void completeDialog() {

            }
        }, params);
    }
}

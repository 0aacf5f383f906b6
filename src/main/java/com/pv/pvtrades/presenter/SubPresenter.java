/*
 * Pages through the current member's subscriptions of a chosen type and routes each page to the
 * list view. The type is held on the presenter, set in the constructor or through setType, and
 * read at every getList call, so a change affects the next request. Each response is first handed
 * to the view as a JSON string, then dispatched by request_type to addDatas, refresh or loadMore.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.SubListBean;
import com.pv.pvtrades.factory.VideoItem;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubPresenter extends ListPresenter<ArrayView<SubListBean.SubList>> {
    /**
     * Subscription category sent as the type parameter on every page request.
     */
    private int type;
    private Context context;
    private ArrayList<VideoItem> mItemList;

    public SubPresenter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getList(View view, int page, int pageSize, int request_type) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Only page, type and memberId are encrypted into the request; pageSize is not sent.
        hashMap.put("page", page);
        hashMap.put("type", type);
        hashMap.put("memberId", BaseApp.getModel().getIds());
        String enParameter = GeneralUtil.encryptParams(hashMap);
        Map<String, Object> params = new HashMap<>();
        params.put("parameter", enParameter);
        HttpUtils.mySub(new SubscriberRes<SubListBean>(view){
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(SubListBean subListBean) {
                // The whole response is serialized back to JSON for the view before the list is
                // dispatched.
                SubPresenter.this.view.snb(JSON.toJSONString(subListBean));
                // 0 adds the first load and 2 appends a page, both with the server count as the
                // total; 1 replaces the data and passes the page's own size instead, e.g. 10 items
                // with count 57 pass 10. Any other value leaves the view untouched.
                switch (request_type) {
                    case 0:
                        SubPresenter.this.view.addDatas(subListBean.list, subListBean.count);
                        break;
                    case 1:
                        SubPresenter.this.view.refresh(subListBean.list, subListBean.list.size());//刷新数据
                        break;
                    case 2:
                        SubPresenter.this.view.loadMore(subListBean.list,subListBean.count);
                        break;
                }
            }
        }, params);
    }

}

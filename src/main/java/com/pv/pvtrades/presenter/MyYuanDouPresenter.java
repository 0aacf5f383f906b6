/*
 * Fetches one page of records for the id given at construction and sends them to a list view. The
 * request_type argument decides whether the page is added first, replaces the list or is appended.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.MyYuanDouBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class MyYuanDouPresenter extends ListPresenter<ArrayView<MyYuanDouBean.ListBean>> {
    /**
     * Fixed for the presenter's lifetime and sent with every page request.
     */
    private String id;

    public MyYuanDouPresenter(String id) {
        this.id=id;
    }

    @Override
    public void getList(View view, final int page, int pageSize, final int request_type) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        // The request carries memberId, page and id; the pageSize argument is not added to it.
        params.put("page", page);
        params.put("id", id);
        String s = GeneralUtil.encryptParams(params);
        final Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("parameter", s);

        HttpUtils.yuandouInfo(new SubscriberRes<MyYuanDouBean>(view) {
            @Override
            public void onSuccess(MyYuanDouBean searchBeen) {
                // Type 0 adds the page with the server's total count, 1 refreshes and passes the
                // page's own size instead of the count, and 2 appends with the count. For example,
                // a refresh that returns 10 items passes 10. Any other value updates nothing.
                switch (request_type) {
                    case 0:
                        MyYuanDouPresenter.this.view.addDatas(searchBeen.list, searchBeen.count);
                        break;
                    case 1:
                        MyYuanDouPresenter.this.view.refresh(searchBeen.list, searchBeen.list.size());
                        break;
                    case 2:
                        MyYuanDouPresenter.this.view.loadMore(searchBeen.list, searchBeen.count);
                        break;
                }
            }

            // Nothing was shown before the request, so there is nothing to close here.
            @Override
            public void completeDialog() {

            }
        }, stringObjectMap);
    }
}

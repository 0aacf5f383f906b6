/*
 * Loads the signed-in member's collected goods page by page into an ArrayView. The page number and
 * member id are packed into one parameter string, and request_type decides whether the reply
 * replaces the list, adds to it or extends it.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.GoodMyBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.HashMap;

public class GoodCollectPresenter  extends ListPresenter<ArrayView<GoodMyBean.GoodMy>> {
    @Override
    public void getList(View v, int page, int pageSize, final int request_type) {
        HashMap<String,Object> map = new HashMap<>();
        // Only memberId and page are sent; pageSize is never used, so page length is set by the
        // server.
        map.put("memberId",BaseApp.getModel().getIds());
        map.put("page",page);
        String p = GeneralUtil.encryptParams(map);
        HashMap<String,Object> params = new HashMap<>();
        params.put("parameter", p);

        HttpUtils.goodCollect(new SubscriberRes<GoodMyBean>(v) {
            @Override
            public void onSuccess(GoodMyBean response) {
                // For a refresh (1) the total passed is the size of this page, so 10 items gives
                // 10. Adding (0) and loading more (2) pass the server's count, and any other value
                // is ignored.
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
}

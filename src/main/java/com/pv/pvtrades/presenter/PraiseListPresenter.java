/*
 * Pages through reviews of one product for an ArrayView. productId and type sit in fields that the
 * setters can change between calls. Each getList sends them with the page number and routes the
 * returned ComBean by request_type.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.ComBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.HashMap;

public class PraiseListPresenter extends ListPresenter<ArrayView<ComBean.Com>> {

    private String productId;
    private int type;

    public PraiseListPresenter(int type, String productId) {
        this.type = type;
        this.productId = productId;
    }

    /**
     * Takes effect on the next getList; a request already sent keeps the old value.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getList(View view, final int page, int pageSize, final int request_type) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("productId", productId);
        paramsMap.put("page", page);
        paramsMap.put("type",type);
        String parameter = GeneralUtil.encryptParams(paramsMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        SubscriberRes<ComBean> subscriber = new SubscriberRes<ComBean>(view) {
            @Override
            public void onSuccess(ComBean basPay) {
                // 0 adds, 1 refreshes and 2 loads more, and all three pass the server's count. Any
                // other value discards the result.
                switch (request_type) {
                    case 0:
                        PraiseListPresenter.this.view.addDatas(basPay.list, basPay.count);
                        break;
                    case 1:
                        PraiseListPresenter.this.view.refresh(basPay.list, basPay.count);
                        break;
                    case 2:
                        PraiseListPresenter.this.view.loadMore(basPay.list, basPay.count);
                        break;
                }
            }

            // Left empty because no dialog is shown for these loads.
            @Override
            public void completeDialog() {
            }

        };
        HttpUtils.praiseList(subscriber, map);
    }

}

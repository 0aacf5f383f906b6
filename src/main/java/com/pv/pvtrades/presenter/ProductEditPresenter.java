/*
 * Lists a store's products for editing and changes one product's state. getList builds its query
 * from the keyword and is_sell fields, which the setters change between loads, and routes each
 * page by request_type. productChange posts a change for one product. It then reports back with
 * the original type and the list position so the view can update that row.
 */
package com.pv.pvtrades.presenter;

import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.ProductEditBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.ProListView;

import java.util.HashMap;
import java.util.List;

public class ProductEditPresenter extends ListPresenter<ProListView<ProductEditBean.EditBean>> {
    /**
     * 0 means no filter: getList then leaves is_sell out of the request.
     */
    private int is_sell = 0;
    private String keyword;

    public ProductEditPresenter(String keyword, int is_sell) {
        this.keyword = keyword;
        this.is_sell = is_sell;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setIs_sell(int is_sell) {
        this.is_sell = is_sell;
    }

    @Override
    public void getList(View view, final int page, int pageSize, final int request_type) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("storeId", BaseApp.getModel().getIds());
        paramsMap.put("page", page);
        // A null or empty keyword is left out of the request rather than sent blank.
        if (!TextUtils.isEmpty(keyword))
            paramsMap.put("keyword", keyword);
        if (is_sell != 0)
            paramsMap.put("is_sell", is_sell);
        String parameter = GeneralUtil.encryptParams(paramsMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        SubscriberRes<ProductEditBean> subscriber = new SubscriberRes<ProductEditBean>(view) {
            @Override
            public void onSuccess(ProductEditBean proListBean) {
                switch (request_type) {
                    case 0:
                        ProductEditPresenter.this.view.addDatas(proListBean.list, proListBean.count);
                        break;
                    case 1:
                        // Refresh passes count like the other cases, e.g. 10
                        // returned rows out of 52 gives refresh(list, 52).
                        ProductEditPresenter.this.view.refresh(proListBean.list, proListBean.count);
                        break;
                    case 2:
                        ProductEditPresenter.this.view.loadMore(proListBean.list, proListBean.count);
                        break;
                }
            }

            @Override
            public void completeDialog() {

            }
        };
        HttpUtils.goodsList(subscriber, map);
    }

    public void productChange(View view, String productId, final int type, final int position) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("productId", productId);
        paramsMap.put("type", type);
        // Overwrites the value just put, so type 7 is sent to the server as 6. The final type
        // captured by the callback stays 7, so view.model still receives 7 and can tell the two
        // cases apart.
        if (type == 7)
            paramsMap.put("type", 6);
        String parameter = GeneralUtil.encryptParams(paramsMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        // Uses showLoading and hideLoading rather than the Dy dialog, and each callback below
        // hides it.
        this.view.showLoading();
        SubscriberRes<List<String>> subscriber = new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> strings) {
                ProductEditPresenter.this.view.hideLoading();
                ProductEditPresenter.this.view.model(strings, type, position);
            }

            @Override
            public void completeDialog() {
                ProductEditPresenter.this.view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Here the superclass handler runs before the loading indicator is hidden.
                super.onError(e);
                ProductEditPresenter.this.view.hideLoading();
            }
        };
        HttpUtils.productChange(subscriber, map);
    }

}

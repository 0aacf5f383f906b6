/*
 * Pages through product search results for a stored word. Each page goes to the view as a first
 * load, a refresh or a further page, depending on request_type. It uses the same allProductList
 * request as the shop product list, with page and word sent as plain map values.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.ShopMainBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.view.ShopSearchView;

import java.util.HashMap;

public class ShopSearchListPresenter extends ListPresenter<ShopSearchView<ShopMainBean.ProductBeen>> {
    
    private Context context;

    private String word;

    public ShopSearchListPresenter(Context context, String word) {
        this.context = context;
        this.word = word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * word is sent even when null or empty, unlike in the member search presenter. pageSize is not
     * sent.
     */
    @Override
    public void getList(View view, final int page, int pageSize, final int request_type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("word", word);
        HttpUtils.allProductList(new SubscriberRes<ShopMainBean>(view) {
            @Override public void onSuccess(ShopMainBean shopMainBean) {
                // 0: first load, 1: refresh, 2: load more
                switch (request_type) {
                    case 0:
                        // The count passed is the size of this page, not a total from the server,
                        // so a page of 10 products gives 10. A request_type other than 0, 1 or 2
                        // drops the reply.
                        ShopSearchListPresenter.this.view.addDatas(shopMainBean.getProduct(), shopMainBean.getProduct().size());
                        break;
                    case 1:
                        ShopSearchListPresenter.this.view.refresh(shopMainBean.getProduct(), shopMainBean.getProduct().size());
                        break;
                    case 2:
                        ShopSearchListPresenter.this.view.loadMore(shopMainBean.getProduct(), shopMainBean.getProduct().size());
                        break;
                }
            }
        }, map);
    }
}

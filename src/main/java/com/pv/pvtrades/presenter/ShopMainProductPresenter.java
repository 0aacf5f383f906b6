/*
 * Shows product lists for a shop page. The products come either from the cache in
 * ShopMainPresenter.mShopMainBean or from a page fetched from the server, with a sort order and
 * optional category filters. store also stops the pull-to-refresh spinner when its request
 * completes.
 */
package com.pv.pvtrades.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.pv.pvtrades.DataResourceUtil;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.ShopMainBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.view.base.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopMainProductPresenter extends BasePresenter<EntityView<List<ShopMainBean.ProductBeen>>> {

    /**
     * Does nothing when the home data has not loaded yet or has no product list. Any exception
     * thrown inside, including one from the view, is caught and ignored.
     */
    public void getData() {
        try {
            if (ShopMainPresenter.mShopMainBean != null && ShopMainPresenter.mShopMainBean.getProduct() != null) {
                view.model(ShopMainPresenter.mShopMainBean.getProduct());
            }
        } catch (Exception e) {}
    }

    /**
     * A categoryOne or categoryThree of 0 means no filter, and that key is left out of the
     * request. For example, order 1, page 2, categoryOne 5 and categoryThree 0 send only page,
     * order and category_one.
     */
    public void store(final View view, final SwipeRefreshLayout pRefreshLayout, int order, int page, int categoryOne, int categoryThree) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("order", order);
        if (categoryOne != 0) {
            map.put("category_one", categoryOne);
        }
        if (categoryThree != 0) {
            map.put("category_three", categoryThree);
        }
        HttpUtils.allProductList(new SubscriberRes<ShopMainBean>(view) {
            @Override public void onSuccess(ShopMainBean shopMainBean) {
                ShopMainProductPresenter.this.view.model(shopMainBean.getProduct());
                // The spinner is stopped here only if it is running, while completeDialog stops it
                // without checking.
                if (pRefreshLayout.isRefreshing()) {
                    pRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void completeDialog() {
                pRefreshLayout.setRefreshing(false);
            }
        }, map);

    }

    @Deprecated
    private List<ShopMainBean.ProductBeen> dataResource() {
        List<ShopMainBean.ProductBeen> productList = new ArrayList<>();
        for (int i = 0; i <= 10; i++) {
            ShopMainBean.ProductBeen product = new ShopMainBean.ProductBeen();
            product.setProductId(i);
            product.setList_img(DataResourceUtil.getInstance().getImage());
            product.setIsHot(i % 2 == 0 ? 1 : 0);
            product.setSell_price("239" + i + ".00");
            product.setSell_count("2.6");
            productList.add(product);
            product.setProduct_name(DataResourceUtil.getInstance().getItem());
        }
        return productList;
    }
}

/*
 * Supplies the store list for a shop page. The list comes either from the home data
 * ShopMainPresenter has already cached or from a request for one page of stores. The
 * pull-to-refresh spinner is stopped when that request finishes.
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

public class ShopMainBusinessPresenter extends BasePresenter<EntityView<List<ShopMainBean.BusinessBeen>>> {

    /**
     * Reads ShopMainPresenter.mShopMainBean with no null check. It relies on
     * ShopMainPresenter.getData having succeeded first; otherwise it throws NullPointerException.
     */
    public void getData() {
        view.model(ShopMainPresenter.mShopMainBean.getStore());
    }

    /**
     * Only page is sent, and pageSize is not put into the request. On each successful reply, that
     * page's stores are passed to view.model.
     */
    public void getList(View view, final SwipeRefreshLayout pRefreshLayout, int page, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        HttpUtils.shopList(new SubscriberRes<ShopMainBean>(view) {
            @Override public void onSuccess(ShopMainBean shopMainBean) {
                ShopMainBusinessPresenter.this.view.model(shopMainBean.getStore());
                // The spinner is stopped here and again in completeDialog. Calling
                // setRefreshing(false) twice simply leaves it stopped.
                pRefreshLayout.setRefreshing(false);
            }

            @Override
            public void completeDialog() {
                pRefreshLayout.setRefreshing(false);
            }
        }, map);
    }

    @Deprecated
    private List<ShopMainBean.BusinessBeen> dataResource() {
        List<ShopMainBean.BusinessBeen> dataSource = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            ShopMainBean.BusinessBeen businessBeen = new ShopMainBean.BusinessBeen();
            List<ShopMainBean.BusinessBeen.BusinessProductBeen> productBeenList = new ArrayList<>();
            for (int j = 0; j < i + 3; j++) {
                ShopMainBean.BusinessBeen.BusinessProductBeen businessProductBeen = new ShopMainBean.BusinessBeen.BusinessProductBeen();
                businessProductBeen.setProductId(j);
                businessProductBeen.setList_img(DataResourceUtil.getInstance().getImage());
                businessProductBeen.setSell_price("256.00");
                businessProductBeen.setProduct_name(DataResourceUtil.getInstance().getItem());
                productBeenList.add(businessProductBeen);
            }
            businessBeen.setStore_img(DataResourceUtil.getInstance().getImage());
            businessBeen.setStoreId(i);
            businessBeen.setStore_name(DataResourceUtil.getInstance().getTitle());
            businessBeen.setGoods_nums("25");
            businessBeen.setGoods_tui(productBeenList);
            dataSource.add(businessBeen);
        }
        return dataSource;
    }
}

/*
 * Loads the shop home data, adds a "more" entry to the category grid when needed, and stores the
 * result in the static mShopMainBean. ShopMainBusinessPresenter.getData and
 * ShopMainProductPresenter.getData read that field instead of making a request. They see data only
 * after this class's getData has succeeded at least once. Because the field is static, every
 * instance shares it, and each successful load overwrites it.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.DataResourceUtil;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.ShopMainBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.ResUtils;
import com.pv.pvtrades.view.ShopMainView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopMainPresenter extends BasePresenter<ShopMainView<ShopMainBean>> {

    /**
     * Null until the first successful getData, then replaced by each later one. Other presenters
     * read it directly.
     */
    public static ShopMainBean mShopMainBean;

    public void getData(View view) {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.shopHome(new SubscriberRes<ShopMainBean>(view) {
            @Override public void onSuccess(ShopMainBean object) {
                // dealCategoryData changes object in place and returns it, so the field and the
                // view receive the same object. With seven categories from the server, the first
                // call adds the entry and makes eight. The second call then finds size 8 and adds
                // nothing.
                mShopMainBean = dealCategoryData(object);
                ShopMainPresenter.this.view.model(dealCategoryData(object));
            }
        }, map);
    }

    // Appends a "more" entry when exactly seven categories are returned
    private ShopMainBean dealCategoryData(ShopMainBean object) {

        List<ShopMainBean.CategoryBeen> categoryList = object.getCategory();
        // Only a size of exactly 7 adds the extra entry; a list of 6 or 8 categories is left as it
        // is. getCategory must return a non-null list that accepts add.
        if (categoryList.size() == 7) {
            ShopMainBean.CategoryBeen categoryBeen = new ShopMainBean.CategoryBeen();
            // The added entry has id -1, an empty image URL, type 1 and a title taken from
            // resources.
            categoryBeen.setId(-1);
            categoryBeen.setImg_url("");
            categoryBeen.setTitle(ResUtils.getString(R.string.bind_gengduo));
            categoryBeen.setType(1);
            categoryList.add(categoryBeen);
        }
        return object;
    }

    @Deprecated
    private ShopMainBean dataResource() {
        ShopMainBean shopMainBean = new ShopMainBean();
        List<ShopMainBean.BannerBeen> bannerList = new ArrayList<>();
        List<ShopMainBean.CategoryBeen> categoryList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ShopMainBean.BannerBeen bannerBeen = new ShopMainBean.BannerBeen();
            bannerBeen.setId(i);
            bannerBeen.setImage_path(DataResourceUtil.getInstance().getImage());
            bannerList.add(bannerBeen);
        }

        for (int i = 0; i < 8; i++) {
            ShopMainBean.CategoryBeen categoryBeen = new ShopMainBean.CategoryBeen();
            categoryBeen.setId(i);
            categoryBeen.setTitle(DataResourceUtil.getInstance().getTitle());
            categoryBeen.setType(i == 7 ? 1 : 0);
            categoryBeen.setImg_url(DataResourceUtil.getInstance().getImage());
            categoryList.add(categoryBeen);
        }
        shopMainBean.setBanner(bannerList);
        shopMainBean.setCategory(categoryList);
        return shopMainBean;
    }
}

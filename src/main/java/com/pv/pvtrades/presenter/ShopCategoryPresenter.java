/*
 * Fetches the product category tree, marks the first top-level category as checked, keeps a copy
 * of the list and shows it. getGroupItem later reads that copy to hand one group's second-level
 * list to the view, so it depends on getData having succeeded first.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.ProductCategoryBeen;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.view.ShopCategoryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopCategoryPresenter extends BasePresenter<ShopCategoryView<ProductCategoryBeen>> {

    /**
     * Copy of the most recently loaded categories, read by getGroupItem.
     */
    private List<ProductCategoryBeen> mCategoryBeens = new ArrayList<>();

    public void getData(View view) {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.category(new SubscriberRes<List<ProductCategoryBeen>>(view) {
            @Override public void onSuccess(List<ProductCategoryBeen> object) {

                // Only the first entry is preset as checked. An empty list is stored and shown
                // unchanged.
                if (object.size() > 0) {
                    object.get(0).setCheck(true);
                }
                // The cache is cleared and refilled, so each successful getData call replaces
                // the categories with the latest list.
                mCategoryBeens.clear();
                mCategoryBeens.addAll(object);
                ShopCategoryPresenter.this.view.model(object);
            }
        }, map);
    }

    /**
     * groupPosition must be a valid index into the cached list. Before any data has loaded, or
     * when the index is out of range, get throws IndexOutOfBoundsException.
     */
    public void getGroupItem(int groupPosition, int pos) {
        view.notify(mCategoryBeens.get(groupPosition).getSecond());
    }
}

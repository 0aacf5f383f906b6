/*
 * Loads a product's detail for the signed-in member and adds the product to, or removes it from,
 * the member's favourites, reporting to a DetailView. detail sends the member and product ids and
 * hands the GoodDetailBean to model. addCollect and delCollect send the same two fields to
 * different endpoints. Both pass the returned string list to the same collect callback, so the
 * callback alone does not say which action finished. Each call shows the dialog first and hides it
 * in all three callbacks, after the base error handling on failure.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.GoodDetailBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.DetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailPresenter extends BasePresenter<DetailView< GoodDetailBean>> {
    private Context context;

    public DetailPresenter(Context context) {
        this.context = context;
    }

    /**
     * 商品详情
     * @param v
     * @param goodId 商品id
     */
    public void detail(final View v, String goodId){
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        // goodId is sent under the key productId, the same key the favourite calls use.
        map.put("productId", goodId);
        String parameter = GeneralUtil.encryptParams(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("parameter", parameter);
        view.showDyDialog();
        HttpUtils.detail(new SubscriberRes<GoodDetailBean>(v) {

            @Override
            public void onSuccess(GoodDetailBean goodDetailBean) {
                view.hideDyDialog();
                view.model(goodDetailBean);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideDyDialog();
            }
        }, map1);
    }
    /**
     * 添加收藏
     * @param v
     * @param id 商品id
     */
    public void addCollect(final View v, String id){
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("productId", id);
        String parameter = GeneralUtil.encryptParams(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("parameter", parameter);
        view.showDyDialog();
        // Nothing here records whether the product is now a favourite; the view has to work that
        // out from the list or track it itself.
        HttpUtils.addCollect(new SubscriberRes<List<String>>(v) {

            @Override
            public void onSuccess(List<String> list) {
                view.hideDyDialog();
                // The server's list is passed on unchanged.
                view.collect(list );
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideDyDialog();
            }
        }, map1);
    }
    /**
     * 取消收藏
     * @param v
     * @param id
     */
    public void delCollect(final View v, String id){
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("productId", id);
        String parameter = GeneralUtil.encryptParams(map);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("parameter", parameter);
        view.showDyDialog();
        // Mirrors addCollect with only the endpoint changed. An add quickly followed by a remove
        // therefore issues two independent requests, and their replies may reach collect in either
        // order.
        HttpUtils.delCollect(new SubscriberRes<List<String>>(v) {

            @Override
            public void onSuccess(List<String> list) {
                view.hideDyDialog();
                view.collect(list );
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideDyDialog();
            }
        }, map1);
    }


}

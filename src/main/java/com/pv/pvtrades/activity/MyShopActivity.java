/*
 * Hub for a member's shop. On every resume it asks StoreInfoPresenter for the store info, and
 * model caches the result and hands its storeId to the app-wide model. The info row always opens
 * ShopInfoActivity. The manager and order rows do nothing until info has arrived, and they need
 * company name, address, store name and phone all filled, otherwise they show a toast. Reloading
 * in onResume means the checks use fresh data after the user returns from ShopInfoActivity.
 */
package com.pv.pvtrades.activity;

import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.ExpressBean;
import com.pv.pvtrades.bean.StoreImgBean;
import com.pv.pvtrades.bean.StoreInfoBean;
import com.pv.pvtrades.presenter.StoreInfoPresenter;
import com.pv.pvtrades.view.StoreInfoView;

import java.util.List;

public class MyShopActivity extends ToolBarColorActivity<StoreInfoPresenter> implements StoreInfoView<StoreInfoBean> {

    /**
     * Null until model runs; until then the manager and order rows ignore taps.
     */
    private StoreInfoBean mInfoBean;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only on first launch.
        presenter.storeInfo(rootView);
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.menu_wddianpu);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_shop;
    }


    @Override
    public StoreInfoPresenter createPresenter() {
        return new StoreInfoPresenter();
    }

    @Override
    public void success(StoreImgBean camera) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_info:
                startActivity(ShopInfoActivity.class);
                break;
            case R.id.ll_manager:
                // Ignores the tap while store info is still loading.
                if (mInfoBean == null) return;
                // TextUtils.isEmpty treats null and "" alike. For example, a tel of "" shows the
                // toast and the screen stays.
                if (TextUtils.isEmpty(mInfoBean.company_name) || TextUtils.isEmpty(mInfoBean.address)
                        || TextUtils.isEmpty(mInfoBean.store_name) || TextUtils.isEmpty(mInfoBean.tel)) {
                    toast(getString(R.string.shopping_qwsdpziliao));
                    return;
                }
                startActivity(ProductManagerActivity.class);
                break;
            case R.id.ll_order:
                if (mInfoBean == null) return;
                // The same four-field check as the manager row, only in a different order.
                if (TextUtils.isEmpty(mInfoBean.address) || TextUtils.isEmpty(mInfoBean.company_name)
                        || TextUtils.isEmpty(mInfoBean.store_name) || TextUtils.isEmpty(mInfoBean.tel)) {
                    toast(getString(R.string.shopping_qwsdpziliao));
                    return;
                }
                startActivity(OrderManagerActivity.class);
                break;
        }
    }

    @Override
    public void model(StoreInfoBean model) {
        // Cached so that onViewClicked can check the fields later.
        mInfoBean = model;
        // Passes storeId to setKefu on the app-wide model from BaseApp.
        BaseApp.getModel().setKefu(model.storeId);
    }

    @Override
    public void expressList(List<ExpressBean> models) {

    }


}

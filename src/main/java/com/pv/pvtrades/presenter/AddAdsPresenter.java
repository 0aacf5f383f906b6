/*
 * Saves a shipping address and loads a single address by id. Each method fills a plain map,
 * encrypts it with GeneralUtil.encryptParams, and sends only that string under the key
 * "parameter". It shows the loading dialog before the request, and every outcome hides it again:
 * success, a non-200 code, or a network error. After a successful save, the view shows a toast and
 * finishes the current activity.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.AddrBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ResUtils;
import com.pv.pvtrades.view.base.EntityView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAdsPresenter extends BasePresenter<EntityView<AddrBean>> {

    private Context context;

    public AddAdsPresenter(Context context) {
        this.context = context;
    }

    public void addAds(View rootView,  String trueName,String tel,String area,String address,int is_default,String addressId){
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("trueName", trueName);

        map.put("tel", tel);
        map.put("area",area);
        map.put("address", address);
        map.put("is_default", is_default);
        // When addressId is null the key is left out entirely rather than sent with a null value.
        if (addressId != null) map.put("addressId", addressId);
        String json= GeneralUtil.encryptParams(map);
        Map<String,Object> map2=new HashMap<>();
        // Only the encrypted string is sent, so any field added later must go into the first map
        // before encryption.
        map2.put("parameter",json);
        view.showDyDialog();
        // The payload is typed as a List of String but is never read; the save only needs the
        // success path.
        SubscriberRes re=new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> Bean) {
                view.hideDyDialog();
                view.toast(ResUtils.getString(R.string.adds_tjchenggong));
                //添加成功finish掉当前页面，自动跳回地址列表
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
               view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDyDialog();
                super.onError(e);
            }
        };

        HttpUtils.addAds(re, map2);
    }

    //收货地址信息
    public void addsInfo(View rootView,  String addressId){
        Map<String, Object> map = new HashMap<>();
        map.put("addressId",addressId);
        String json= GeneralUtil.encryptParams(map);
        Map<String,Object> map2=new HashMap<>();
        map2.put("parameter",json);
        view.showDyDialog();
        // The returned AddrBean is passed unchanged to view.model once the dialog has closed.
        SubscriberRes re=new SubscriberRes<AddrBean>(rootView) {
            @Override
            public void onSuccess(AddrBean Bean) {
                view.hideDyDialog();
                view.model(Bean);

            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                // super.onError calls completeDialog, which hides the dialog again, so on a
                // network error hideDyDialog runs twice.
                view.hideDyDialog();
                super.onError(e);
            }
        };

        HttpUtils.addsInfo(re, map2);
    }
}

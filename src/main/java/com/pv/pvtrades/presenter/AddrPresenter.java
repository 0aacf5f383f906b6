/*
 * Loads the logged-in member's address list and deletes a single address. Both send the member id
 * from the app model, encrypted under "parameter", and show the loading dialog before the request.
 * The dialog is hidden on every outcome. A loaded list goes to view.model, and a delete only
 * triggers view.successDel, with the payload ignored.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.AddrBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.AddrView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddrPresenter extends BasePresenter<AddrView<List<AddrBean>>> {

    private Context context;

    public AddrPresenter(Context context) {
        this.context = context;
    }

    public void addrList(View rootView){
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        String json= GeneralUtil.encryptParams(map);
        Map<String,Object> map2=new HashMap<>();
        map2.put("parameter",json);
        view.showDyDialog();
        SubscriberRes re=new SubscriberRes<List<AddrBean>>(rootView) {
            @Override
            public void onSuccess(List<AddrBean> Bean) {
                view.hideDyDialog();
                view.model(Bean);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
    // Hiding here and again in the completeDialog called by super.onError means the dialog is
    // hidden twice on a network failure.
    view.hideDyDialog();
                super.onError(e);
            }
        };

        HttpUtils.addrList(re, map2);
    }


//    删除地址
    public void Deladdress(View rootView,  String addressId){
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        // The delete request sends both memberId and addressId in the same encrypted map.
        map.put("addressId",addressId);
        String json= GeneralUtil.encryptParams(map);
        Map<String,Object> map2=new HashMap<>();
        map2.put("parameter",json);
        view.showDyDialog();
        SubscriberRes re=new SubscriberRes<List<String>>(rootView) {
            @Override
            public void onSuccess(List<String> Bean) {
                view.hideDyDialog();
                // The List of String payload is ignored; the view is only told that the delete
                // succeeded.
                view.successDel();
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

        HttpUtils.Deladdress(re, map2);
    }

}

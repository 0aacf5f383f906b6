/*
 * Fetches one store's product list and passes the ProListBean to the view, showing a dialog while
 * the request runs. The storeId and the optional order go into one encrypted parameter.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.ProListBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.EntityView;

import java.util.HashMap;
import java.util.Map;

public class StorePresenter extends BasePresenter<EntityView<ProListBean>> {
    private Context context;

    public StorePresenter(Context context) {
        this.context = context;
    }

    public void store(View view, int storeId, int order){
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("storeId", storeId);
        // An order of zero or below counts as unset and is omitted, e.g. order 0 sends only
        // storeId, while order 2 adds order=2.
        if(order > 0)
            objectHashMap.put("order", order);
        String enParameter = GeneralUtil.encryptParams(objectHashMap);
        Map<String, Object> params = new HashMap<>();
        params.put("parameter", enParameter);
        // onError, completeDialog and onSuccess each hide this dialog, so it closes however the
        // request ends.
        this.view.showDyDialog();
        HttpUtils.store(new SubscriberRes<ProListBean>(view) {
            @Override
            public void onError(Throwable e) {
                StorePresenter.this.view.hideDyDialog();
                super.onError(e);
            }

            @Override
            public void completeDialog() {
                StorePresenter.this.view.hideDyDialog();
            }

            @Override
            public void onSuccess(ProListBean proListBean) {
                StorePresenter.this.view.hideDyDialog();
                StorePresenter.this.view.model(proListBean);
            }
        },params);
    }
}

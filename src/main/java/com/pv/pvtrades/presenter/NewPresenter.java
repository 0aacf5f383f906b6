/*
 * Sends one product create-or-edit request for the current store and hands the server's list of
 * strings to the view. A blocking dialog stays up from the send until success, completion or
 * error.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.EntityView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewPresenter extends BasePresenter<EntityView<List<String>>> {
    private Context context;
    public NewPresenter(Context context){
          this.context=context;
    }

    /**
     * Sends the current model id as storeId, with name, specs, image values and freight passed
     * through as given strings. productId is added only when non-empty, so without it the request
     * carries no productId at all.
     */
    public void newProduct(View view, String productName, String specs, String slideImage, String detailImage, String freight,String productId) {
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", BaseApp.getModel().getIds());
        params.put("product_name",productName);
        params.put("specs",specs);
        params.put("slide_image",slideImage);
        params.put("detail_image",detailImage);
        params.put("freight",freight);
        if(!TextUtils.isEmpty(productId))
            params.put("productId",productId);
        String s = GeneralUtil.encryptParams(params);
        final Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("parameter", s);
        // Each of the three callbacks below hides this dialog, so it closes whatever the outcome.
        this.view.showDyDialog();
        HttpUtils.newProduct(new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> list) {
                NewPresenter.this.view.hideDyDialog();
                NewPresenter.this.view.model(list);
            }
            @Override
            public void completeDialog() {
                NewPresenter.this.view.hideDyDialog();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                NewPresenter.this.view.hideDyDialog();
            }
        }, stringObjectMap);
    }
}

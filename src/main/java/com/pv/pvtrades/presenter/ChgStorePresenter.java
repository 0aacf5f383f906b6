/*
 * Collects store profile edits through setters and submits them as one multipart update, with an
 * optional store image, passing the returned StoreImgBean to an EntityView. The setters only store
 * values in fields that persist across calls. change must therefore run after them, and it resends
 * earlier values on later calls. change encrypts the chosen fields under the current id into a
 * "parameter" body and adds an image part when a path is set. It shows loading before the request
 * and hides it in every callback.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.StoreImgBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ToolsUtils;
import com.pv.pvtrades.view.base.EntityView;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ChgStorePresenter extends BasePresenter<EntityView<StoreImgBean>> {
    private Context context;
    private String store_name;
    private String express;
    private String area;
    private String trueName;
    private String address;
    private String store_img;
    private String send_area;
    private String tel;

    public ChgStorePresenter(Context context) {
        this.context = context;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStore_img(String store_img) {
        this.store_img = store_img;
    }

    public void setSend_area(String send_area) {
        this.send_area = send_area;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Each text field is added only when it is non-null and non-empty, so blank inputs are simply
     * not sent.
     */
    public void change(final View v) {
        Map<String, Object> map = new HashMap<>();
        // The store is identified by the same ids value that the other presenters send as
        // memberId.
        map.put("storeId", BaseApp.getModel().getIds());
        if (!TextUtils.isEmpty(store_name)) {
            map.put("store_name", store_name);
        }
        if (!TextUtils.isEmpty(express)) {
            map.put("express", express);
        }
        if (!TextUtils.isEmpty(area)) {
            map.put("area", area);
        }
        if (!TextUtils.isEmpty(send_area)) {
            map.put("send_area", send_area);
        }
        if (!TextUtils.isEmpty(tel)) {
            map.put("tel", tel);
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address);
        }
        if (!TextUtils.isEmpty(trueName)) {
            map.put("trueName", trueName);
        }

        String parameter = GeneralUtil.encryptParams(map);
        Map<String, RequestBody> map1 = new HashMap<>();
        // The parameter part is skipped when encryption returns null or an empty string, so the
        // request can carry only the image part or no parts at all.
        if (!TextUtils.isEmpty(parameter)){
            map1.put("parameter", ToolsUtils.getBody(parameter));
        }
        // Only a null path skips the image. As with the avatar upload, the part name embeds a
        // filename attribute, so /x/shop.png yields filename shop.png.
        if (store_img != null) {
            File file = new File(store_img);
            map1.put("store_img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        view.showLoading();
        HttpUtils.changeStore(new SubscriberRes<StoreImgBean>(v) {

            @Override
            public void onSuccess(StoreImgBean storeImgBean) {
                view.hideLoading();
                // The server's StoreImgBean reaches the view unchanged.
                view.model(storeImgBean);
            }

            @Override
            public void completeDialog() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        }, map1);
    }
}

/*
 * Loads and edits the current member's store. storeInfo and expressList fetch data for the screen,
 * while the setters stage edited fields that change() later sends in one multipart request. Staged
 * fields persist on the presenter between calls, so setters must run before change(), and a value
 * set once stays in every later change() request until it is overwritten. Each request wraps its
 * arguments into one encrypted "parameter" value through GeneralUtil.encryptParams, and results
 * return to the attached view through model, expressList or success.
 */
package com.pv.pvtrades.presenter;

import com.squareup.okhttp.RequestBody;
import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.ExpressBean;
import com.pv.pvtrades.bean.StoreImgBean;
import com.pv.pvtrades.bean.StoreInfoBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ToolsUtils;
import com.pv.pvtrades.view.StoreInfoView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreInfoPresenter extends BasePresenter<StoreInfoView<StoreInfoBean>> {
    /**
     * Staged edit values; each stays null until its setter runs, and change() leaves out any that
     * are null or empty.
     */
    private String store_name;
    private String address;
    private String trueName;
    private String tel;
    private String express;
    private String area;
    /**
     * Local file path of a new store image; unlike the text fields it is only null-checked, so an
     * empty string still adds a file part.
     */
    private String store_img;
    private String send_area;


    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStore_img(String store_img) {
        this.store_img = store_img;
    }

    /**
     * Sends the current member's id as memberId and hands the StoreInfoBean to the view's model
     * callback; completeDialog is empty because this call shows no loading indicator.
     */
    public void storeInfo(View view){
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("memberId", BaseApp.getModel().getIds());
        String enParameter = GeneralUtil.encryptParams(objectHashMap);
        Map<String, Object> params = new HashMap<>();
        params.put("parameter", enParameter);
        HttpUtils.storeInfo(new SubscriberRes<StoreInfoBean>(view) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(StoreInfoBean storeInfoBean) {
                StoreInfoPresenter.this.view.model(storeInfoBean);
            }
        },params);
    }

    public void expressList(View view){
        // Requests the express list with null params, so no encrypted parameter is sent, and
        // forwards the list to the view.
        HttpUtils.expressList(new SubscriberRes<List<ExpressBean>>(view) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(List<ExpressBean> expressBeans) {
                StoreInfoPresenter.this.view.expressList(expressBeans);
            }
        },null);
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setSend_area(String send_area) {
        this.send_area = send_area;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void change(View view){
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // The same id that storeInfo sends as memberId is sent here under the storeId key, and it
        // is always included.
        objectHashMap.put("storeId", BaseApp.getModel().getIds());
        if(!TextUtils.isEmpty(store_name))
            objectHashMap.put("store_name", store_name);
        if(!TextUtils.isEmpty(express))
            objectHashMap.put("expressId", express);
        if(!TextUtils.isEmpty(area))
            objectHashMap.put("area", area);
        if(!TextUtils.isEmpty(send_area))
            objectHashMap.put("send_area", send_area);
        if(!TextUtils.isEmpty(tel))
            objectHashMap.put("tel", tel);
        if(!TextUtils.isEmpty(trueName))
            objectHashMap.put("trueName",trueName);
        if(!TextUtils.isEmpty(address))
            objectHashMap.put("address",address);
        String enParameter = GeneralUtil.encryptParams(objectHashMap);
        Map<String, RequestBody> params = new HashMap<>();
        // The text part is added only when encryption yields a non-empty string; otherwise only
        // the image part, if any, goes out.
        if(!TextUtils.isEmpty(enParameter))
            params.put("parameter", ToolsUtils.getBody(enParameter));
        if(store_img != null){
            File file = new File(store_img);
            // The key appends a quoted filename attribute after store_img, so a part header built
            // from it also carries the file's name, e.g. store_img"; filename="logo.png for the
            // path /sdcard/logo.png.
            params.put("store_img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        // The loading view shown here is hidden in onError, completeDialog and onSuccess, so
        // whichever callback runs clears it.
        this.view.showLoading();
        HttpUtils.changeStore(new SubscriberRes<StoreImgBean>(view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                StoreInfoPresenter.this.view.hideLoading();
            }

            @Override
            public void completeDialog() {
                StoreInfoPresenter.this.view.hideLoading();
            }

            @Override
            public void onSuccess(StoreImgBean storeImgBean) {
                StoreInfoPresenter.this.view.hideLoading();
                StoreInfoPresenter.this.view.success(storeImgBean);
            }
        }, params);
    }
}

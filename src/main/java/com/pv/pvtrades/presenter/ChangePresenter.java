/*
 * Sends profile edits and a referrer change for the signed-in member to the server, and hands the
 * outcome to an EntityView. Callers set the wanted values through the setters before calling
 * change, because change reads them from fields at call time. The fields persist between calls, so
 * a value set once is sent again by every later change until it is overwritten. change sends only
 * the non-empty fields, encrypted into one "parameter" part, plus an optional avatar file part.
 * changeSpread sends just the member id and the referrer id.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ToolsUtils;
import com.pv.pvtrades.view.base.EntityView;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ChangePresenter extends BasePresenter<EntityView<MyBean>> {
    private Context context;
    private String nickName;
    private String sign;
    private String area;
    private String birth;
    private int sex;
    private String image_head;
    /**
     * Read by both request methods: change sends it only when non-empty, while changeSpread always
     * sends it as parent_id.
     */
    private String spread_id;

    public void setSpread_id(String spread_id) {
        this.spread_id = spread_id;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setImage_head(String image_head) {
        this.image_head = image_head;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public ChangePresenter(Context context){
        this.context = context;
    }

    /**
     * memberId is always sent. Each optional string is sent only when it is neither null nor
     * empty, so a blank value is left out rather than sent. Note that birth travels under the key
     * "birthday".
     */
    public void change(final View v){
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        if (!TextUtils.isEmpty(nickName)){
            map.put("nickName", nickName);
        }
        if (!TextUtils.isEmpty(sign)){
            map.put("sign", sign);
        }
        if (!TextUtils.isEmpty(area)){
            map.put("area", area);
        }
        if (!TextUtils.isEmpty(birth)){
            map.put("birthday", birth);
        }
        if (!TextUtils.isEmpty(spread_id)){
            map.put("spread_id",spread_id);
        }
        // A sex of 0 counts as unset and is never sent; any other int, including a negative one,
        // is included.
        if (sex != 0){
            map.put("sex", sex);
        }
        String parameter = GeneralUtil.encryptParams(map);
        Map<String, RequestBody> map1 = new HashMap<>();
        map1.put("parameter", ToolsUtils.getBody(parameter));
        // Unlike the text fields, this checks only for null, so an empty path still builds a File
        // and adds a part.
        if (image_head != null){
            File file = new File(image_head);
            // The key closes the part name with a quote and appends a filename attribute, so the
            // multipart header reads name="image_head"; filename="a.jpg" for a path ending in
            // a.jpg.
            map1.put("image_head\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        // Loading is shown before the request starts, and each of the three callbacks hides it
        // again.
        view.showLoading();
        HttpUtils.change(new SubscriberRes<MyBean>(v) {

            @Override
            public void onSuccess(MyBean myBean) {
                view.hideLoading();
                view.model(myBean);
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

    /**
     * parent_id is put in the map even when spread_id is null or empty, so setSpread_id should be
     * called before this method.
     */
    public void changeSpread(final View v){
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("parent_id", spread_id);
        String parameter = GeneralUtil.encryptParams(map);
        Map<String, RequestBody> map1 = new HashMap<>();
        OkLogger.e("---------------加密：" + parameter);
        map1.put("parameter", ToolsUtils.getBody(parameter));
        view.showLoading();
        HttpUtils.changeSpread(new SubscriberRes<Object>(v) {

            @Override
            public void onSuccess(Object o) {
                view.hideLoading();
                // The response body is ignored; an empty MyBean is passed so that the view's model
                // callback still signals success.
                view.model(new MyBean());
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

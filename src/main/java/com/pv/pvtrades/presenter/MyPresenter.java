/*
 * Handles the signed-in member's profile: loading it, editing its fields and head image, uploading
 * a background image, and requesting a withdrawal. The setters only stage values on the presenter;
 * change() and updateBeiJing() read that staged state, so the setters must run before those calls.
 * Each request puts its fields in a map, which GeneralUtil.encryptParams turns into one string
 * sent under the key "parameter" through HttpUtils. A SubscriberRes callback then passes the
 * result to the attached view and hides any progress indicator that was shown.
 */
package com.pv.pvtrades.presenter;

import com.squareup.okhttp.RequestBody;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ToolsUtils;
import com.pv.pvtrades.view.ChangeView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPresenter extends BasePresenter<ChangeView<MyBean>> {
    /**
     * Used by my() to reach the content resolver and by updateBeiJing() for its success Toast;
     * setContext can replace it after construction.
     */
    private Context context;
    private String nickName;
    private String sign;
    private String area;
    private String birth;
    /**
     * Zero means unset: change() leaves the sex field out when this is 0.
     */
    private int sex;
    /**
     * A local file path; when it is non-null, change() attaches the file as an extra multipart
     * part.
     */
    private String image_head;

    private String back_image;
    private String spread_id;
    private String alipay;
    private String trueName;
    private String weixin;
    private String openid_wx;

    public void setOpenid_wx(String openid_wx) {
        this.openid_wx = openid_wx;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
    public void setSpread_id(String spread_id){
        this.spread_id=spread_id;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public MyPresenter(Context context) {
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

    public void setBack_Image(String back_image) {
        this.back_image = back_image;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAlipay(String alipay){
           this.alipay=alipay;
    }

    public void setTrueName(String trueName){
        this.trueName=trueName;
    }

    /**
     * Sends memberId, expend_type, amount and type. No progress indicator is shown, so
     * completeDialog has nothing to hide, and a successful list goes to view.focus.
     */
    public void withdraw(View view, int expendType, String amount, final int type ) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        params.put("expend_type", expendType);
        params.put("amount", amount);
        params.put("type", type);

        // The encrypted string is the only field in the request, so the server gets memberId,
        // amount and the other values only inside it.
        String s = GeneralUtil.encryptParams(params);
        final Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("parameter", s);

        HttpUtils.withdraw(new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> withdraw1) {
                MyPresenter.this.view.focus(withdraw1);

            }

            @Override
            public void onError(Throwable e) {
                // Error handling is left wholly to the SubscriberRes default, with no view cleanup
                // here.
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }
        }, stringObjectMap);

    }



    /**
     * Loads the profile for the current memberId, with the device's ANDROID_ID value sent as
     * "imei", and passes the returned bean to view.model.
     */
    public void my(View view) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        String imei = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        OkLogger.e("---------------------------手机唯一标识："+imei);
        params.put("imei", imei);
        String s = GeneralUtil.encryptParams(params);
        final Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("parameter", s);
        // The dialog opens before the request is sent; success, completion and error each hide it,
        // so it does not stay on screen after any outcome.
        this.view.showDyDialog();
        HttpUtils.my(new SubscriberRes<MyBean>(view) {
            @Override
            public void onSuccess(MyBean myBean) {
                MyPresenter.this.view.hideDyDialog();
                MyPresenter.this.view.model(myBean);
            }

            @Override
            public void completeDialog() {
                MyPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MyPresenter.this.view.hideDyDialog();
            }
        }, stringObjectMap);
    }

    /**
     * Builds an update from the staged fields. Any null or empty string is left out of the
     * request, as is a sex of 0. Nothing clears the fields afterwards, so a later call sends again
     * every value set before.
     */
    public void change(View view) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickName", nickName);
        }
        if (!TextUtils.isEmpty(sign)) {
            params.put("sign", sign);
        }
        if (!TextUtils.isEmpty(area)) {
            params.put("area", area);
        }

        if (!TextUtils.isEmpty(birth)) {
            // The field is staged as birth but sent under the key "birthday".
            params.put("birthday", birth);
        }
        if (sex != 0) {
            params.put("sex", sex);
        }
        if (!TextUtils.isEmpty(spread_id)) {
            params.put("spread_id", spread_id);
        }
        if(!TextUtils.isEmpty(alipay)) {
            params.put("alipay",alipay);
        }

        if(!TextUtils.isEmpty(trueName)) {
            params.put("trueName",trueName);
        }

        if(!TextUtils.isEmpty(openid_wx)){
            params.put("openid_wx",openid_wx);
        }

        if(!TextUtils.isEmpty(weixin))
        {
            params.put("weixin",weixin);
        }
        String s = GeneralUtil.encryptParams(params);
        // Uses a map of RequestBody values, not plain objects, so the image can travel as a file
        // part next to the encrypted text part.
        final Map<String, RequestBody> stringObjectMap = new HashMap<>();
        // The parameter part is added only when encryption returned a non-empty string; otherwise
        // only the image part, if any, is sent.
        if (!TextUtils.isEmpty(s)) {
            stringObjectMap.put("parameter", ToolsUtils.getBody(s));
        }
        if (image_head != null) {
            File file = new File(image_head);
            // The key closes the quoted part name and adds a filename attribute: for a path
            // /x/a.jpg it becomes image_head"; filename="a.jpg.
            stringObjectMap.put("image_head\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        // This request uses showLoading, not the dialog that my() uses, so every callback below
        // calls hideLoading.
        this.view.showLoading();
        HttpUtils.change(new SubscriberRes<MyBean>(view) {
            @Override
            public void onSuccess(MyBean myBean) {
                MyPresenter.this.view.hideLoading();
                MyPresenter.this.view.success(myBean);
            }

            @Override
            public void completeDialog() {
                MyPresenter.this.view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MyPresenter.this.view.hideLoading();
            }
        }, stringObjectMap);
    }

    /**
     * Uploads the staged back_image file together with the encrypted memberId. On success it shows
     * a Toast and does not pass the returned bean to the view.
     */
    public void updateBeiJing(View view) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", BaseApp.getModel().getIds());
        String s = GeneralUtil.encryptParams(params);
        final Map<String, RequestBody> stringObjectMap = new HashMap<>();
        if (!TextUtils.isEmpty(s)) {
            stringObjectMap.put("parameter", ToolsUtils.getBody(s));
        }
        if (back_image != null) {
            File file = new File(back_image);
            // Uses the same key trick as change(), here with the part name back_image.
            stringObjectMap.put("back_image\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        this.view.showLoading();
        HttpUtils.updateBeiJing(new SubscriberRes<MyBean>(view) {


            @Override
            public void onSuccess(MyBean myBean) {
                MyPresenter.this.view.hideLoading();
                // Relies on the stored context, so a context that is no longer valid at this point
                // breaks the Toast.
                Toast.makeText(MyPresenter.this.context, R.string.bind_ghchenggong, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void completeDialog() {
                MyPresenter.this.view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MyPresenter.this.view.hideLoading();
            }
        }, stringObjectMap);
    }
}

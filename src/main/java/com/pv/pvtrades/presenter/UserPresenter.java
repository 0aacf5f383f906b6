/*
 * Loads another member's profile and toggles following for the current member. Both calls send two
 * ids under swapped keys: user() puts the viewed member in memberId and the current member in
 * memberIds, while newsChange() does the reverse. Results go to the view's model and focus
 * callbacks.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.ChangeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserPresenter extends BasePresenter<ChangeView<MyBean>> {
    private Context context;

    public UserPresenter(Context context) {
        this.context = context;
    }

    /**
     * A dialog wraps this request and is hidden in completeDialog, onError and onSuccess,
     * whichever fires.
     */
    public void user(View view, String myId){
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("memberId", myId);
        objectHashMap.put("memberIds", BaseApp.getModel().getIds());
        String enParameter = GeneralUtil.encryptParams(objectHashMap);
        Map<String, Object> params = new HashMap<>();
        params.put("parameter", enParameter);
        this.view.showDyDialog();
        HttpUtils.user(new SubscriberRes<MyBean>(view) {
            @Override
            public void completeDialog() {
                UserPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UserPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onSuccess(MyBean myBean) {
                UserPresenter.this.view.hideDyDialog();
                UserPresenter.this.view.model(myBean);
            }
        }, params);
    }

    /**
     * 新闻等关注
     *
     * @param view
     * @param myId
     * @param type
     */
    public void newsChange(View view, String myId, int type){
        // type is sent unchanged, no loading dialog is shown, and the returned strings pass
        // straight to focus.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("memberId", BaseApp.getModel().getIds());
        objectHashMap.put("memberIds", myId);
        objectHashMap.put("type", type);
        String enParameter = GeneralUtil.encryptParams(objectHashMap);
        Map<String, Object> params = new HashMap<>();
        params.put("parameter", enParameter);
        HttpUtils.newsChange(new SubscriberRes<List<String>>(view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(List<String> strings) {
                UserPresenter.this.view.focus(strings);
            }
        }, params);
    }
}

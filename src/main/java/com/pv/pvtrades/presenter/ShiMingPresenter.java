/*
 * Fetches a token and submits the current member's card, trueName, area and an optional image,
 * passing each reply to the view. real puts its fields into a single "parameter" string through
 * GeneralUtil.encryptParams. It shows a progress dialog before sending and hides it on every path
 * by which the request can end.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.ShiMingBean;
import com.pv.pvtrades.bean.Token;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.Cast1View;

import java.util.HashMap;

public class ShiMingPresenter extends BasePresenter<Cast1View<ShiMingBean>> {

    private Context context;

    private String area;

    public ShiMingPresenter(Context context) {
        this.context = context;
    }

    /**
     * The request carries no parameters. code comes back unchanged in successToken, which lets the
     * view tell which of its calls the token answers.
     */
    public void getToken(View view, final int code) {
        HttpUtils.getToken(new SubscriberRes<Token>(view) {
            @Override
            public void onSuccess(Token object) {
                ShiMingPresenter.this.view.successToken(object, code);
            }

            @Override
            public void completeDialog() {
            }
        }, null);
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void real(View view, String card, String trueName, String area, String image) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("memberId",  BaseApp.getModel().getIds());
        data.put("card", card);
        data.put("trueName", trueName);
        data.put("area", area);
        // The image key is left out when image is null or empty, so the request can be sent
        // without one.
        if (!TextUtils.isEmpty(image)) {
            data.put("image", image);
        }
        String parameter = GeneralUtil.encryptParams(data);
        
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);

        // The dialog opens before the request. completeDialog, onError and onSuccess each hide it,
        // so it closes whichever way the call ends.
        this.view.showDyDialog();
        HttpUtils.real(new SubscriberRes<ShiMingBean>(view) {
            @Override
            public void completeDialog() {
                ShiMingPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ShiMingPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onSuccess(ShiMingBean object) {
                ShiMingPresenter.this.view.hideDyDialog();
                ShiMingPresenter.this.view.realSuccess(object);
            }
        }, params);
    }
}

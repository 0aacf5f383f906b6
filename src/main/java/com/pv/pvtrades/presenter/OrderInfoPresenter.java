/*
 * Drives an order detail screen: orderInfo loads one order into the bound view, while confirm,
 * cancel, agree and refuse each post an action on that order and then close the screen. Every
 * method follows the same path. It puts orderId (and an int type for actions) into a map and packs
 * it with GeneralUtil.encryptParams into one "parameter" field. It then shows the dialog and sends
 * the request through HttpUtils with a SubscriberRes callback. The presenter's view field from
 * BasePresenter must be attached before any call, because each method uses it at once.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.OrderInfoBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ResUtils;
import com.pv.pvtrades.view.base.EntityView;

import java.util.HashMap;
import java.util.List;

public class OrderInfoPresenter extends BasePresenter<EntityView<OrderInfoBean>> {

    private Context context;

    public OrderInfoPresenter(Context context) {
        this.context = context;
    }

    /**
     * The View argument only goes to SubscriberRes. The presenter's own view field, an
     * EntityView<OrderInfoBean>, is the one that shows the dialog and receives the order.
     */
    public void orderInfo(View view, String orderId) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        // The raw map is not sent. Only the packed string goes out, under the single key
        // "parameter", which is the request shape every method here builds.
        String parameter = GeneralUtil.encryptParams(paramsMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        // Shown before the request starts. Each overridden callback below hides it, so the dialog
        // is cleared whichever of onSuccess, completeDialog or onError runs.
        this.view.showDyDialog();
        SubscriberRes<OrderInfoBean> subscriber = new SubscriberRes<OrderInfoBean>(view) {
            @Override
            public void onSuccess(OrderInfoBean infoBean) {
                // Qualified with OrderInfoPresenter.this so it reaches the presenter's view field
                // rather than the View argument captured by this anonymous subclass.
                OrderInfoPresenter.this.view.hideDyDialog();
                OrderInfoPresenter.this.view.model(infoBean);
            }

            @Override
            public void completeDialog() {
                OrderInfoPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                OrderInfoPresenter.this.view.hideDyDialog();
                // The dialog is hidden first, and then the superclass's own error handling still
                // runs.
                super.onError(e);
            }
        };
        HttpUtils.orderInfo(subscriber, map);
    }

    /**
     * Posts a confirm action; type travels with orderId and is not interpreted here. On success
     * the view shows the shopping_yqrshouhuo string and finishActivity closes the screen, so the
     * order is never reloaded here.
     */
    public void confirm(View view,String orderId, int type) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("type", type);
        String parameter = GeneralUtil.encryptParams(paramsMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        this.view.showDyDialog();
        SubscriberRes<List<String>> subscriber = new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> listBeen) {
                OrderInfoPresenter.this.view.hideDyDialog();
                OrderInfoPresenter.this.view.toast( ResUtils.getString(R.string.shopping_yqrshouhuo));
                OrderInfoPresenter.this.view.finishActivity();
            }

            @Override
            public void completeDialog() {
                OrderInfoPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                OrderInfoPresenter.this.view.hideDyDialog();
                super.onError(e);
            }
        };
        HttpUtils.confirm(subscriber, map);
    }

    /**
     * Same flow as confirm, but the arguments come in (type, orderId) order, unlike the other
     * action methods. On success it shows shopping_ddyquxiao.
     */
    public void cancel(View view,int type, String orderId) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("type", type);
        String parameter = GeneralUtil.encryptParams(paramsMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        this.view.showDyDialog();
        SubscriberRes<List<String>> subscriber = new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> listBeen) {
                OrderInfoPresenter.this.view.hideDyDialog();
                OrderInfoPresenter.this.view.toast( ResUtils.getString(R.string.shopping_ddyquxiao));
                OrderInfoPresenter.this.view.finishActivity();
            }

            @Override
            public void completeDialog() {
                OrderInfoPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                OrderInfoPresenter.this.view.hideDyDialog();
                super.onError(e);
            }
        };
        HttpUtils.cancel(subscriber, map);
    }

    /**
     * agree and refuse both go through HttpUtils.deliver and build identical parameter maps. Their
     * requests differ only in the type value the caller passes, and their success messages differ
     * (shopping_ytongyi here, shopping_yjujue in refuse).
     */
    public void agree(View view,String orderId,int type) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("type", type);
        String parameter = GeneralUtil.encryptParams(paramsMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        this.view.showDyDialog();
        SubscriberRes<List<String>> subscriber = new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> listBeen) {
                OrderInfoPresenter.this.view.hideDyDialog();
                OrderInfoPresenter.this.view.toast( ResUtils.getString(R.string.shopping_ytongyi));
                OrderInfoPresenter.this.view.finishActivity();
            }

            @Override
            public void completeDialog() {
                OrderInfoPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                OrderInfoPresenter.this.view.hideDyDialog();
                super.onError(e);
            }
        };
        HttpUtils.deliver(subscriber, map);
    }

    /**
     * Mirrors agree step for step; see there for how the two requests differ.
     */
    public void refuse(View view,String orderId,int type) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("type", type);
        String parameter = GeneralUtil.encryptParams(paramsMap);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", parameter);
        this.view.showDyDialog();
        SubscriberRes<List<String>> subscriber = new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> listBeen) {
                OrderInfoPresenter.this.view.hideDyDialog();
                OrderInfoPresenter.this.view.toast(ResUtils.getString(R.string.shopping_yjujue));
                OrderInfoPresenter.this.view.finishActivity();
            }

            @Override
            public void completeDialog() {
                OrderInfoPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                OrderInfoPresenter.this.view.hideDyDialog();
                super.onError(e);
            }
        };
        HttpUtils.deliver(subscriber, map);
    }

}

/*
 * Backs the live-room screens: a paged room list, one room's details, a recommended product for a
 * room, the member's own profile, the room style list and an opening status. Every call except
 * roomStyle builds a map holding the member id from BaseApp's model, converts it with
 * GeneralUtil.encryptParams and sends it as the single "parameter" field through an HttpUtils
 * method. Results arrive in SubscriberRes callbacks that push them to the RoomInfoView. The
 * styleId field is shared state: setStyleId changes the filter used by every later getList call.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.IsKaiBean;
import com.pv.pvtrades.bean.LiveListBean;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.ProductInfoBean;
import com.pv.pvtrades.bean.RoomInfoBean;
import com.pv.pvtrades.bean.StyleListBean;
import com.pv.pvtrades.network.BaseEntityRes;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.RoomInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

public class LiveListPresenter extends BasePresenter<RoomInfoView<LiveListBean>> {
    private Context context;
    /**
     * Zero means no style filter, and getList then leaves the styleId key out of the request.
     */
    private int styleId = 0;

    public LiveListPresenter(Context context) {
        this.context = context;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    /**
     * request_type picks the view method that gets the page: 0 goes to model, 1 to refresh and 2
     * to more. Any other value only closes the dialog and the refresh indicator. refreshLayout may
     * be null and is checked before each finishRefresh.
     */
    public void getList(View dy, int page, SmartRefreshLayout refreshLayout,int request_type) {
        HashMap<String, Object> mapParam = new HashMap<>();
        if (styleId != 0) {
            mapParam.put("styleId", styleId);
        }
        mapParam.put("memberId", BaseApp.getModel().getIds());
        mapParam.put("page", page);
        String str = GeneralUtil.encryptParams(mapParam);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", str);
        // The dialog opened here is hidden again in onSuccess, completeDialog and onError, so any
        // of the three callbacks closes it.
        view.showDyDialog();
        HttpUtils.roomList(new SubscriberRes<LiveListBean>(dy) {
            @Override
            public void onSuccess(LiveListBean bean) {
                view.hideDyDialog();
                // finishRefresh is repeated in all three callbacks so the pull indicator stops
                // whichever one runs.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // 0: first load, 1: refresh, 2: load more
                switch (request_type){
                    case 0:
                        view.model(bean);
                        break;
                    case 1:
                        view.refresh(bean);
                        break;
                    case 2:
                        view.more(bean);
                        break;
                }

            }

            @Override
            public void completeDialog() {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                view.hideDyDialog();
            }
        }, map);
    }

    public void roomInfo(View dy, String roomId) {
        HashMap<String, Object> mapParam = new HashMap<>();
        mapParam.put("memberId", BaseApp.getModel().getIds());
        mapParam.put("roomId", roomId);
        String str = GeneralUtil.encryptParams(mapParam);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", str);
        // Success goes straight to view.success; completeDialog is left empty, so this request
        // never hides a dialog.
        HttpUtils.roomInfo(new SubscriberRes<RoomInfoBean>(dy) {
            @Override
            public void onSuccess(RoomInfoBean bean) {
                view.success(bean);
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }


    /**
     * roomInfoBean belongs to the caller. The product is written into it, and that same instance
     * is handed back through successRecommendProduct.
     */
    public void recommendProduct(View dy, String room_id, final RoomInfoBean roomInfoBean) {
        HashMap<String, Object> mapParam = new HashMap<>();
        mapParam.put("memberId", BaseApp.getModel().getIds());
        mapParam.put("roomId", room_id);
        String str = GeneralUtil.encryptParams(mapParam);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", str);
        HttpUtils.recommendProduct(new SubscriberRes<ProductInfoBean>(dy) {
            @Override
            public void onSuccess(ProductInfoBean productInfoBean) {
                // A null product leaves any earlier mProductInfoBean in place rather than clearing
                // it.
                if (productInfoBean != null) {
                    roomInfoBean.mProductInfoBean = productInfoBean;
                }
            }

            @Override
            public void onNext(BaseEntityRes<ProductInfoBean> productInfoBaseEntity) {
                super.onNext(productInfoBaseEntity);
                // The view is notified here after super.onNext, not from onSuccess, so the
                // notification does not depend on the product being non-null.
                view.successRecommendProduct(roomInfoBean);
            }

            @Override
            public void completeDialog() {
            }
        }, map);
    }

    //用户信息
    public void my(View dy) {
        HashMap<String, Object> mapParam = new HashMap<>();
        mapParam.put("memberId", BaseApp.getModel().getIds());
        //通过硬件确定唯一数
        String deviceId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        OkLogger.e("---------------------------手机唯一标识：" + deviceId);
        mapParam.put("imei", deviceId);
        String str = GeneralUtil.encryptParams(mapParam);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", str);
        HttpUtils.my(new SubscriberRes<MyBean>(dy) {
            @Override
            public void onSuccess(MyBean bean) {
                view.hideDyDialog();
                view.myInfo(bean);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Here the dialog is hidden before super.onError runs, the reverse of the order
                // used in getList.
                view.hideDyDialog();
                super.onError(e);
            }
        }, map);
    }

    public void roomStyle(View dy) {
        view.showDyDialog();
        // A null map is passed, so no member id or other field is sent for the style list.
        HttpUtils.roomStyle(new SubscriberRes<List<StyleListBean>>(dy) {
            @Override
            public void onSuccess(List<StyleListBean> list) {
                view.hideDyDialog();
                view.styleList(list);
            }

            @Override
            public void completeDialog() {
                view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideDyDialog();

            }
        }, null);
    }

    /* 是否开通 */
    public void is_kai(View dy) {
        // The IsKaiBean result goes to view.isKai. The dialog is hidden on every callback but
        // never shown by this method.
        HashMap<String, Object> mapParam = new HashMap<>();
        mapParam.put("memberId", BaseApp.getModel().getIds());
        String str = GeneralUtil.encryptParams(mapParam);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", str);
        HttpUtils.iskai(new SubscriberRes<IsKaiBean>(dy) {
            @Override
            public void onSuccess(IsKaiBean bean) {
                view.hideDyDialog();
                view.isKai(bean);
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
        }, map);
    }
}

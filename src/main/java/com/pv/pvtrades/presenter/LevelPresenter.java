/*
 * Requests the signed-in member's level list and passes it to a LevelView. The member id from
 * BaseApp's model goes into a map, GeneralUtil.encryptParams turns that map into one string, and
 * the string is sent as the single "parameter" field; the SubscriberRes callbacks then hand the
 * list to view.level and close the dialog.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.LevelBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.LevelView;

import java.util.HashMap;
import java.util.List;

public class LevelPresenter extends BasePresenter<LevelView<List<LevelBean>>> {

    private Context context;

    public LevelPresenter(Context context) {
        this.context = context;
    }

    /**
     * This method never calls showDyDialog itself, yet completeDialog and onError both hide it, so
     * a dialog the caller opened is closed on those paths.
     */
    public void level(View dy) {
        HashMap<String, Object> mapParam = new HashMap<>();
        mapParam.put("memberId", BaseApp.getModel().getIds());
        String str = GeneralUtil.encryptParams(mapParam);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", str);
        HttpUtils.level(new SubscriberRes<List<LevelBean>>(dy) {
            @Override
            public void onSuccess(List<LevelBean> levelBeans) {
                view.level(levelBeans);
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
        }, map);
    }
}

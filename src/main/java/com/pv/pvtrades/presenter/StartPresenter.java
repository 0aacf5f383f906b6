/*
 * Drives the start-live screen: it opens a live room, loads the member's profile and the list of
 * room styles, and fetches one room's details. Each reply goes to the matching StartView method.
 * my and roomInfo put their fields into a map and send GeneralUtil.encryptParams' result as a
 * single "parameter" value. startLive sends parts built by ToolsUtils.getBody, and roomStyle sends
 * no parameters. Only roomStyle shows and hides a progress dialog.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.MyBean;
import com.pv.pvtrades.bean.RoomInfoBean;
import com.pv.pvtrades.bean.StartBean;
import com.pv.pvtrades.bean.StyleListBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ToolsUtils;
import com.pv.pvtrades.view.StartView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class StartPresenter extends BasePresenter<StartView<StartBean>> {

    private Context context;

    public StartPresenter(Context context) {
        this.context = context;
    }

    /**
     * The cover image is either a path already known to the server or a local file to upload.
     * image_path is added only when filePath is null, and the file part only when it is not. city
     * is left out when it is null or empty.
     */
    public void startLive(View view, String roomId, String type, String name, String city, String styleId, String imagePath, String filePath) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("roomId", roomId);
        data.put("type", type);
        data.put("name", name);
        if (!TextUtils.isEmpty(city)) {
            data.put("city", city);
        }
        data.put("styleId", styleId);
        if (filePath == null) {
            data.put("image_path", imagePath);
        }

        String parameter = GeneralUtil.encryptParams(data);

        // A raw HashMap whose values are whatever ToolsUtils.getBody returns, both for the
        // parameter string and for the file.
        HashMap params = new HashMap<>();
        params.put("parameter", ToolsUtils.getBody(parameter));
        
        // Multipart file part; the key carries the filename for the form-data header
        if (filePath != null) {
            File file = new File(filePath);
            // The key closes the part name and appends a filename. A file named cover.jpg gives
            // the key file"; filename="cover.jpg, so the part header carries that name.
            params.put("file\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }

        HttpUtils.startLive(new SubscriberRes<StartBean>(view) {
            @Override
            public void onSuccess(StartBean object) {
                StartPresenter.this.view.success(object);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {
            }
        }, params);
    }

    /**
     * Sends the member id together with the value stored under "android_id" in system settings,
     * and logs that value before sending. The profile reply goes to view.model.
     */
    public void my(View view) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("memberId",  BaseApp.getModel().getIds());
        String imei = Settings.System.getString(context.getContentResolver(), "android_id");
        OkLogger.e("---------------------------手机唯一标识：" + imei);
        data.put("imei", imei);
        String parameter = GeneralUtil.encryptParams(data);
        
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);

        HttpUtils.my(new SubscriberRes<MyBean>(view) {
            @Override
            public void onSuccess(MyBean object) {
                StartPresenter.this.view.model(object);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void completeDialog() {
            }
        }, params);
    }

    public void roomStyle(View view) {
        // The dialog is shown before the request and hidden on success, on error and in
        // completeDialog, so it closes however the call ends.
        this.view.showDyDialog();
        HttpUtils.roomStyle(new SubscriberRes<List<StyleListBean>>(view) {
            @Override
            public void onSuccess(List<StyleListBean> object) {
                StartPresenter.this.view.hideDyDialog();
                StartPresenter.this.view.styleList(object);
            }

            @Override
            public void completeDialog() {
                StartPresenter.this.view.hideDyDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                StartPresenter.this.view.hideDyDialog();
            }
        }, null);
    }

    /**
     * Sends roomId with the current member id, shows no dialog, and passes the reply to
     * view.roomInfo.
     */
    public void roomInfo(View view, String roomId) {

        HashMap<String, Object> data = new HashMap<>();
        data.put("memberId",  BaseApp.getModel().getIds());
        data.put("roomId", roomId);
        String parameter = GeneralUtil.encryptParams(data);
        
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);

        HttpUtils.roomInfo(new SubscriberRes<RoomInfoBean>(view) {
            @Override
            public void onSuccess(RoomInfoBean object) {
                StartPresenter.this.view.roomInfo(object);
            }

            @Override
            public void completeDialog() {
            }
        }, params);
    }
}

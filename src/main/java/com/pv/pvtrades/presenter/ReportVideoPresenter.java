/*
 * Submits a report with optional images. The report fields are encrypted into one "parameter"
 * part, and each image path becomes its own file part in the same multipart request. The server's
 * list result goes to the view's model callback.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ToolsUtils;
import com.pv.pvtrades.view.base.EntityView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.RequestBody;

/**
 * 视频举报
 *
 */

public class ReportVideoPresenter extends BasePresenter<EntityView<List<String>>> {
    private Context context;

    public ReportVideoPresenter(Context context) {
        this.context = context;
    }

    // 举报
    public void reportVideo(View this_, String videoId, String reason, String content, List<String> image_list, String type, String memberIds) {
        Map<String, Object> params2 = new HashMap<>();
        params2.put("memberId", BaseApp.getModel().getIds());
        params2.put("reason", reason);
        params2.put("type", type);
        if (!TextUtils.isEmpty(content)) {
            params2.put("content", content);
        }


        // A type of "16" sends memberIds instead of videoId, so only one of the two is sent.
        // Calling equals on the literal means a null type simply falls through to videoId.
        if ("16".equals(type)) {
            params2.put("memberIds", memberIds);
        } else {
            params2.put("videoId", videoId);
        }

        String params = GeneralUtil.encryptParams(params2);
        Map<String, RequestBody> files = new HashMap<>();
        files.put("parameter", ToolsUtils.getBody(params));
        if (image_list != null && !image_list.isEmpty()) {
            for (int i = 0; i < image_list.size(); i++) {
                File file = new File(image_list.get(i));//filePath 图片地址
                // Parts are keyed image0, image1 and so on by list index, and each key closes the
                // part name and appends the file name. Two paths give the parts image0 and image1.
                files.put("image" + i + "\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
            }
        }
        HttpUtils.reportVideo(new SubscriberRes<List<String>>(this_) {

            @Override
            public void onSuccess(List<String> result) {
                view.model(result);
            }

            @Override
            public void completeDialog() {

            }
        }, files);
    }

}

/*
 * Handles refunds for an order. refundInfo loads the refund details for an order id, refund
 * submits a refund request, and uploadimage uploads one image as a multipart part. refundInfo and
 * refund encrypt their fields into a single "parameter" field, and neither adds the member id that
 * other presenters send. refundInfo and uploadimage both deliver a RefundBean to the view's model
 * callback, so the view gets both the details and the upload results through the same method.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.RefundBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ResUtils;
import com.pv.pvtrades.utils.ToolsUtils;
import com.pv.pvtrades.view.base.EntityView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.RequestBody;

/**
 * 退款
 *
 */

public class RefundPresenter extends BasePresenter<EntityView<RefundBean>> {
    private Context context;

    public RefundPresenter(Context context) {
        this.context = context;
    }

    // 退款信息
    public void refundInfo(View view, String orderId) {
        Map<String, Object> params2 = new HashMap<>();
        params2.put("orderId", orderId);
        String params = GeneralUtil.encryptParams(params2);

        Map<String, Object> files = new HashMap<>();
        files.put("parameter", params);

        HttpUtils.refundInfo(new SubscriberRes<RefundBean>(view) {
            @Override
            public void onSuccess(RefundBean result) {
                // The parameter named view shadows the presenter's view field, so the outer
                // instance is named explicitly.
                RefundPresenter.this.view.model(result);
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, files);
    }

    // 退款操作
    public void refund(View this_, int type, String orderId, String refund_reason, String refund_word, String refund_images, int refund_type, String refund_tel) {
        // type, orderId, refund_reason and refund_type are always sent. refund_word, refund_tel
        // and refund_images are added only when non-empty. refund_images is one string taken from
        // the caller.
        Map<String, Object> params2 = new HashMap<>();
        params2.put("type", type);
        params2.put("orderId", orderId);
        params2.put("refund_reason", refund_reason);
        if (!TextUtils.isEmpty(refund_word)) {
            params2.put("refund_word", refund_word);
        }
        params2.put("refund_type", refund_type);
        if (!TextUtils.isEmpty(refund_tel)) {
            params2.put("refund_tel", refund_tel);
        }
        if (!TextUtils.isEmpty(refund_images)) {
            params2.put("refund_images", refund_images);
        }
        String params = GeneralUtil.encryptParams(params2);

        Map<String, Object> files = new HashMap<>();
        files.put("parameter", params);

        HttpUtils.refund(new SubscriberRes<List<String>>(this_) {
            @Override
            public void onSuccess(List<String> result) {
                // On success the view shows a localized confirmation toast and closes its
                // activity, so the list result itself is not read.
                view.toast(ResUtils.getString(R.string.shopping_sqthchenggong));
                view.finishActivity();
            }

            @Override
            public void completeDialog() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, files);
    }

    // 上传图片
    public void uploadimage(View this_, String path) {
        Map<String, RequestBody> files = new HashMap<>();
        // With a null path the map stays empty, and the request is still sent without any file
        // part.
        if (path != null) {
            File file = new File(path);
            // The key closes the part name and appends the file name, so a header written as
            // name="<key>" reads name="image"; filename="a.jpg" for a file named a.jpg.
            files.put("image\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        // The loading shown here is hidden on success, on error and in completeDialog.
        view.showLoading();
        HttpUtils.uploadimages(new SubscriberRes<RefundBean>(this_) {

            @Override
            public void onSuccess(RefundBean result) {
                view.hideLoading();
                view.model(result);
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
        }, files);
    }
}

/*
 * Uploads evaluation images and sends an order evaluation for a view that shows RefundBean.
 * uploadimage posts one file as a multipart part and gives the parsed reply to view.model.
 * evaluate sends the type, order id, grade, optional text and the image list joined into one
 * comma-separated string. The two calls share no state, so the caller has to gather the uploaded
 * image references before it calls evaluate.
 */
package com.pv.pvtrades.presenter;

import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.bean.RefundBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.ToolsUtils;
import com.pv.pvtrades.view.base.EntityView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import com.squareup.okhttp.RequestBody;

public class EvaluatePresenter extends BasePresenter<EntityView<RefundBean>> {
    //上传图片
    public void uploadimage(View v,String path) {
        HashMap<String, RequestBody> map = new HashMap<>();
        // With a null path the map stays empty and the request goes out with no file part.
        if(path != null) {
            File file = new File(path);
            // The key closes the part name and adds a filename attribute, so a form-data header
            // built as name="key" also carries the file's name.
            map.put("image\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        HttpUtils.uploadimages(new SubscriberRes<RefundBean>(v) {
            @Override
            public void onSuccess(RefundBean response) {
                view.model(response);
            }

            // On failure the dialog is hidden after the base handling runs; the success path does
            // not hide it here.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideDyDialog();
            }


            @Override
            public void completeDialog() {

            }
        }, map);
    }

    //进行评价

    /**
     *
     * @param v
     * @param type
     * @param orderId
     * @param content 评价内容
     * @param grade   评价等级
     * @param images  图片
     */
    public void evaluate(View v,int type,String orderId,String content,int grade,List<String> images){
        HashMap<String, Object> map = new HashMap<>();
        map.put("type",type);
        map.put("orderId",orderId);
        // Null or empty content is left out of the map rather than sent as an empty value.
        if(!TextUtils.isEmpty(content))
            map.put("content",content);
        map.put("grade",grade);
        // images must not be null, because listToString calls size on it. For example [a.jpg,
        // b.jpg] becomes "a.jpg,b.jpg", and an empty list becomes an empty string.
        map.put("images",listToString(images,','));
        String p = GeneralUtil.encryptParams(map);
        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter",p);
        HttpUtils.evaluate(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> response) {
                // Success closes the screen right after the toast.
                view.toast("评价完成");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        },params);
    }

    //将list转为string，并用特定符号分割
    public String listToString(List list, char separator) {
        StringBuilder sb = new StringBuilder();
        // The separator follows every element except the last, so there is no trailing one.
        // Elements are appended by their toString, and a null element shows up as the text null.
        for (int i = 0; i < list.size(); i++) {
            if (i != list.size() - 1)
                sb.append(list.get(i)).append(separator);
            else
                sb.append(list.get(i));
        }
        return sb.toString();
    }
}

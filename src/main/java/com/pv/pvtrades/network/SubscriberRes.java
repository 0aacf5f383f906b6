/*
 * Base RxJava subscriber for responses wrapped in BaseEntityRes. onNext checks the status code: a
 * 200 response passes its data to the subclass's onSuccess, and any other code calls
 * completeDialog and usually shows the server message as a toast. Subclasses override
 * completeDialog to close their loading UI. The base onError also calls it, so it runs on every
 * failure path.
 */
package com.pv.pvtrades.network;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.pv.pvtrades.R;
import com.pv.pvtrades.utils.ResUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import rx.Subscriber;

public abstract class SubscriberRes<T> extends Subscriber<BaseEntityRes<T>> {

    /**
     * Copied from each 200 response before onSuccess runs, so onSuccess can already read the total
     * for the current page.
     */
    protected int recordCount = 0;
    protected View rootView;

    public SubscriberRes(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void onCompleted() {

    }


    @Override
    public void onNext(BaseEntityRes<T> resBaseEntityRes) {
        Log.e("----------------",new Gson().toJson(resBaseEntityRes));
        if (resBaseEntityRes.code != 200) {
            completeDialog();

            // The message must be non-null here. A message equal to that string resource followed
            // by "!" gets no toast, and every other error message is shown as a toast.
            if (resBaseEntityRes.message.equals(ResUtils.getString(R.string.bind_whdyonghuid)+"!")) {

            } else {
                ToastUtil.toastShortMessage(resBaseEntityRes.message);
            }


        } else {

            recordCount = resBaseEntityRes.recordCount;
            onSuccess(resBaseEntityRes.data);
            // On success, only these messages are toasted. For "Successfully sent" a localized
            // string is shown in place of the server text.
            if (resBaseEntityRes.message.equals(ResUtils.getString(R.string.bind_dlchenggong)+"!")) {
                ToastUtil.toastShortMessage(resBaseEntityRes.message);
            } else if (resBaseEntityRes.message.equals(ResUtils.getString(R.string.bind_zcchenggong))) {
                ToastUtil.toastShortMessage(resBaseEntityRes.message);
            }else if (resBaseEntityRes.message.equals("Successfully sent")) {
                ToastUtil.toastShortMessage(ResUtils.getString(R.string.bind_yzmyfasong));
            }

        }


    }

    @Override
    public void onError(Throwable e) {
        try {

            e.printStackTrace();

            //网络故障
            completeDialog();
        }catch (Exception e1){
            e1.printStackTrace();
        }

    }

    public void completeDialog() {

    }

    public abstract void onSuccess(T t);
}

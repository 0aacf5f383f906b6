/*
 * Loads the list of video report reasons and feeds it to an ArrayView. The request carries no
 * parameters.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.RepReasonBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.List;

/**
 * 获取视频举报原因
 *
 */

public class RepReasonPresenter extends ListPresenter<ArrayView<RepReasonBean>> {
    @Override
    public void getList(View this_, int offset, int pageSize, int request_type) {
        HttpUtils.repReason(new SubscriberRes<List<RepReasonBean>>(this_) {

            @Override
            public void onSuccess(List<RepReasonBean> result) {
                // Any request_type other than 0, 1 or 2 drops the result. Each branch passes the
                // whole list together with its size, so 5 reasons give a count of 5.
                switch (request_type) {
                    case 0:    //请求初始化数据
                        view.addDatas(result, result.size());
                        break;
                    case 1:    //请求刷新数据
                        view.refresh(result, result.size());
                        break;
                    case 2:    //请求更多
                        view.loadMore(result, result.size());
                        break;
                }
            }

            @Override
            public void completeDialog() {

            }
        }, null);
    }
}

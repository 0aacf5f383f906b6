/*
 * Pages through the current member's collected videos and routes each page to the list view by
 * request type.
 */
package com.pv.pvtrades.presenter;

import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.VideoMyBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class VideoCollectPresenter extends ListPresenter<ArrayView<VideoMyBean.VideoMy>> {

    @Override
    public void getList(View view, int page, int pageSize, int request_type) {
        // Only memberId and page are encrypted; pageSize is not sent.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("memberId", BaseApp.getModel().getIds());
        objectHashMap.put("page",page);
        String enParameter = GeneralUtil.encryptParams(objectHashMap);
        Map<String, Object> params = new HashMap<>();
        params.put("parameter", enParameter);
        HttpUtils.videoCollect(new SubscriberRes<VideoMyBean>(view){
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(VideoMyBean videoMyBean) {
                // 0 and 2 report the server count as the total, while 1 reports the page size,
                // e.g. 20 items with count 95 gives 20 on refresh; other values do nothing.
                switch (request_type) {
                    case 0:
                        VideoCollectPresenter.this.view.addDatas(videoMyBean.list, videoMyBean.count);
                        break;
                    case 1:
                        VideoCollectPresenter.this.view.refresh(videoMyBean.list, videoMyBean.list.size());//刷新数据
                        break;
                    case 2:
                        VideoCollectPresenter.this.view.loadMore(videoMyBean.list,videoMyBean.count);
                        break;
                }
            }
        }, params);
    }
}

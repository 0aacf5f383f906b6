/*
 * Loads member search results page by page and sends follow and like actions, passing each server
 * reply to the view. Every request puts the current member id from BaseApp's model and the
 * action's fields into a map. GeneralUtil.encryptParams turns that map into one string, and only
 * that string is sent, under the key "parameter". The search word is kept between calls, so
 * setWord must be called before getList for a new query to be sent.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.SearchListBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.GzView;

import java.util.HashMap;
import java.util.List;

public class SearchListPresenter extends ListPresenter<GzView<SearchListBean.SearchList>> {

    private Context context;

    /**
     * Search term sent by every getList call; it stays the same until setWord replaces it.
     */
    private String word;

    public SearchListPresenter(Context context, String word) {
        this.context = context;
        this.word = word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public void getList(View view, final int page, int pageSize, final int request_type) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("memberId",  BaseApp.getModel().getIds());
        data.put("page", page);
        // If word is null or empty, nothing is sent and no view method is called, so the list on
        // screen stays as it was.
        if (!TextUtils.isEmpty(word)) {
            data.put("word", word);
            String parameter = GeneralUtil.encryptParams(data);
            
            HashMap<String, Object> params = new HashMap<>();
            params.put("parameter", parameter);

            HttpUtils.userSearch(new SubscriberRes<SearchListBean>(view) {
                @Override
                public void onSuccess(SearchListBean object) {
                    // 0: first load, 1: refresh, 2: load more
                    switch (request_type) {
                        // A request_type other than 0, 1 or 2 matches no case, so that reply is
                        // dropped.
                        case 0:
                            SearchListPresenter.this.view.addDatas(object.list, object.count);
                            break;
                        case 1:
                            // Refresh passes object.count, as first load and load more do.
                            SearchListPresenter.this.view.refresh(object.list, object.count);
                            break;
                        case 2:
                            SearchListPresenter.this.view.loadMore(object.list, object.count);
                            break;
                    }
                }
                @Override
                public void completeDialog() {
                }
            }, params);
        }
    }

    /**
     * 关注/取消关注
     */
    public void newsChange(View view, String memberIds, int type) {

        HashMap<String, Object> data = new HashMap<>();
        data.put("memberId",  BaseApp.getModel().getIds());
        data.put("memberIds", memberIds);
        data.put("type", type);
        String parameter = GeneralUtil.encryptParams(data);

        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);

        HttpUtils.newsChange(new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> object) {
                SearchListPresenter.this.view.cancel(object);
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
     * 点赞
     */
    public void videoOperate(View view, String videoId, int type) {

        HashMap<String, Object> data = new HashMap<>();
        data.put("memberId",  BaseApp.getModel().getIds());
        data.put("videoId", videoId);
        data.put("type", type);
        String parameter = GeneralUtil.encryptParams(data);

        HashMap<String, Object> params = new HashMap<>();
        params.put("parameter", parameter);

        HttpUtils.videoOperate(new SubscriberRes<List<String>>(view) {
            @Override
            public void onSuccess(List<String> object) {
                SearchListPresenter.this.view.like(object);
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
}

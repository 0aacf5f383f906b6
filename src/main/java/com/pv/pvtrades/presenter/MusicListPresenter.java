/*
 * Loads a paged, searchable music list and the music style list for a MusicView. The word and
 * styleId fields, set through setWord and setType, act as filters for every later getList call.
 * getList then hands each page to the view according to request_type.
 */
package com.pv.pvtrades.presenter;

import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.MusicListBean;
import com.pv.pvtrades.bean.Musics;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.MusicView;

import java.util.HashMap;
import java.util.List;

public class MusicListPresenter extends ListPresenter<MusicView<MusicListBean.MusicList>> {
    private String word;
    private String styleId;

    public void setWord(String word) {
        this.word = word;
    }

    public void setType(String styleId) {
        this.styleId = styleId;
    }


    @Override
    public void getList(View dy, int page, int pageSize, final int request_type) {
        HashMap<String, Object> mapParam = new HashMap<>();

        // TextUtils.isEmpty is true for null as well as "", so an unset word or style is left out
        // of the request rather than sent blank.
        if (!TextUtils.isEmpty(word)) {
            mapParam.put("word", word);
        }

        if (!TextUtils.isEmpty(styleId)) {
            mapParam.put("styleId", styleId);
        }
        mapParam.put("page", page);
        String str = GeneralUtil.encryptParams(mapParam);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parameter", str);
        HttpUtils.musicList(new SubscriberRes<MusicListBean>(dy) {
            @Override
            public void onSuccess(MusicListBean bean) {
                // 0: first load, 1: refresh, 2: load more
                switch (request_type) {
                    case 0:
                        view.addDatas(bean.list, bean.count);
                        break;
                    case 1:
                        view.refresh(bean.list, bean.list.size());
                        break;
                    case 2:
                        view.loadMore(bean.list, bean.count);
                        break;
                }
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }

    /*分类*/
    public void styleList(View dy) {
        // No parameters are sent (the map is null), and the returned style list goes to
        // view.model.
        HttpUtils.styleList(new SubscriberRes<List<Musics>>(dy) {
            @Override
            public void onSuccess(List<Musics> list) {
                view.model(list);
            }

            @Override
            public void completeDialog() {

            }
        }, null);
    }
}

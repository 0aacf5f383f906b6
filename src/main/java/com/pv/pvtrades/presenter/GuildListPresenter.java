/*
 * Searches guilds by keyword page by page for an EnterView and sends join or leave requests. The
 * keyword is kept in a field that setWord replaces, so the next getList uses the latest text. A
 * search only runs for a non-empty keyword. addGuild does not depend on the keyword and reports
 * the server reply through view.enter.
 */
package com.pv.pvtrades.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.ListPresenter;
import com.pv.pvtrades.bean.GuildListBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.EnterView;

import java.util.HashMap;
import java.util.List;

public class GuildListPresenter extends ListPresenter<EnterView<GuildListBean.GuildList>> {

    private Context context;
    /**
     * Search keyword; when it is null or empty, getList sends nothing.
     */
    private String word;
    public GuildListPresenter(Context context,String word){
        this.context = context;
        this.word = word;
    }

    /**
     * Does not start a search; call getList afterwards to load results for the new word.
     */
    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public void getList(View v, int page, int pageSize, final int request_type) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("memberId",BaseApp.getModel().getIds());
        map.put("page",page);
        // With no keyword nothing is sent and no view method is called, so the list keeps its
        // previous content.
        if(!TextUtils.isEmpty(word)) {
            map.put("word", word);
            String p = GeneralUtil.encryptParams(map);
            HashMap<String,Object> params = new HashMap<>();
            params.put("parameter", p);
            HttpUtils.guildList(new SubscriberRes<GuildListBean>(v) {
                @Override
                public void onSuccess(GuildListBean response) {
                    // 1 replaces the results and uses this page's size as the total; 0 and 2 pass
                    // response.count; any other value drops the reply.
                    switch (request_type) {
                        case 1:
                            view.refresh(response.list,response.list.size());
                            break;
                        case 0:
                            view.addDatas(response.list,response.count);
                            break;
                        case 2:
                            view.loadMore(response.list,response.count);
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
     * type is passed through unchanged to choose the guild action, and the response list goes to
     * view.enter.
     */
    public void addGuild(View v,String guildId,int type) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("guildId",guildId);
        map.put("type",type);
        String p = GeneralUtil.encryptParams(map);
        HashMap<String,Object> params = new HashMap<>();
        params.put("parameter", p);
        HttpUtils.addGuild(new SubscriberRes<List<String>>(v) {
            @Override
            public void onSuccess(List<String> response) {
                view.enter(response);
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

/*
 * Shows a member list fetched with HttpUtils.heiMingDanList and lets the user remove an entry with
 * a button on each row. The list field is shared by the HeiMingDanListAdapter and both network
 * callbacks: a fetch replaces its contents, and a successful JieChuLaHeiUser removes one position.
 * The list reloads on every onResume, and the adapter calls setBtnClick with the row index. No
 * presenter is used; both requests go to HttpUtils with their parameters passed through
 * GeneralUtil.encryptParams.
 */
package com.pv.pvtrades.activity;

import android.util.Log;
import android.widget.ListView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.HeiMingDanListAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.HeiMingDanListBean;
import com.pv.pvtrades.network.HttpUtils;
import com.pv.pvtrades.network.SubscriberRes;
import com.pv.pvtrades.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HeiMingDanListActivity extends ToolBarColorActivity implements HeiMingDanListAdapter.OnHeiClickListener{

    ListView listView;
    HeiMingDanListAdapter adapter;
    /**
     * The adapter gets this same instance, so the list is changed in place and never reassigned.
     */
    List<HeiMingDanListBean.ListBean> list = new ArrayList<>();


    @Override
    protected String provideTitle() {
        return getString(R.string.bind_hmingdan);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_heimingdan_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // this is passed as the listener, so button clicks in the adapter reach setBtnClick.
        adapter =new HeiMingDanListAdapter(this,list,this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the screen comes back to the front;
        // initAllMembersView must already have created the adapter.
        getHeiMingDanList();
    }

    @Override
    public void setItemClick(int i) {

    }

    public void  getHeiMingDanList(){
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        // Both requests send only the encrypted map, under a single "parameter" key.
        String s = GeneralUtil.encryptParams(map);
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("parameter", s);
        Log.e("12123",s);
        HttpUtils.heiMingDanList(new SubscriberRes<HeiMingDanListBean>(rootView) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(HeiMingDanListBean o) {
                // clear then addAll keeps the same list object the adapter holds, so
                // notifyDataSetChanged shows the new rows.
                list.clear();
                list.addAll(o.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void completeDialog() {
            }

        }, objectMap);
    }

    public void JieChuLaHeiUser(final int poston){
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getIds());
        map.put("type", "18");
        // poston indexes the current list; onSuccess removes the row at the same index.
        map.put("memberIds", list.get(poston).getMemberId());
        String s = GeneralUtil.encryptParams(map);
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("parameter", s);
        HttpUtils.jieChuLahei(new SubscriberRes<Object>(null) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(Object o) {
                // On success the row is removed locally instead of fetching the list again.
                list.remove(poston);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void completeDialog() {
            }

        }, objectMap);
    }

    @Override
    public void setBtnClick(int i) {
        // The row index from the adapter is passed on unchanged.
        JieChuLaHeiUser(i);
    }
}

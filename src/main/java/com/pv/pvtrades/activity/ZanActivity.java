/*
 * Displays the users who liked an item in a pull-to-refresh list. The swipe-refresh base class
 * drives loading through ZanListPresenter and fills the shared data list. This class supplies the
 * layout, the title, a linear layout manager, the adapter and the empty view. Tapping a row's head
 * picture opens that user's profile.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.ZanAdapter;
import com.pv.pvtrades.base.SwipeRefreshColorActivity;
import com.pv.pvtrades.bean.ZanListBean;
import com.pv.pvtrades.presenter.ZanListPresenter;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.List;

public class ZanActivity extends SwipeRefreshColorActivity<ZanListPresenter, ZanAdapter, ZanListBean.ZanList> implements ArrayView<ZanListBean.ZanList> {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_friendlist;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.voide_zang);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ZanListPresenter createPresenter() {
        return new ZanListPresenter();
    }


    //设置布局管理器
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    //初始化adapter
    @Override
    protected ZanAdapter provideAdapter() {
        // data is the list owned by the base class, and the adapter displays that same list.
        return new ZanAdapter(getContext(),data);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The adapter is bound to the RecyclerView first because the layout-id form of
        // setEmptyView inflates the empty layout against that RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);//设置空数据显示的界面
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        super.onItemChildClick(adapter, view, i);
        List data = adapter.getData();
        switch (view.getId()) {
            case R.id.iv_headPic:
                Bundle bundle = new Bundle();
                bundle.clear();
                // Passes the tapped row's memberId under the key memberId so UserInfoActivity can
                // open that user; the cast assumes every item is a ZanListBean.ZanList.
                bundle.putString("memberId", ((ZanListBean.ZanList)data.get(i)).memberId);
                startActivity(UserInfoActivity.class,bundle);
                break;
        }
    }

}

/*
 * Shows a pull-to-refresh list of SubListBean.SubList entries through SubAdapter, in a vertical
 * LinearLayoutManager, with two summary text views above it. The presenter is built from the
 * "type" int in the fragment arguments. Loading starts as soon as the views are set up, and snb
 * parses a JSON string to fill the two summary texts.
 */
package com.pv.pvtrades.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.SubAdapter;
import com.pv.pvtrades.base.SwipeRefreshFragment;
import com.pv.pvtrades.bean.SubListBean;
import com.pv.pvtrades.presenter.SubPresenter;
import com.pv.pvtrades.view.base.ArrayView;

public class SubFragment extends SwipeRefreshFragment<SubPresenter, SubAdapter, SubListBean.SubList> implements ArrayView<SubListBean.SubList>{
    TextView sub_zongrenshu;
    TextView sub_jihuorenshu;


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected SubAdapter provideAdapter() {
        return new SubAdapter(getContext(), data);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_sub;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Starts the first load right after the base setup, so the list fills without the user
        // pulling to refresh.
        requestDataRefresh();
    }

    @Override
    public SubPresenter createPresenter() {
        // Requires arguments: getArguments() returns null if none were set, and that throws here.
        // A bundle without "type" gives 0.
        int type = getArguments().getInt("type");
        return new SubPresenter(getContext(),type);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // bindToRecyclerView must come before setEmptyView(int), because the layout-id overload
        // inflates the empty view into the bound RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    public void snb(String jh_count) {
        // Despite its name, the parameter is the whole JSON text; all_count and jh_count are read
        // from it and shown in the two text views.
        SubListBean subListBean= JSON.parseObject(jh_count,SubListBean.class);
        sub_zongrenshu.setText(subListBean.all_count);
        sub_jihuorenshu.setText(subListBean.jh_count);
    }
}

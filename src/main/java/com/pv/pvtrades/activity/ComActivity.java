/*
 * Lists comments in a swipe-to-refresh RecyclerView, with rows supplied through
 * SwipeRefreshColorActivity and ComListPresenter. The activity supplies only the layout, a
 * vertical LinearLayoutManager, a ComAdapter over the base class's data list, the title and the
 * empty view. Tapping a row does nothing, while tapping a row's head picture opens
 * UserInfoActivity for that row's memberId.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.ComAdapter;
import com.pv.pvtrades.base.SwipeRefreshColorActivity;
import com.pv.pvtrades.bean.ComListBean;
import com.pv.pvtrades.presenter.ComListPresenter;
import com.pv.pvtrades.view.base.ArrayView;

import java.util.List;

public class ComActivity extends SwipeRefreshColorActivity<ComListPresenter, ComAdapter, ComListBean.ComList> implements ArrayView<ComListBean.ComList> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ComAdapter provideAdapter() {
        // Built over the data list inherited from the base class.
        return new ComAdapter(getContext(), data);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_friendlist;
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.voide_pinglun);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ComListPresenter createPresenter() {
        return new ComListPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The adapter must be bound to recyclerView before setEmptyView is given a layout id,
        // because BaseQuickAdapter inflates that layout against the bound RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Rows are read from the adapter's own data, so position indexes the same list the tapped
        // row was built from.
        List<ComListBean.ComList> listBean = adapter.getData();
        switch (view.getId()) {
            case R.id.iv_headPic:
                Bundle bundle = new Bundle();
                bundle.clear();
                // Only the head picture is handled; other child views get just the base class call
                // above.
                bundle.putString("memberId", listBean.get(position).memberId);
                startActivity(UserInfoActivity.class, bundle);
                break;
        }

    }
}

/*
 * Swipe-refresh list of orders loaded by UserOMPresenter with argument 5. It is laid out linearly,
 * shows an empty-state layout when there are no orders, and reloads on resume and whenever the
 * fragment is shown again.
 */
package com.pv.pvtrades.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.UserOMAdapter;
import com.pv.pvtrades.base.SwipeRefreshFragment;
import com.pv.pvtrades.bean.OMBean;
import com.pv.pvtrades.presenter.UserOMPresenter;
import com.pv.pvtrades.view.base.ArrayView;

public class UserOHFragment extends SwipeRefreshFragment<UserOMPresenter, UserOMAdapter, OMBean.OMList>
        implements ArrayView<OMBean.OMList> {

    private Bundle mBundle;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        mBundle=new Bundle();
    }

    @Override
    public void onResume() {
        // The refresh is skipped until the base class has created the adapter.
        super.onResume();
        //由于已经存在该fragment不用on优先执行不会执行 onHiddenChanged(boolean hidden)该方法
        if (adapter != null)
            requestDataRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//如果是显示
            // Becoming visible through a show transaction triggers the same guarded refresh.
            if (adapter != null)
                requestDataRefresh();
        }
    }

    @Override
    protected UserOMAdapter provideAdapter() {
        return new UserOMAdapter(getContext(),data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        String id=((OMBean.OMList)adapter.getData().get(position)).productId;
        view.getId();
    }

    @Override
    public UserOMPresenter createPresenter() {
        // Argument 5 selects this order list; the sibling fragments use 3, 4 and 6.
        return new UserOMPresenter(5);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The adapter is bound before setEmptyView because the empty layout is inflated against
        // the bound RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all_product;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
}

/*
 * Swipe-refresh list of the user's orders loaded by UserOMPresenter with argument 4, reloaded on
 * resume and whenever the fragment is shown again. A row tap opens the order details with type 3.
 * The evaluate button opens the review screen with the row's spec, order id, image and product
 * name.
 */
package com.pv.pvtrades.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.EvaluateActivity;
import com.pv.pvtrades.activity.UserOrderInfoActivity;
import com.pv.pvtrades.adapter.UserOMAdapter;
import com.pv.pvtrades.base.SwipeRefreshFragment;
import com.pv.pvtrades.bean.OMBean;
import com.pv.pvtrades.presenter.UserOMPresenter;
import com.pv.pvtrades.view.base.ArrayView;

//用户已完成
public class UserOEFragment extends SwipeRefreshFragment<UserOMPresenter, UserOMAdapter, OMBean.OMList>
        implements ArrayView<OMBean.OMList> {

    /**
     * One bundle serves both click paths, so each path clears it before filling it.
     */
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
        // The refresh waits until the base class has created the adapter.
        super.onResume();
        //由于已经存在该fragment不用on优先执行不会执行 onHiddenChanged(boolean hidden)该方法
        if (adapter != null)
            requestDataRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//如果是显示
            // Becoming visible through a show transaction refreshes the list as well.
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
        String id=((OMBean.OMList)adapter.getData().get(position)).orderId;
        mBundle.clear();
        mBundle.putString("orderId",id);
        // Type 3 is passed to the order-details screen, while the shipped-orders list passes 2 to
        // the same screen.
        mBundle.putInt("type",3);
        startActivity(UserOrderInfoActivity.class,mBundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        OMBean.OMList bean=(OMBean.OMList) adapter.getData().get(position);
        switch (view.getId()){
            case R.id.tv_evaluate:
                // Without this clear, an earlier row tap would leave its type key in the bundle
                // sent to the review screen.
                mBundle.clear();
                mBundle.putString("specs_name",bean.specs_name);
                mBundle.putString("orderId",bean.orderId);
                mBundle.putString("list_img",bean.list_img);
                mBundle.putString("product_name",bean.product_name);
                startActivity(EvaluateActivity.class,mBundle);
                break;
        }
    }

    @Override
    public UserOMPresenter createPresenter() {
        // Argument 4 selects the order list this fragment shows.
        return new UserOMPresenter(4);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // Binding comes first because the empty view is inflated from a layout id against the
        // bound RecyclerView.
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

/*
 * Swipe-refresh list of the user's orders loaded by UserOMPresenter with argument 6, refreshed
 * each time the fragment resumes or is shown again. Tapping a row opens the refund screen for that
 * order. Row buttons either dial the customer-service phone held in the app model or open the
 * express form filled with the row's product details.
 */
package com.pv.pvtrades.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.FillExpressActivity;
import com.pv.pvtrades.activity.RefundUserActivity;
import com.pv.pvtrades.adapter.UserOMAdapter;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.SwipeRefreshFragment;
import com.pv.pvtrades.bean.OMBean;
import com.pv.pvtrades.presenter.UserOMPresenter;
import com.pv.pvtrades.view.base.ArrayView;

//用户退货
public class UserODFragment extends SwipeRefreshFragment<UserOMPresenter, UserOMAdapter, OMBean.OMList>
        implements ArrayView<OMBean.OMList> {

    /**
     * Reused for row taps and cleared before each use so that keys from an earlier tap are not
     * carried over.
     */
    private Bundle mBundle;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Built here, so the click handlers rely on view setup having run first.
        mBundle=new Bundle();
    }

    @Override
    public void onResume() {
        // The adapter check skips the refresh until the base class has built the list.
        super.onResume();
        //由于已经存在该fragment不用on优先执行不会执行 onHiddenChanged(boolean hidden)该方法
        if (adapter != null)
            requestDataRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//如果是显示
            // Show and hide transactions reach only this method, so becoming visible also triggers
            // a refresh, once an adapter exists.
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
        startActivity(RefundUserActivity.class,mBundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        OMBean.OMList bean=(OMBean.OMList) adapter.getData().get(position);
        String id=bean.orderId;
        switch (view.getId()){
            case R.id.tv_apply:
                String phone=BaseApp.getModel().getUserPhone();
                // TextUtils.isEmpty covers both null and empty values, so an unset phone number
                // gives the toast instead of opening the dialer.
                if(!TextUtils.isEmpty(phone)){
                    // ACTION_DIAL opens the dialer with the number filled in and leaves the user
                    // to place the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }else{
                    toast(getString(R.string.shopping_kfdhzwkaitong));
                }
                break;
            case R.id.tv_tuihuo:
                // A fresh bundle keeps these keys apart from mBundle; num is turned into text, so
                // a count of 2 is passed as "2".
                Bundle bundle=new Bundle();
                bundle.putString("product_name",bean.product_name);
                bundle.putString("num",bean.num+"");
                bundle.putString("list_img",bean.list_img);
                bundle.putString("specs_name",bean.specs_name);
                bundle.putString("orderId",bean.orderId);
                startActivity(FillExpressActivity.class,bundle);
                break;
        }
    }

    @Override
    public UserOMPresenter createPresenter() {
        // The argument picks which order list the presenter loads; the sibling fragments pass 3, 4
        // and 5.
        return new UserOMPresenter(6);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The adapter must be bound to the RecyclerView first, because setEmptyView with a layout
        // id inflates against the bound view.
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

/*
 * Swipe-refresh list of orders loaded by UserOMPresenter with argument 3, reloaded on resume and
 * whenever the fragment is shown again. A row tap opens the order details with type 2. Row buttons
 * open express tracking, start one of two refund requests, or confirm receipt. Refund and confirm
 * each first show a centred confirmation layer built from the shared pop_cache layout with its own
 * title, and act only when its affirm button is pressed. Touching outside the layer, pressing back
 * or tapping the dismiss button closes it with nothing done.
 */
package com.pv.pvtrades.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.ApplyRefundActivity;
import com.pv.pvtrades.activity.ExpressInfoActivity;
import com.pv.pvtrades.activity.UserOrderInfoActivity;
import com.pv.pvtrades.adapter.UserOMAdapter;
import com.pv.pvtrades.base.SwipeRefreshFragment;
import com.pv.pvtrades.bean.OMBean;
import com.pv.pvtrades.presenter.UserOMPresenter;
import com.pv.pvtrades.view.base.ArrayView;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

//用户已发货
public class UserOGFragment extends SwipeRefreshFragment<UserOMPresenter, UserOMAdapter, OMBean.OMList>
        implements ArrayView<OMBean.OMList> {

    /**
     * Shared by the row tap and the tracking button, and cleared before each use so that stale
     * keys such as type are not carried over.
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
            // A show transaction reaches only this method, so the list is refreshed here when it
            // becomes visible.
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
        // Type 2 goes to the order-details screen, while the completed list sends 3.
        mBundle.putInt("type",2);
        startActivity(UserOrderInfoActivity.class,mBundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Every row button here acts on the row's orderId.
        String id=((OMBean.OMList)adapter.getData().get(position)).orderId;
        switch (view.getId()){
            case R.id.tv_look:
                mBundle.clear();
                mBundle.putString("orderId",id);
                startActivity(ExpressInfoActivity.class,mBundle);
                break;
            // The two refund buttons share one dialog and differ only in the type passed on: 2 for
            // this button and 1 for the next.
            case R.id.tv_thtk:
                refund(id,2);
                break;
            case R.id.tv_tuikuan:
                refund(id,1);
                break;
            case R.id.tv_confirm:
                confirmOrder(id);
                break;
        }
    }

    @Override
    public UserOMPresenter createPresenter() {
        // Argument 3 selects the order list this fragment shows.
        return new UserOMPresenter(3);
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

    /**
     * Asks the user to confirm receipt. On affirm the layer closes first, and then
     * presenter.confirm receives the root view, the order id and the fixed value 3.
     */
    private void confirmOrder(String id) {
        AnyLayer.with(getContext())
                .contentView(R.layout.pop_cache)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        // The title is set in onShowing so that the shared layout carries this
                        // dialog's text before it appears.
                        TextView textView=anyLayer.getView(R.id.tv_title);
                        textView.setText(getString(R.string.shopping_qrshouhuo)+"？");
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                    }
                })
                .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                        presenter.confirm(rootView,id,3);
                    }
                }).show();
    }

    /**
     * Shows the same layer as confirmOrder but with a refund title. On affirm it opens the refund
     * application screen with the order id and the type chosen by the button that was pressed.
     */
    private void refund(String orderId,int type) {
        AnyLayer.with(getContext())
                .contentView(R.layout.pop_cache)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        TextView textView=anyLayer.getView(R.id.tv_title);
                        textView.setText(getString(R.string.withdraw_qdtuikuan)+"？");
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                    }
                })
                .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                        // A new bundle is used instead of mBundle, and orderId and type are
                        // captured from the parameters, so the first refund button sends type 2.
                        Bundle bundle=new Bundle();
                        bundle.putString("orderId",orderId);
                        bundle.putInt("type",type);
                        startActivity(ApplyRefundActivity.class,bundle);
                    }
                }).show();
    }
}

/*
 * Shows a swipe-to-refresh list of OMBean.OMList orders, fetched by an OrderManagerPresenter built
 * with 6. The list is reloaded whenever the fragment resumes or is shown again, once an adapter
 * exists. Tapping a row opens RefundOrderActivity for that order. The agree, refuse and
 * received-and-refund buttons first open a centered confirmation layer, and only its confirm
 * button reaches the presenter. The logistics button opens ExpressInfoActivity. One Bundle,
 * created during view setup, is cleared and refilled before every launch, so both launch paths
 * share it.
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
import com.pv.pvtrades.activity.ExpressInfoActivity;
import com.pv.pvtrades.activity.RefundOrderActivity;
import com.pv.pvtrades.adapter.OrderManagerAdapter;
import com.pv.pvtrades.base.SwipeRefreshFragment;
import com.pv.pvtrades.bean.OMBean;
import com.pv.pvtrades.presenter.OrderManagerPresenter;
import com.pv.pvtrades.view.base.ArrayView;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * des:退款
 */
public class OrderRefundFragment extends SwipeRefreshFragment<OrderManagerPresenter,
        OrderManagerAdapter, OMBean.OMList> implements ArrayView<OMBean.OMList> {

    /**
     * One Bundle reused for every launch. It is null until initAllMembersView runs, so click
     * handling depends on view setup having finished.
     */
    private Bundle mBundle;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        mBundle = new Bundle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload only when an adapter exists; before that there is no list to refresh.
        if (adapter != null) {
            requestDataRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires when a transaction shows or hides this fragment, so a list that is
        // shown again is fetched anew rather than kept from before it was hidden.
        if (!hidden) {
            if (adapter != null) {
                requestDataRefresh();
            }
        }
    }

    @Override
    protected OrderManagerAdapter provideAdapter() {
        return new OrderManagerAdapter(getContext(), data);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all_product;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data list, and the cast relies on every item being an
        // OMBean.OMList.
        String orderId = ((OMBean.OMList) adapter.getData().get(position)).orderId;
        // Clearing first drops any key left over from an earlier launch.
        mBundle.clear();
        mBundle.putString("orderId", orderId);
        startActivity(RefundOrderActivity.class, mBundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);

        String orderId = ((OMBean.OMList) adapter.getData().get(position)).orderId;
        // Ids not listed below do nothing beyond the call to super.
        switch (view.getId()) {
            case R.id.tv_agree:  //同意
                // The action code 1, 2 or 3 is carried into agree, which turns it into a presenter
                // call only after the user confirms. The prompt is the string resource followed by
                // a full-width question mark.
                agree(orderId, getString(R.string.withdraw_tytuikuan) + "？", 1);
                break;
            case R.id.tv_refuse:   //拒绝
                agree(orderId, getString(R.string.withdraw_jjtuikuan) + "？", 2);
                break;
            case R.id.tv_get_and_refund: //已收到货物并退款
                agree(orderId, getString(R.string.withdraw_qdsdspbtuikuan) + "？", 3);
                break;
            case R.id.tv_look:  //查看物流
                mBundle.clear();
                mBundle.putString("orderId", orderId);
                startActivity(ExpressInfoActivity.class,mBundle);
                break;
        }
    }

    @Override
    public OrderManagerPresenter createPresenter() {
        return new OrderManagerPresenter(6);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // setEmptyView with a layout id inflates against the RecyclerView the adapter is bound to,
        // so the bind has to come first.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

   //type  1、同意  2、拒绝  3、已收到货物并退款

    private void agree(final String orderId, final String text, final int type) {
        // The layer can be closed by a tap outside, the back key or tv_dismiss, and none of these
        // makes a request. On confirm, the code is mapped as follows: 1 becomes agree with 4, 2
        // becomes refuse with 5, and 3 becomes agree with 3. For example, refusing an order sends
        // refuse(rootView, orderId, 5). Any other type only closes the layer.
        AnyLayer.with(getContext())
                .contentView(R.layout.pop_cache)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        //赋值
                        TextView title = (TextView) anyLayer.getView(R.id.tv_title);
                        // The title is filled in onShowing so the prompt is already set when the
                        // layer appears.
                        title.setText(text);
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                })
                .onClick(R.id.tv_dismiss, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                    }
                })
                .onClick(R.id.tv_affirm, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // The layer is dismissed before the branch runs, so it closes even when no
                        // branch matches.
                        layer.dismiss();
                        if (type == 1) {
                            presenter.agree(rootView, orderId, 4);
                        } else if (type == 2) {
                            presenter.refuse(rootView, orderId, 5);
                        } else if (type == 3) {
                            presenter.agree(rootView, orderId, 3);
                        }
                    }
                })
                .show();
    }

}

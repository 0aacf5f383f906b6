/*
 * Lists products from a ProductEditPresenter built with null and 1, with per-row buttons to edit,
 * list or delist, and recommend. Button taps send an action code and the row position to
 * productChange, and the matching result arrives in model. model edits the adapter's list in place
 * and redraws it: delisting or deleting drops the row, listing keeps it, and recommend codes
 * rewrite every row's recommend value. Edit opens ProductInfoActivity through a reused Bundle.
 */
package com.pv.pvtrades.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.ProductInfoActivity;
import com.pv.pvtrades.adapter.ProductManagerAdapter;
import com.pv.pvtrades.base.SwipeRefreshFragment;
import com.pv.pvtrades.bean.ProductEditBean;
import com.pv.pvtrades.presenter.ProductEditPresenter;
import com.pv.pvtrades.view.ProListView;

import java.util.List;

/**
 * des:已上架
 */
public class ProductSellFragment extends SwipeRefreshFragment<ProductEditPresenter, ProductManagerAdapter, ProductEditBean.EditBean> implements ProListView<ProductEditBean.EditBean> {

    /**
     * Shared by all edit launches and created in initAllMembersView.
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
    protected ProductManagerAdapter provideAdapter() {
        return new ProductManagerAdapter(getContext(), data);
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The cast assumes ProductEditBean.EditBean items. The position is later handed back to
        // model as positions.
        ProductEditBean.EditBean editBean = (ProductEditBean.EditBean) adapter.getData().get(position);
        String productId = editBean.productId;
        switch (view.getId()) {
            case R.id.tv_edit:  //编辑
                mBundle.clear();
                mBundle.putString("productId", productId);
                startActivity(ProductInfoActivity.class, mBundle);
                break;
            case R.id.tv_down: //上架/下架
                // is_sell 1 sends code 2 and is_sell 2 sends code 1. Other values do nothing.
                if (editBean.is_sell == 1) {
                    presenter.productChange(rootView, productId, 2, position);
                } else if (editBean.is_sell == 2) {
                    presenter.productChange(rootView, productId, 1, position);
                }
                break;

            case R.id.tv_tui: //推荐

                // recommend 1 asks for code 6, and anything else asks for code 7.
                if (1 == editBean.recommend) {
                    presenter.productChange(rootView, productId, 6, position);
                } else {
                    presenter.productChange(rootView, productId, 7, position);
                }

                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public ProductEditPresenter createPresenter() {
        return new ProductEditPresenter(null, 1);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    public void model(List<String> strings, int type, int positions) {
        // This is the adapter's own backing list, so the changes below show after the single
        // redraw at the end.
        List<ProductEditBean.EditBean> list = adapter.getData();
        switch (type) {
            case 1:
                // A listing result leaves the row in place; only codes 2 and 3 remove it.
                toast(getString(R.string.shopping_sjchenggong));

                break;

            case 2:
                toast(getString(R.string.shopping_xjchenggong));
                list.remove(positions);
                break;

            case 3:
                toast(getString(R.string.adds_scchenggong));
                list.remove(positions);
                break;

            case 6:
                toast(getString(R.string.shopping_ztchenggong));
                // Every row is reset to 1 before the chosen row is set to 2, so at most one row is
                // marked. For example, [1,2,1] with row 0 recommended becomes [2,1,1].
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).recommend = 1;
                }
                list.get(positions).recommend = 2;
                break;

            case 7:
                toast(getString(R.string.shopping_qxztchenggong));
                // Cancelling resets every row to 1, not just the tapped one.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).recommend = 1;
                }
                break;
        }

        adapter.notifyDataSetChanged();
    }


}

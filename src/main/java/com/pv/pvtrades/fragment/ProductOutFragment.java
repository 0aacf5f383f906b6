/*
 * Lists products from a ProductEditPresenter built with null and 3, with per-row buttons to edit
 * and to list or delist. A list or delist tap sends an action code and the row position to
 * productChange. The result returns through model, which shows a toast for known codes and then
 * removes that row from the adapter's list before redrawing. Edit passes the productId to
 * ProductInfoActivity through a shared Bundle.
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
 * des:已下架
 */
public class ProductOutFragment extends SwipeRefreshFragment<ProductEditPresenter, ProductManagerAdapter, ProductEditBean.EditBean> implements ProListView<ProductEditBean.EditBean> {

    /**
     * Reused for every edit launch. It is null until initAllMembersView has run.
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

        // The position indexes the adapter's data, which must hold ProductEditBean.EditBean items.
        ProductEditBean.EditBean editBean = (ProductEditBean.EditBean) adapter.getData().get(position);
        String productId = editBean.productId;
        switch (view.getId()) {
            case R.id.tv_edit:  //编辑
                mBundle.clear();
                mBundle.putString("productId", productId);
                startActivity(ProductInfoActivity.class, mBundle);
                break;
            case R.id.tv_down: //上架/下架
                // is_sell 1 maps to code 2 and is_sell 2 maps to code 1. Other values fall through
                // without a request.
                if (editBean.is_sell == 1) {
                    presenter.productChange(rootView, productId, 2, position);
                } else if (editBean.is_sell == 2) {
                    presenter.productChange(rootView, productId, 1, position);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public ProductEditPresenter createPresenter() {
        // The presenter is configured with 3, while the sibling product lists use 0, 1 and 2.
        return new ProductEditPresenter(null, 3);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // setEmptyView with a layout id needs the bound RecyclerView, so the bind goes first.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    public void model(List<String> strings, int type, int positions) {
        // Codes 1, 2 and 3 only choose the toast. Whatever the code, the row at positions is
        // removed afterwards, so later rows move up one index.
        switch (type) {
            case 1:
                toast(getString(R.string.shopping_sjchenggong));

                break;

            case 2:
                toast(getString(R.string.shopping_xjchenggong));

                break;

            case 3:
                toast(getString(R.string.adds_scchenggong));

                break;
        }

        //处理后从列表移除
        adapter.getData().remove(positions);
        adapter.notifyDataSetChanged();
    }


}

/*
 * Lists the products that match a keyword from the launching intent, and lets the user toggle,
 * edit or delete each one. The presenter is built with that keyword, and the base refresh activity
 * fills the list through the adapter. Row buttons send a change request that carries a flag. model
 * receives the same flag back, updates the row locally and redraws the list.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.ProductManagerAdapter;
import com.pv.pvtrades.base.SwipeRefreshColorActivity;
import com.pv.pvtrades.bean.ProductEditBean;
import com.pv.pvtrades.presenter.ProductEditPresenter;
import com.pv.pvtrades.view.ProListView;

import java.util.List;

public class ProductSearchActivity extends SwipeRefreshColorActivity<ProductEditPresenter, ProductManagerAdapter, ProductEditBean.EditBean> implements ProListView<ProductEditBean.EditBean> {

    private Bundle mBundle;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_product;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // One bundle is reused for every edit launch and cleared before each use.
        mBundle = new Bundle();


    }

    @Override
    protected ProductManagerAdapter provideAdapter() {
        return new ProductManagerAdapter(getContext(), data);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        List<ProductEditBean.EditBean> datas = adapter.getData();
        ProductEditBean.EditBean editBean = datas.get(position);
        String productId = editBean.productId;
        switch (view.getId()) {
            case R.id.tv_down:
                // Toggles the sale state. A row with is_sell 1 requests flag 2, a row with is_sell
                // 2 requests flag 1, and any other value sends nothing.
                if(editBean.is_sell==1){
                    presenter.productChange(rootView, productId, 2, position);
                }else if(editBean.is_sell ==2){
                    presenter.productChange(rootView, productId, 1, position);
                }

                break;
            case R.id.tv_edit:
                mBundle.clear();
                mBundle.putString("productId", productId);
                startActivity(ProductInfoActivity.class, mBundle);
                break;
            case R.id.tv_delete:
                // Flag 3 deletes the product. The row is removed only when model reports success.
                presenter.productChange(rootView, productId, 3, position);
                break;

        }
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_sousuo);
    }

    @Override
    public ProductEditPresenter createPresenter() {
       // Requires a key extra; ProductManagerActivity supplies the trimmed search text.
       String key =  getIntent().getExtras().getString("key");
        return new ProductEditPresenter(key,0);
    }




    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // Binding first gives the adapter its RecyclerView, which the empty view given by layout
        // id is inflated into.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    public void model(List<String> arrayList, int flag, int position) {
        // Worked case: a row with is_sell 1 whose toggle succeeds comes back with flag 2. It
        // becomes is_sell 2, and the off-shelf toast is shown.
        List<ProductEditBean.EditBean> datas = adapter.getData();
        switch (flag) {
            case 1:
                toast(getString(R.string.shopping_sjchenggong));
                datas.get(position).is_sell=1;
                break;
            case 2:
                toast(getString(R.string.shopping_xjchenggong));
                datas.get(position).is_sell=2;
                break;
            case 3:
                toast(getString(R.string.adds_scchenggong));
                datas.remove(position);
                break;
        }
        // A full redraw is needed because the changes above edit the list directly without
        // notifying the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected String provideButton() {
        return null;
    }
}

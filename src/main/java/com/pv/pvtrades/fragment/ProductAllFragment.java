/*
 * Lists every product, using a ProductEditPresenter built with null and 0, with per-row buttons to
 * edit, list or delist, delete, and recommend. Each button except edit sends a numeric action code
 * and the row position to productChange. The result comes back through model with the same code
 * and position. model then changes the adapter's own list in place and redraws it, without
 * refetching. Edit launches ProductInfoActivity through a shared, reused Bundle.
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
 * des:全部商品
 */
public class ProductAllFragment extends SwipeRefreshFragment<ProductEditPresenter,
        ProductManagerAdapter, ProductEditBean.EditBean> implements ProListView<ProductEditBean.EditBean> {

    /**
     * Cleared and refilled before each edit launch. It is null until initAllMembersView runs.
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

        // The cast relies on every item being a ProductEditBean.EditBean. The position doubles as
        // the index that model later uses.
        ProductEditBean.EditBean editBean = (ProductEditBean.EditBean) adapter.getData().get(position);
        String productId = editBean.productId;
        switch (view.getId()) {
            case R.id.tv_edit:  //编辑
                mBundle.clear();
                mBundle.putString("productId", productId);
                startActivity(ProductInfoActivity.class, mBundle);
                break;
            case R.id.tv_down: //上架/下架
                // is_sell 1 sends code 2 and is_sell 2 sends code 1. Any other is_sell value sends
                // nothing.
                if (editBean.is_sell == 1) {
                    presenter.productChange(rootView, productId, 2, position);
                } else if (editBean.is_sell == 2) {
                    presenter.productChange(rootView, productId, 1, position);
                }
                break;
            case R.id.tv_delete: //删除
                presenter.productChange(rootView, productId, 3, position);
                break;
            case R.id.tv_tui: //推荐
                // recommend 1 sends code 6, and any other value sends code 7. A row that model
                // marked 2 therefore offers cancel on its next tap.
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
        return new ProductEditPresenter(null, 0);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    //type:1、上架成功  2、下架成功  3、删除成功  6、推荐成功  7、取消推荐成功
    @Override
    public void model(List<String> strings, int type, int positions) {
        // This is the adapter's backing list, so edits here appear once notifyDataSetChanged runs.
        // positions is the row index that was sent with the request.
        List<ProductEditBean.EditBean> list = adapter.getData();

        switch (type) {
            case 1:
                toast(getString(R.string.shopping_sjchenggong));
                //上架成功 刷新数据
                list.get(positions).is_sell = 1;
                break;

            case 2:
                toast(getString(R.string.shopping_xjchenggong));
                //下架成功  刷新数据
                list.get(positions).is_sell = 2;
                break;

            case 3:
                toast(getString(R.string.adds_scchenggong));
                //删除成功
                list.remove(positions);
                break;

            case 6:
                toast(getString(R.string.shopping_ztchenggong));
                // Every row is reset to 1 and only the chosen row is set to 2, so at most one row
                // holds 2. For example, values [2,1,1] with row 2 recommended become [1,1,2].
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).recommend = 1;
                }
                list.get(positions).recommend = 2;
                break;

            case 7:
                toast(getString(R.string.shopping_qxztchenggong));
                // Cancelling clears the mark on every row, not only the tapped one.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).recommend = 1;
                }
                break;
        }
        // The list is redrawn once for every code, including codes not handled above.
        adapter.notifyDataSetChanged();
    }


}

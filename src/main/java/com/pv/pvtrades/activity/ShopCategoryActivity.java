/*
 * Shows a two-pane product category browser: top-level categories in rvLeft and the chosen
 * category's second-level items in rvRight. presenter.getData loads the categories, and model()
 * fills the left list and shows the first category's items. Tapping a left row marks only that row
 * as checked and asks the presenter for that category's items, which come back through notify().
 */
package com.pv.pvtrades.activity;

import android.support.v7.widget.RecyclerView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.ShopCategoryAdapter;
import com.pv.pvtrades.adapter.ShopCategoryGroupAdapter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.ProductCategoryBeen;
import com.pv.pvtrades.presenter.ShopCategoryPresenter;
import com.pv.pvtrades.view.ShopCategoryView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShopCategoryActivity extends ToolBarColorActivity<ShopCategoryPresenter> implements ShopCategoryView<ProductCategoryBeen> {

    RecyclerView rvLeft;
    RecyclerView rvRight;

    private ShopCategoryAdapter mCategoryAdapter;
    private ShopCategoryGroupAdapter mGroupAdapter;

    @Override
    protected String provideTitle() {
        return getString(R.string.shopping_fenlei);
    }

    @Override
    public ShopCategoryPresenter createPresenter() {
        return new ShopCategoryPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Both adapters start with empty lists, so the panes stay blank until model() runs.
        mCategoryAdapter = new ShopCategoryAdapter(new ArrayList<>());
        mGroupAdapter = new ShopCategoryGroupAdapter(new ArrayList<>());
        rvLeft.setAdapter(mCategoryAdapter);
        rvRight.setAdapter(mGroupAdapter);

        mCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Every row is unchecked before the tapped one is checked, so exactly one row stays
            // checked. For example, with three rows, tapping index 2 leaves only index 2 checked,
            // and notifyDataSetChanged redraws every row to show it.
            Iterator iterator = adapter.getData().iterator();
            while (iterator.hasNext()){
                ProductCategoryBeen productCategoryBeen = (ProductCategoryBeen) iterator.next();
                productCategoryBeen.setCheck(false);
            }
            ProductCategoryBeen productCategoryBeen = (ProductCategoryBeen) adapter.getData().get(position);
            productCategoryBeen.setCheck(true);
            // The position and the category id both go to the presenter, and its answer arrives in
            // notify().
            presenter.getGroupItem(position,productCategoryBeen.getId());
            adapter.notifyDataSetChanged();
        });

        mGroupAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductCategoryBeen.SecondBean secondBean = (ProductCategoryBeen.SecondBean) adapter.getData().get(position);
        });

        presenter.getData(rootView);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_category;
    }

    @Override
    public void model(List<ProductCategoryBeen> recordBeans) {
        mCategoryAdapter.setNewData(recordBeans);
        // An empty category list leaves the right pane as it was, which is empty at startup. This
        // path sets no row as checked.
        if (recordBeans.size() > 0){
            mGroupAdapter.setNewData(recordBeans.get(0).getSecond());
        }
    }

    @Override
    public void notify(List<ProductCategoryBeen.SecondBean> items) {
        // An empty result swaps in a new empty list, so the previous category's items do not stay
        // on screen.
        if (items.size() > 0){
            mGroupAdapter.setNewData(items);
        }else {
            mGroupAdapter.setNewData(new ArrayList<>());
        }
    }
}

/*
 * Draws the right-hand category panel. Each second-level group shows its title and a nested list
 * of third-level items built with ShopGroupItemAdapter. Tapping an item opens
 * ShopMainProductActivity with that item's id as category_three.
 */
package com.pv.pvtrades.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.activity.ShopMainProductActivity;
import com.pv.pvtrades.bean.ProductCategoryBeen;

import java.util.List;

public class ShopCategoryGroupAdapter extends BaseQuickAdapter<ProductCategoryBeen.SecondBean, BaseViewHolder> {
    public ShopCategoryGroupAdapter(@Nullable List<ProductCategoryBeen.SecondBean> data) {
        super(R.layout.activity_shop_category_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategoryBeen.SecondBean item) {
        helper.setText(R.id.tv_group_name, item.getTitle());
        RecyclerView rvList = helper.getView(R.id.rv_list);
        // A new child adapter is created on each bind from item.getThird(), so no two rows share
        // an item list.
        ShopGroupItemAdapter adapter = new ShopGroupItemAdapter(item.getThird());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The click hands back the child adapter, so the position indexes into this group's
            // third-level list.
            ProductCategoryBeen.SecondBean.ThirdBean bean = (ProductCategoryBeen.SecondBean.ThirdBean) adapter1.getData().get(position);
            Intent intent = new Intent(mContext, ShopMainProductActivity.class);
            intent.putExtra("category_three", bean.getId());
            mContext.startActivity(intent);
        });
    }
}

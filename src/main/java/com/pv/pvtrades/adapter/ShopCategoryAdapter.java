/*
 * Draws the left-hand category column. Each ProductCategoryBeen's check flag marks the selected
 * entry with black text on bg_shop_category, and the others with white text on the default
 * background. It uses BaseQuickAdapter's mContext rather than a stored Context.
 */
package com.pv.pvtrades.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.bean.ProductCategoryBeen;

import java.util.List;

public class ShopCategoryAdapter extends BaseQuickAdapter<ProductCategoryBeen, BaseViewHolder> {
    public ShopCategoryAdapter(@Nullable List<ProductCategoryBeen> data) {
        super(R.layout.activity_shop_category_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategoryBeen item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setTextColor(R.id.tv_title, item.isCheck() ? ContextCompat.getColor(mContext,R.color.black) : ContextCompat.getColor(mContext,R.color.white));
        TextView textView = helper.getView(R.id.tv_title);
        textView.setBackground(item.isCheck() ? ContextCompat.getDrawable(mContext, R.drawable.bg_shop_category) : ContextCompat.getDrawable(mContext, R.drawable.bg_shop_category_default));
    }
}
